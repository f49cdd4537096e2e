/*
 * Boolean tracker constraint: invert negates the tracked value, and remove returns each work
 * spec's requiresCharging flag.
 */
package unnamed

class NegatedBooleanConstraint(tracker: ConstraintTracker) : TrackerConstraintController<Boolean>(tracker) {

    override val maxValue: Int = 6

    override fun invert(value: Boolean): Boolean = !value

    override fun remove(workSpec: WorkSpec): Boolean =
        workSpec.constraints.requiresCharging
}
