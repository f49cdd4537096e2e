/*
 * Tokenizes JSON held in one String by moving currentPosition through it, skipping space, newline,
 * carriage return and tab before each token. A currentPosition of -1 marks exhausted input: expect
 * sets it on running out, and the other scanners stop on it. consumeKeyIfMatches looks ahead
 * without consuming anything by restoring the position afterward.
 */
package unnamed

open class StringJsonLexer(@JvmField val source: String) : JsonLexer() {

  /**
   * Leaves currentPosition just past the returned character. At the end, or when starting from -1,
   * it moves to source.length and returns TC_EOF.
   */
  override fun nextToken(): Byte {
    var current = currentPosition
    while (current != -1 && current < source.length) {
      val ch = source[current++]
      if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') continue
      currentPosition = current
      return charToJsonToken(ch)
    }
    currentPosition = source.length
    return TC_EOF
  }

  /**
   * On the fast path, with no backslash before the next quote, this returns the raw substring and
   * skips the closing quote. For example, on "ab" from position 0, expect moves to 1, the quote is
   * found at 3, it returns ab, and the position becomes 4. Otherwise it hands off to
   * consumeEscapedString at the first backslash.
   */
  final override fun consumeString(): String {
    expect('"')
    val start = currentPosition
    val indexOf = source.indexOf('"', startIndex = start)
    if (indexOf == -1) {
      unexpectedEnd()
      fail(1.toByte(), false)
    }
    for (i in start until indexOf) {
      if (source[i] == '\\') {
        return consumeEscapedString(source, currentPosition, i)
      }
    }
    currentPosition = indexOf + 1
    return source.substring(start, indexOf)
  }

  /**
   * Leaves currentPosition on the first non-whitespace character without consuming it.
   */
  override fun canConsumeValue(): Boolean {
    var current = currentPosition
    if (current == -1) return false
    while (current < source.length) {
      val ch = source[current]
      if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') {
        current++
        continue
      }
      currentPosition = current
      return JsonLexer.isValidValuePrefix(ch)
    }
    currentPosition = current
    return false
  }

  override fun expect(expected: Char) {
    var current = currentPosition
    if (current == -1) {
      failOnUnknownKey(expected)
    }
    while (current < source.length) {
      val ch = source[current++]
      if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') {
        continue
      }
      currentPosition = current
      if (ch != expected) {
        failOnUnknownKey(expected)
      }
      return
    }
    currentPosition = -1
    failOnUnknownKey(expected)
  }

  final override val sourceText: CharSequence get() = source

  /**
   * The finally block restores currentPosition and clears peekedString on every path. A match
   * therefore returns the value string yet leaves the input position untouched.
   */
  final override fun consumeKeyIfMatches(keyToMatch: String, isLenient: Boolean): String? {
    val before = currentPosition
    try {
      if (nextToken() != 6.toByte()) {
        return null
      }
      val key = consumeStringLenient(isLenient)
      if (key != keyToMatch) {
        return null
      }
      peekedString = null
      if (nextToken() != TC_COLON) {
        return null
      }
      return consumeStringLenient(isLenient)
    } finally {
      currentPosition = before
      peekedString = null
    }
  }

  /**
   * Returns startIndex unchanged while it lies inside the source, else -1.
   */
  final override fun indexOfOrEnd(startIndex: Int): Int {
    return if (startIndex >= source.length) -1 else startIndex
  }

  /**
   * Returns the new position. This equals source.length at the end and stays -1 when the input is
   * already exhausted.
   */
  override fun skipWhitespaces(): Int {
    var current = currentPosition
    if (current == -1) return current
    while (current < source.length) {
      val ch = source[current]
      if (ch == ' ' || ch == '\n' || ch == '\r' || ch == '\t') {
        current++
        continue
      }
      break
    }
    currentPosition = current
    return current
  }
}
