/*
 * Combines several annotators by running each one on the raw text of every sentence and
 * concatenating their annotations in list order.
 */
package ai.grazie.ner.chain

import ai.grazie.model.local.LocalExecutionContext
import ai.grazie.ner.blocking.CancellableNERAnnotationService
import ai.grazie.ner.model.SentenceWithNERAnnotations

class ChainedCancellableNERAnnotationService(
    private val annotators: List<CancellableNERAnnotationService>
) : CancellableNERAnnotationService {
    override fun annotate(
        sentences: List<String>, context: LocalExecutionContext
    ): List<SentenceWithNERAnnotations> {
        val result = mutableListOf<SentenceWithNERAnnotations>()

        for (sentence in sentences) {
            // Each annotator sees only the plain text, not earlier annotations; with no annotators
            // a sentence keeps an empty annotation list.
            var annotated = SentenceWithNERAnnotations(sentence, emptyList())

            for (annotator in annotators) {
                annotated = annotated.copy(
                    annotations = annotated.annotations + annotator.annotate(sentence, context).annotations
                )
            }

            result += annotated
        }

        return result
    }
}
