// Written from its callers: ActionReducer8 (its fallback hands a SubStateAction to ContactSearchReducer for the home
// screen's list item) and ContactSearchReducer (its action type, named Marker5 there).
package unnamed

/** An action on the home screen's list item (the inline ride); the ride's actions among them reach its ride state. */
interface SubStateAction : Action
