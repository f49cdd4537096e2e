/*
 * Fare display data: a service name, optional prices and footer URL, and a range flag.
 */
package unnamed

data class FareViewModel(
  val serviceName: String,
  val priceMain: String?,
  val priceSecondary: String?,
  val footerUrl: AppUrl?,
  val isRange: Boolean
)
