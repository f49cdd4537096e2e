/*
 * A TtsAnnotation carrying a verbatim string; as a data class, annotations with equal strings are
 * equal.
 */
package unnamed

data class VerbatimTtsAnnotation(
  val verbatim: String,
) : TtsAnnotation()
