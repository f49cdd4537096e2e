/*
 * Fills a property receiver with two labeled actions built from the same repository and scope. It
 * writes the primary pair of keys when isPrimary is true and the secondary pair otherwise, and
 * every label is null.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.internal.Lambda

class FlowBranchLambda(
    val isPrimary: Boolean,
    val repository: PageRepository,
    val scope: ActionScope,
) : Lambda<Unit>(1), Function1<PropertyReceiver, Unit> {
    public override operator fun invoke(receiver: PropertyReceiver) : Unit{
        val actionScope = scope
        if (isPrimary) {
            val host = repository
            receiver.set(ActionKeys.primaryFirst, LabeledAction(null, PrimaryFirstAction(host, actionScope)));
            // The second primary action is a PageStepAction given 1, while the other three actions
            // take no extra argument.
            receiver.set(ActionKeys.primarySecond, LabeledAction(null, PageStepAction(host, actionScope, 1)))
        } else {
            val host = repository
            receiver.set(ActionKeys.secondaryFirst, LabeledAction(null, SecondaryFirstAction(host, actionScope)));
            receiver.set(ActionKeys.secondarySecond, LabeledAction(null, SecondarySecondAction(host, actionScope)));
        }
        return Unit
    }
}
