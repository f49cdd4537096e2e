package unnamed

/** A wrapper that adds padding to the start of rendered strings. */
class PaddedWriter<T : Any>(
  private val delegate: TextAppender<T>,
  private val width: Int
) : TextAppender<T> {
  override fun appendTo(
    node: FormatNode,
    builder: StringBuilder,
    multiline: Boolean
  ) {
    // The text is rendered apart first so its length is known before padding. For example, width 5
    // and "abc" give "  abc".
    val tempBuilder = StringBuilder()
    delegate.appendTo(node, tempBuilder, multiline)
    val renderedString = tempBuilder.toString()
    // A negative count makes repeat a no-op, so longer strings stay unpadded.
    val paddingNeeded = width - renderedString.length
    repeat(paddingNeeded) { builder.append(' ') }
    builder.append(renderedString)
  }
}
