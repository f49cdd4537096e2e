/*
 * Combines an accumulated ExecutionContext with one element and returns the new context. Plain
 * elements are added unchanged. ContextualState elements are matched by key against a shared,
 * mutable leftover context, and that context shrinks as later calls consume keys.
 */
package unnamed;

public final class ContextFolder2 implements TwoArgFunction {
    public final ValueHolder4 $leftoverContext;
    public final boolean $copyThreadLocals;

    public ContextFolder2(ValueHolder4 leftoverContext, boolean z) {
        this.$leftoverContext = leftoverContext;
        this.$copyThreadLocals = z;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ExecutionContext coroutineContext = (ExecutionContext) o;
        ExecutionContext.Element element = (ExecutionContext.Element) o1;
        ExecutionContext coroutineContext2;
        if (!(element instanceof ContextualState)) {
            coroutineContext2 = coroutineContext.plus(element);
        } else {
            ValueHolder4 leftoverContext = this.$leftoverContext;
            // With no match left over, it adds the element itself, or its unwrap() result when
            // copyThreadLocals is set.
            if (((ExecutionContext) leftoverContext.value).get(element.getKey()) == null) {
                coroutineContext2 = coroutineContext.plus(
                        this.$copyThreadLocals ? ((ContextualState) element).unwrap() : (ContextualState) element);
            } else {
                // A match removes that key from the leftover holder, so a repeat key in a later
                // call takes the branch above.
                leftoverContext.value = ((ExecutionContext) leftoverContext.value).minusKey(element.getKey());
                coroutineContext2 = coroutineContext.plus(((ContextualState) element).getContext());
            }
        }
        return coroutineContext2;
    }
}
