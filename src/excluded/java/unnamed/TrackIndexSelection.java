/*
 * Pairs a track group with a list of indexes into it; the indexes are checked at construction, and
 * equality compares both parts.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class TrackIndexSelection {
    public final TrackGroupInfo group;
    public final com.google.common.collect.coM9<Integer> indexes;

    static {
        IntConversions.convert(0);
        IntConversions.convert(1);
    }

    public TrackIndexSelection(TrackGroupInfo trackGroup, List<Integer> list) {
        // Every index must lie between 0 and group.length - 1, and an empty list is accepted. With
        // length 3, [0, 2] passes, while [3] or [-1] throws IndexOutOfBoundsException.
        if (list.isEmpty() || (Collections.min(list).intValue() >= 0 && Collections.max(list).intValue() < trackGroup.length)) {
            this.group = trackGroup;
            this.indexes = com.google.common.collect.coM9.D(list);
        } else {
            throw new IndexOutOfBoundsException();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches only the exact class, and then requires both the group and the index list to be
        // equal.
        if (obj == null || TrackIndexSelection.class != obj.getClass()) {
            return false;
        }
        TrackIndexSelection trackSelection = (TrackIndexSelection) obj;
        return this.group.equals(trackSelection.group) && this.indexes.equals(trackSelection.indexes);
    }

    @Override
    public final int hashCode() {
        return this.indexes.hashCode() * 31 + this.group.hashCode();
    }
}
