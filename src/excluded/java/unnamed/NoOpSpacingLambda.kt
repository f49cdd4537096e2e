/*
 * Takes a Constraints.Scope and leaves it untouched.
 */
package unnamed

object NoOpSpacingLambda : Function1<Constraints.Scope, Unit> {
    override fun invoke(scope: Constraints.Scope) {
    }
}
