package unnamed

/**
 * analyticsOptions may be null; reasons is always present.
 */
data class AddCardFailResultEvent(
  val source: PaymentScreenSource,
  val analyticsOptions: ArrayList<*>?,
  val reasons: ArrayList<*>,
) {
  /** The analytics event it is sent as (EventDispatcher2 case 1). */
  val eventName: String get() = "Billing - Add Card - Fail"
}
