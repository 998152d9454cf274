/*
 * Serializable model of a sentence's text paired with named-entity annotations, each marking a
 * TextRange of it with a Label.
 */
package ai.grazie.ner.model

import ai.grazie.text.TextRange
import kotlinx.serialization.Serializable

@Serializable
data class SentenceWithNERAnnotations(
  val text: String,
  val annotations: List<Annotation>
) {

  /**
   * kotlinx.serialization encodes label by its enum entry name, not by its spacy string.
   */
  @Serializable
  data class Annotation(
    val range: TextRange,
    val label: Label
  ) {
    // spacy: matching spaCy label name, null when there is none
    @Suppress("EnumEntryName", "unused")
    enum class Label(val spacy: String? = null) {
      ORGANIZATION("ORG"),
      PERSON("PERSON"),
      NICKNAME("NICK"), 

      MONEY("MONEY"),
      EMAIL("EMAIL"),
      URL("URL"),
      /**
       * IP passes no argument, so its spacy is the default null.
       */
      IP,
      FILE("FILE"),
      BINARY("BINARY"),

      UUID("UUID"),

      GEO_POLITICAL_ENTITY("GPE"),
      LOCATION("LOC"),
      NATIONALITY_OR_GROUP("NORP"),
      LANGUAGE("LANGUAGE"),
      MISC("MISC"),

      /**
       * No entry from here to WORK_OF_ART passes a spacy name, so each has null.
       */
      CARDINAL,
      DATE,
      EVENT,
      FACILITY,
      LAW,
      ORDINAL,
      PERCENT,
      PRODUCT,
      QUANTITY,
      TIME,
      WORK_OF_ART,
    }
  }

}
