/*
 * Tests the chained annotator on one sentence that holds an email and a URL. They cover batch and
 * single annotation, the default context, and how re-annotation orders new and existing
 * annotations. They also check JSON label encoding and the spaCy label mapping.
 */
package ai.grazie.ner

import ai.grazie.model.local.LocalExecutionContext
import ai.grazie.ner.blocking.CancellableNERAnnotationService
import ai.grazie.ner.chain.ChainedCancellableNERAnnotationService
import ai.grazie.ner.model.SentenceWithNERAnnotations
import ai.grazie.ner.model.SentenceWithNERAnnotations.Annotation
import ai.grazie.ner.model.SentenceWithNERAnnotations.Annotation.Label
import ai.grazie.text.TextRange
import kotlinx.serialization.json.Json
import kotlin.test.*

class NERAnnotationServiceTest {
    private val context = LocalExecutionContext.empty
    private val chain = ChainedCancellableNERAnnotationService(listOf(urls, emails))
    private val text = "a@b.io or http://c.de"
    private val found = listOf(Annotation(TextRange(10, 21), Label.URL), Annotation(TextRange(0, 6), Label.EMAIL))
    private val known = listOf(Annotation(TextRange(0, 1), Label.PERSON))
    private val annotated = SentenceWithNERAnnotations(text, found)
    private val existing = SentenceWithNERAnnotations(text, known)

    @Test
    fun batchAnnotateKeepsSentenceAndAnnotatorOrder() {
        // A sentence with no matches still produces an entry with empty annotations, which keeps
        // results aligned with inputs.
        assertEquals(listOf(SentenceWithNERAnnotations("none", emptyList()), annotated), chain.annotate(listOf("none", text), context))
        val unannotated = SentenceWithNERAnnotations(text, emptyList())
        assertEquals(listOf(unannotated), ChainedCancellableNERAnnotationService(emptyList()).annotate(listOf(text), context))
    }

    @Test
    fun singleAnnotateNeedsExactlyOneResult() {
        assertEquals(annotated, chain.annotate(text, context))
        // This annotator returns two results for each sentence, so single-sentence annotate must
        // reject it with IllegalArgumentException.
        val twice = object : CancellableNERAnnotationService {
            override fun annotate(sentences: List<String>, context: LocalExecutionContext) = chain.annotate(sentences + sentences, context)
        }
        assertFailsWith<IllegalArgumentException> { ChainedCancellableNERAnnotationService(listOf(twice)).annotate(text, context) }
    }

    @Test
    fun annotateWithoutContextUsesEmptyContext() {
        assertEquals(listOf(annotated), chain.annotate(listOf(text)))
    }

    @Test
    fun batchReannotatePutsNewAnnotationsFirst() {
        // Batch re-annotation puts new annotations before existing ones.
        assertEquals(listOf(SentenceWithNERAnnotations(text, found + known)), chain.reannotate(listOf(existing), context))
    }

    @Test
    fun singleReannotateKeepsExistingAnnotationsFirst() {
        // Single re-annotation uses the opposite order from the batch form: existing annotations
        // come first.
        assertEquals(SentenceWithNERAnnotations(text, known + found), chain.reannotate(existing, context))
    }

    @Test
    fun jsonEncodesLabelByEntryName() {
        val json = Json.encodeToString(annotated)
        // Labels are encoded by their enum entry name.
        assertContains(json, "\"label\":\"EMAIL\"")
        assertEquals(annotated, Json.decodeFromString<SentenceWithNERAnnotations>(json))
    }

    @Test
    fun labelWithoutSpacyNameHasNull() {
        assertEquals("ORG", Label.ORGANIZATION.spacy)
        // Not every label has a spaCy counterpart, so this one is null.
        assertNull(Label.IP.spacy)
    }
}
