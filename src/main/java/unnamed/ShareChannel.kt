/*
 * A closed set of share channels, each with a fixed string value.
 */
package unnamed

sealed class ShareChannel : HasStringValue {
  data object Essentials : ShareChannel() {
    override val value: String = "essentials"
  }

  data object Link : ShareChannel() {
    override val value: String = "link"
  }
}
