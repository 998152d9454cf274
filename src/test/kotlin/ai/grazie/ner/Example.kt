/*
 * Builds two regex annotators, one for emails and one for URLs, and a command-line entry point.
 * The entry point chains them over the program arguments and prints each annotated sentence as one
 * JSON line.
 */
package ai.grazie.ner

import ai.grazie.model.local.LocalExecutionContext
import ai.grazie.ner.blocking.CancellableNERAnnotationService
import ai.grazie.ner.chain.ChainedCancellableNERAnnotationService
import ai.grazie.ner.model.SentenceWithNERAnnotations
import ai.grazie.ner.model.SentenceWithNERAnnotations.Annotation
import ai.grazie.text.TextRange
import kotlinx.serialization.json.Json

/** A caller's annotator: marks every match of [regex] with [label]. */
class RegexAnnotator(private val regex: Regex, private val label: Annotation.Label) : CancellableNERAnnotationService {
    /**
     * The output has one result per input sentence, in input order.
     */
    override fun annotate(sentences: List<String>, context: LocalExecutionContext) = sentences.map { sentence ->
        val annotations = regex.findAll(sentence).map { Annotation(TextRange(it.range.first, it.range.last + 1), label) }
        SentenceWithNERAnnotations(sentence, annotations.toList())
    }
}

val emails = RegexAnnotator(Regex("""[\w.+-]+@[\w-]+(\.[\w-]+)+"""), Annotation.Label.EMAIL)
/**
 * The final character must not be whitespace, '.' or ',', so trailing sentence punctuation stays
 * out of the URL.
 */
val urls = RegexAnnotator(Regex("""https?://\S*[^\s.,]"""), Annotation.Label.URL)

fun main(args: Array<String>) {
    // No context is passed here, so the chain falls back to the empty context.
    for (sentence in ChainedCancellableNERAnnotationService(listOf(emails, urls)).annotate(args.toList())) {
        println(Json.encodeToString(sentence))
    }
}
