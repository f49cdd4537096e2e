package unnamed

/**
 * Forwards the event stored under "event" in a callback map to the tracker while the tracker is enabled.
 *
 * @param tracker Underlying tracker instance that receives the events
 */
class EventTrackerCallback(private val tracker: EventTracker) : EventHub.TrackerCallback() {
   override fun onEvent(map: HashMap<String, Any>) {
      // When the tracker is disabled, or "event" is missing or of another type, the event is
      // dropped.
      if (tracker.isEnabled) {
         (map["event"] as? ListenerRegistry2)?.let { tracker.track(it) }
      }
   }
}
