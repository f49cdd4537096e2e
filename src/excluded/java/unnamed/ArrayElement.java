/*
 * Represents a JSON array as an ordered list of child elements that can be iterated in order. Two
 * arrays are equal exactly when their element lists are equal, and the hash code comes from the
 * same list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ArrayElement extends JsonElement implements Iterable<JsonElement> {
    public final ArrayList<JsonElement> elements = new ArrayList<>();

    @Override
    public final String asString() {
        ArrayList<JsonElement> arrayList = this.elements;
        int size = arrayList.size();
        // Only a one-element array converts to a string, by delegating to that element; an empty
        // or longer array throws IllegalStateException and reports its size.
        if (size == 1) {
            return arrayList.get(0).asString();
        }
        throw new IllegalStateException(StringUtil.join(size, "Array must have size 1, but has size "));
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof ArrayElement) && ((ArrayElement) obj).elements.equals(this.elements));
    }

    @Override
    public final int hashCode() {
        return this.elements.hashCode();
    }

    @Override
    public final Iterator<JsonElement> iterator() {
        return this.elements.iterator();
    }
}
