/*
 * Cancel-order view state; confirmTitle and confirmButton are string resource ids, not text.
 */
package unnamed

import androidx.annotation.StringRes

data class CancelViewModel(
  val text: String,
  val orderId: String,
  val orderIsPrebook: Boolean,
  val orderStatus: String,
  @StringRes val confirmTitle: Int,
  @StringRes val confirmButton: Int
)
