/*
 * Declares no members of its own; it only extends ContinuationHelper.
 */
package unnamed

public interface RideStatusSource : ContinuationHelper
