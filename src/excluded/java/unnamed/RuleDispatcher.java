/*
 * Runs two ordered sets of rule functions on an event holder. Both TreeMaps iterate keys in
 * ascending order, so rule 1 runs before rule 5. Primary rules may have their edits to the event
 * rolled back; secondary rules run only for their effects, their numeric results converted and
 * dropped.
 */
package unnamed;

import java.util.Collections;
import java.util.TreeMap;

public final class RuleDispatcher {
    public final TreeMap<Integer, CustomFunction> primaryRules = new TreeMap<>();
    public final TreeMap<Integer, CustomFunction> secondaryRules = new TreeMap<>();

    public final void dispatch(Environment2 mutant, EventHolder du) throws CloneNotSupportedException {
        // One argument object wrapping the holder is shared by every rule call.
        EventArgument arg = new EventArgument(du);
        TreeMap<Integer, CustomFunction> layoutRules = this.primaryRules;
        for (Integer ruleId : layoutRules.keySet()) {
            // A fresh clone is taken before each primary rule, so a rollback undoes only that
            // rule's changes.
            AnalyticsEvent2 savedState = (AnalyticsEvent2) du.event.clone();
            ExpressionValue applyResult = layoutRules.get(ruleId).call(mutant, Collections.singletonList(arg));
            int outcome = (applyResult instanceof NumberValue)
                ? FunctionUtils.toInt32(((NumberValue) applyResult).value)
                : -1;
            // Result 2, a non-number, or a number converting to -1 restores the clone; any other
            // result keeps the change.
            if (outcome == 2 || outcome == -1) {
                du.event = savedState;
            }
        }
        TreeMap<Integer, CustomFunction> autoFulfillBids = this.secondaryRules;
        for (Integer ruleId : autoFulfillBids.keySet()) {
            ExpressionValue adResult = autoFulfillBids.get(ruleId).call(mutant, Collections.singletonList(arg));
            if (adResult instanceof NumberValue) {
                double numVal = ((NumberValue) adResult).value;
                FunctionUtils.toInt32(numVal);
            }
        }
    }
}
