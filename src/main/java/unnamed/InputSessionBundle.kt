/*
 * Immutable holder for a nullable session request binder, session state and event dispatcher.
 */
package unnamed

class InputSessionBundle(val sessionRequest: StateBinder?, val sessionState: GlobalStateHolder?, val eventDispatcher: EqualityMarker?)
