/*
 * Plain holder pairing a text string with the span style applied to it.
 */
package unnamed

class StyledText(
  val text: String,
  val style: SpanStyle
)
