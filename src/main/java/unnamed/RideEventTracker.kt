package unnamed

import kotlinx.coroutines.launch

// reset is written from its caller, ProfileReducer (the back press that closes the passenger picker); a guess by use:
// the tracker holds whether the board's text change was sent in the current edit, so that trackTextChanged, called on
// each change of the input, sends its event once per edit; a save or a reset starts the next edit.
public object RideEventTracker {
    public val boardHolder: BoardHolder = BoardHolder(BoardKind.WelcomeBoard)

    private var textChangeSent = false

    /** Starts a new edit: the next text change is sent again. */
    public fun reset() {
        textChangeSent = false
    }

    public fun trackSwitchChanged(enabled: Boolean) {
        val key = "Ride - Confirmation - WelcomeBoard - Change Switch"
        // The pairs go through the filter, then the mapper, and only then become the properties
        // map.
        val attrs = mapParams(
            filterParams(
                sequenceOf<Pair<String, Any?>>("enabled" to enabled)
            )
        ).toMap()
        // These events go only to Snowplow.
        val trackers = listOf(EventSource.SNOWPLOW)
        // Logging is launched on the analytics scope, so this returns without waiting for the
        // event to be sent.
        Analytics.scope.launch { Analytics.send(ActionEvent(key, attrs, trackers)) }
    }

    public fun trackSave(status: Save) {
        reset()
        val key = "Ride - Confirmation - WelcomeBoard - Save"
        // Any status other than Success is reported as success false.
        val success = status.status == TrackStatus.Success
        // reasons is null unless the status is Failed.
        val reasons = (status.status as? TrackStatus.Failed)?.reasons
        val attrs = mapParams(
            filterParams(
                sequenceOf<Pair<String, Any?>>(
                    "success" to success,
                    "pickup_type" to status.pickupType,
                    "reasons" to reasons
                )
            )
        ).toMap()
        val trackers = listOf(EventSource.SNOWPLOW)
        Analytics.scope.launch { Analytics.send(ActionEvent(key, attrs, trackers)) }
    }

    public fun trackTextChanged() {
        if (textChangeSent) {
            return
        }
        textChangeSent = true
        val key = "Ride - Confirmation - WelcomeBoard - Text Changed"
        val trackers = listOf(EventSource.SNOWPLOW)
        // This event carries no properties.
        Analytics.scope.launch { Analytics.send(ActionEvent(key, null, trackers)) }
    }

    public data class Save(val status: TrackStatus, val pickupType: SearchType)

    public interface TrackStatus {
        public object Success : TrackStatus {
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Success) {
                    return false
                }
                return true
            }

            override fun hashCode(): Int {
                // A fixed hash matches equals, which treats every Success as equal.
                return -408989456
            }

            override fun toString(): String {
                return "Success"
            }
        }

        /**
         * The reason strings become the "reasons" property in trackSave.
         */
        public data class Failed(
            val reasons: List<String>,
        ) : TrackStatus
    }
}
