/*
 * Either the constraints are met, or they are not and an Int reason is given.
 */
package unnamed

sealed class ConstraintState {

    object ConstraintsMet : ConstraintState()

    data class ConstraintsNotMet(
        val reason: Int
    ) : ConstraintState()
}
