/*
 * Value object over a set of fd2 entries. It compares and hashes only by that set and prints as
 * RolloutsState{rolloutAssignments=...}.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class RolloutsStateImpl extends gd2
{
    /**
     * The caller's set is kept by reference, so later changes to it alter equality and hash
     * results.
     */
    public final HashSet rolloutAssignments;

    public RolloutsStateImpl(HashSet set)
    {
        rolloutAssignments = set;
    }

    @Override
    public final Set<fd2> C()
    {
        return rolloutAssignments;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj == this) { return true; }
        // Any gd2 with an equal set counts as equal, whatever its concrete class.
        if (obj instanceof gd2)
        {
            gd2 gd = (gd2) obj;
            return rolloutAssignments.equals(gd.C());
        }
        return false;
    }

    @Override
    public final int hashCode()
    {
        // Mixing in 1000003 keeps the hash consistent with equals, because it depends on the set
        // alone.
        return rolloutAssignments.hashCode() ^ 1000003;
    }

    @Override
    public final String toString()
    {
        String set = String.valueOf(rolloutAssignments);
        return "RolloutsState{rolloutAssignments=" + set + "}";
    }
}
