package unnamed

// Written from its callers: DetailsAction (the flight details screen's appear, close and back) and
// GooglePayEvent, the events a screen's views send to the app store. No file of the first commit
// holds it.

/** An event a screen's view sends to the app store. */
interface UiEvent : Action2
