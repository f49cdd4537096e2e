/*
 * Discards a list's tail from a given index, then throws a NullPointerException.
 */
package unnamed;

import java.util.List;

public abstract class AbstractMessageBuilder<MessageType extends pL3<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements lR3, Cloneable {
    public static void throwOnNullElement(int start, List list) {
        // The count is taken before the loop: with size 5 and start 2 it is 3, and indices 4, 3
        // and 2 are then removed.
        String message = Texts.wrapNumber(list.size() - start, "Element at index ", " is null.");
        for (int index = list.size() - 1; index >= start; index--) {
            list.remove(index);
        }
        throw new NullPointerException(message);
    }
}
