package unnamed;

import java.util.Comparator;

/**
 * Orders variables by id.
 * <p>
 * Used by SimplexSolver.addVariable() to keep the variables array sorted.
 */
public final class VariableComparator implements Comparator<LinearVariable>
{

    @Override
    public final int compare(LinearVariable first, LinearVariable second) {
        // Sorts in ascending order of id, and equal ids compare as 0.
        return first.id - second.id;
    }
}
