/*
 * Holds a list of names and returns that same list from getNames. It compares equal to any
 * NameProvider whose names list is equal.
 */
package unnamed;

import java.util.List;

public final class ArrayBasedTraceState extends NameProvider {
    public final List<String> entries;

    public ArrayBasedTraceState(List<String> list) {
        // Null is rejected here, so equals, hashCode and toString can use entries without checking
        // it.
        if (list == null) {
            throw new NullPointerException("Null entries");
        }
        this.entries = list;
    }

    @Override
    public final List<String> getNames() {
        return this.entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only list contents are compared, so a different NameProvider subclass with an equal list
        // also counts as equal.
        if (obj instanceof NameProvider) {
            return this.entries.equals(((NameProvider) obj).getNames());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ArrayBasedTraceState{entries=");
        return RowMapperHelper.appendList(sb, this.entries, "}");
    }
}
