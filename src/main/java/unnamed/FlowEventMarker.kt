/*
 * A subtype of FlowEvent that declares no members of its own.
 */
package unnamed

public interface FlowEventMarker : FlowEvent
