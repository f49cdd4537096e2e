/*
 * Gives subclasses set equality and hashing on top of uo3's size-based setup. Both methods use
 * only size, containsAll and iterator, so a subclass gets the java.util.Set contract from those
 * alone.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetBase extends uo3 implements Set {
    public transient Fu3 cachedEntrySet;

    public AbstractSetBase(int size) {
        super(size);
    }

    public final boolean equals(Object object) {
        boolean b = true;
        if (object != this) {
            if (object instanceof Set) {
                Set set = (Set) object;
                // A NullPointerException or ClassCastException from size or containsAll is
                // swallowed, and the sets then count as unequal.
                try {
                    if (this.size() == set.size()) {
                        if (this.containsAll(set)) {
                            return b;
                        }
                    }
                } catch (NullPointerException | ClassCastException ignored) {
                }
            }
            b = false;
        }
        return b;
    }

    public final int hashCode() {
        Iterator<Object> it = this.iterator();
        int hashCode = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // Null elements add 0, and the int sum wraps on overflow, so iteration order does not
            // change the result.
            hashCode += (next != null ? next.hashCode() : 0);
        }
        return hashCode;
    }
}
