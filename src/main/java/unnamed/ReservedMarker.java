/*
 * Final, memberless class whose only parts are its type and implicit constructor.
 */
package unnamed;

public final class ReservedMarker {}
