/*
 * Declares a blocking contract that turns a list of sentences into annotated sentences.
 */
package ai.grazie.ner.blocking

import ai.grazie.ner.model.SentenceWithNERAnnotations

interface BlockingNERAnnotationService {
    fun annotate(sentences: List<String>): List<SentenceWithNERAnnotations>
}
