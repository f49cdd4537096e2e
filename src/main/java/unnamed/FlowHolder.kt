// The share-key sheet's two FlowHolders (its dataFlow and eventFlow) are the route map's start and end pins:
// CompositeInvoker case 4 sets their style, height, visibility and position and attaches them to the map, the members of
// the build's PinController (setHeight is its setSize).
package unnamed

typealias FlowHolder = PinController
