/*
 * Read-only pair of flags telling whether something is active and complete.
 */
package unnamed

interface BooleanState2 {
	val isActive: Boolean
	val isComplete: Boolean
}
