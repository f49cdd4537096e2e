/*
 * Two-argument function whose behaviour is fixed by kind. Kind 0 compares State3 item ids, kind 1
 * compares runtime classes, and any other value folds EventHandler4 elements into a SlotStorage.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DiffComparator implements TwoArgFunction {
    public final int kind;

    public DiffComparator(int type) {
        this.kind = type;
    }

    @Override
    public final Object invoke(Object one, Object two) {
        switch (this.kind) {
            case 0:
                return Intrinsics.areEqual(((State3) one).itemId, ((State3) two).itemId);
            case 1:
                return one.getClass() == two.getClass();
            default:
                // The handler's description and the handler itself are stored at index count, then
                // count advances. The arrays must already have room there; other elements return
                // the storage unchanged.
                SlotStorage slotStorage = (SlotStorage) one;
                ContextChain.Element element = (ContextChain.Element) two;
                if (element instanceof EventHandler4) {
                    EventHandler4 eventHandler = (EventHandler4) element;
                    String description = eventHandler.describe(slotStorage.owner);
                    int nextIndex = slotStorage.count;
                    slotStorage.descriptions[nextIndex] = description;
                    slotStorage.count = nextIndex + 1;
                    slotStorage.observers[nextIndex] = eventHandler;
                }
                return slotStorage;
        }
    }
}
