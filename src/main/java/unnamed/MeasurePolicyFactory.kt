/*
 * Declares no members of its own; it only extends Action2.
 */
package unnamed

public interface MeasurePolicyFactory : Action2
