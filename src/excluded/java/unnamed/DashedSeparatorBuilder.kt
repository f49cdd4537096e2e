/*
 * Shows the default price, then a '-' separator, the distance, another '-', and the ETA, using
 * zero digit padding for both numbers.
 */
package unnamed

val DashedSeparatorBuilder: (HomeViewContract) -> Unit = { view: HomeViewContract ->
  view.showDefaultPrice()
  SeparatorBuilder.add(view = view, character = '-')
  val padding = DigitPadding.ZERO
  view.showDistance(padding)
  SeparatorBuilder.add(view = view, character = '-')
  view.showEta(padding)
}
