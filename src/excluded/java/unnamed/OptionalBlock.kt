/*
 * Sets the builder's default value to NumericValue.ZERO when invoked.
 */
package unnamed

object OptionalBlock : (ListViewContract) -> Unit {
  override fun invoke(builder: ListViewContract) {
    builder.defaultValue(NumericValue.ZERO)
  }
}
