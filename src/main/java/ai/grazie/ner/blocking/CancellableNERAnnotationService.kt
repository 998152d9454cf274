/*
 * Defines an NER annotator whose batch annotate takes a LocalExecutionContext; the single-sentence
 * and reannotate forms all route through that batch call, and the context-free override passes an
 * empty context.
 */
package ai.grazie.ner.blocking

import ai.grazie.model.local.LocalExecutionContext
import ai.grazie.ner.model.SentenceWithNERAnnotations

interface CancellableNERAnnotationService : BlockingNERAnnotationService {
    fun annotate(sentences: List<String>, context: LocalExecutionContext): List<SentenceWithNERAnnotations>

    fun reannotate(
        sentences: List<SentenceWithNERAnnotations>, context: LocalExecutionContext
    ): List<SentenceWithNERAnnotations> {
        // Annotates each text again and places the fresh annotations before the existing ones,
        // without removing duplicates.
        return sentences.map { sentence ->
            SentenceWithNERAnnotations(sentence.text, annotate(sentence.text, context).annotations + sentence.annotations)
        }
    }

    fun annotate(sentence: String, context: LocalExecutionContext): SentenceWithNERAnnotations {
        // single() throws unless the batch call returns exactly one result.
        return annotate(listOf(sentence), context).single()
    }

    fun reannotate(sentence: SentenceWithNERAnnotations, context: LocalExecutionContext): SentenceWithNERAnnotations {
        return SentenceWithNERAnnotations(sentence.text, sentence.annotations + annotate(sentence.text, context).annotations)
    }

    override fun annotate(sentences: List<String>): List<SentenceWithNERAnnotations> {
        return annotate(sentences, LocalExecutionContext.empty)
    }
}
