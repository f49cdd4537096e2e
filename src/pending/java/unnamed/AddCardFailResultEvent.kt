package unnamed

/**
 * analyticsOptions may be null; reasons is always present.
 */
internal data class AddCardFailResultEvent(
  val source: ChatContext,
  val analyticsOptions: ArrayList<*>?,
  val reasons: ArrayList<*>,
)
