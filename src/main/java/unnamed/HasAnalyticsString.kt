package unnamed

/**
 * Written from its callers (CommonHelpers2.reduce, ActionReducer7, ZoneEvent, CompositeSerializer,
 * PassengerActionViewModel): no file of the first commit holds it. Marks the actions the bottom-sheet
 * slice reduces; callers read no member of it.
 */
interface HasAnalyticsString : Action
