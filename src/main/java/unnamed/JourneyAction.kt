/*
 * Journey events: open an order's details or copy a journey number.
 */
package unnamed

sealed class JourneyAction : SessionEvent2 {
  data class ShowDetails(val orderId: String) : JourneyAction()
  data class CopyJourneyNumber(override val journeyNumber: String) : CommentAction, JourneyAction()
}
