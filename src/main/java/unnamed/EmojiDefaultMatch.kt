/*
 * Every instance equals every other and hashes to 0, and the Int constructor argument is not kept.
 */
package unnamed

class EmojiDefaultMatch() {
  constructor(value: Int) : this()

  override operator fun equals(other: Any?): Boolean {
    return other is EmojiDefaultMatch
  }

  override fun hashCode(): Int {
    return 0
  }

  override fun toString(): String {
    return "EmojiSupportMatch.Default"
  }
}
