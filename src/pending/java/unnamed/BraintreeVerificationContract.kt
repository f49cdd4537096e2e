package unnamed

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * A singleton activity-result holder whose contract and result callback are each built once, with
 * argument 0, and returned on every call. Equality accepts any instance of this type, with a fixed
 * hash code and a fixed string name.
 */
internal object BraintreeVerificationContract : ActivityResultHolder<Intent, ActivityResultData>() {
  val items = ArrayList<Any>()
  private val contract = IntentForResultContract(0)
  private val callback = ActivityResultHandler(0)

  override fun createContract(): ActivityResultContract<Intent, ActivityResultData> = contract
  override fun resultCallback(): (ActivityResultData) -> Unit = callback

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is BraintreeVerificationContract
  }

  override fun hashCode(): Int = -53660118

  override fun toString(): String = "BraintreeVerification"
}
