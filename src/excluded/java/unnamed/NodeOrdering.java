/*
 * Orders declaration members for sorting: first by a type rank, highest first, then by name
 * identifier. Two members that ClassIdMapper calls special count as equal, whatever their names.
 */
package unnamed;

import java.util.Comparator;

public final class NodeOrdering implements Comparator {
    public static final NodeOrdering INSTANCE = new NodeOrdering();

    @Override
    public final int compare(Object obj, Object obj2) {
        Member2 member2 = (Member2) obj;
        Member2 member22 = (Member2) obj2;
        // Subtracting the first member's rank from the second's puts higher ranks first. Ranks run
        // from 0 to 8, so the difference cannot overflow. For example, rank 7 against rank 2 gives
        // -5, and the rank-7 member comes first.
        int typeRank = typeRank(member22) - typeRank(member2);
        if (typeRank != 0) {
            return typeRank;
        }
        if (ClassIdMapper.isSpecialMember(member2) && ClassIdMapper.isSpecialMember(member22)) {
            return 0;
        }
        Name name = member2.getName();
        Name name2 = member22.getName();
        // Names with the same rank are compared as identifier strings. Equal identifiers tie and
        // return 0.
        int compareTo = name.identifier.compareTo(name2.identifier);
        if (compareTo != 0) {
            return compareTo;
        }
        return 0;
    }

    // Higher ranks sort first.
    public static int typeRank(Member2 declaration) {
        if (ClassIdMapper.isSpecialMember(declaration)) {
            return 8;
        }
        if (declaration instanceof ConfigurableRequest) {
            return 7;
        }
        if (declaration instanceof RequestConfig) {
            // Entries without a receiver rank one above those with one, here and for
            // FunctionDescriptor2.
            return ((RequestConfig) declaration).getReceiver() == null ? 6 : 5;
        }
        if (declaration instanceof FunctionDescriptor2) {
            return ((FunctionDescriptor2) declaration).getReceiver() == null ? 4 : 3;
        }
        if (declaration instanceof FunctionDescriptor) {
            return 2;
        }
        return declaration instanceof TypeAliasDescriptor ? 1 : 0;
    }
}
