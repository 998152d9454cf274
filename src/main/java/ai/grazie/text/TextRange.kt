package ai.grazie.text

import kotlinx.serialization.Serializable

/**
 * Character offsets of a span in a text: [start] inclusive, [endExclusive] exclusive.
 */
@Serializable
data class TextRange(val start: Int, val endExclusive: Int)
