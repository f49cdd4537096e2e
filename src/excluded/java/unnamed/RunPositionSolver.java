/*
 * Finds how far a chain of linked layout runs reaches from a node placed at a given position.
 * findMinLimit returns the smallest position reached and findMaxLimit the largest. Both recurse
 * into dependent nodes of other runs, adding each node's margin, and jump across a run from one
 * end to the other using its size. They stop at barrier runs.
 */
package unnamed;

import java.util.ArrayList;

public final class RunPositionSolver {
    public ArrayList<LayoutRun> runs;
    public LayoutRun firstNode;

    public static long findMinLimit(RunNode node, long pos) {
        LayoutRun run = node.run;
        if (run instanceof BarrierRun) {
            return pos;
        }

        long minLimit = pos;
        ArrayList dependencies = node.dependencies;
        int count = dependencies.size();

        for (int i = 0; i < count; i++) {
            RunDependency dependency = (RunDependency) dependencies.get(i);
            if (dependency instanceof RunNode) {
                RunNode depNode = (RunNode) dependency;
                // Dependencies inside the same run are skipped here; the jump to the other end of
                // the run covers them.
                if (depNode.run != run) {
                    minLimit = Math.min(minLimit, findMinLimit(depNode, depNode.margin + pos));
                }
            }
        }

        // From an end node at 100 in a run of size 30, the start lies at 70, and the start's
        // margin is also subtracted as a candidate limit.
        if (node == run.end) {
            long size = run.getSize();
            RunNode sibling = run.start;
            long newPos = pos - size;
            minLimit = Math.min(minLimit, findMinLimit(sibling, newPos));
            minLimit = Math.min(minLimit, newPos - sibling.margin);
        }
        return minLimit;
    }

    public static long findMaxLimit(RunNode node, long pos) {
        LayoutRun run = node.run;
        if (run instanceof BarrierRun) {
            return pos;
        }

        long maxLimit = pos;
        ArrayList dependencies = node.dependencies;
        int count = dependencies.size();

        for (int i = 0; i < count; i++) {
            RunDependency dependency = (RunDependency) dependencies.get(i);
            if (dependency instanceof RunNode) {
                RunNode depNode = (RunNode) dependency;
                if (depNode.run != run) {
                    maxLimit = Math.max(maxLimit, findMaxLimit(depNode, depNode.margin + pos));
                }
            }
        }

        // From a start node at 100 in a run of size 30, the end lies at 130, and 130 minus the
        // end's margin is also kept as a candidate limit.
        if (node == run.start) {
            long size = run.getSize();
            RunNode sibling = run.end;
            long newPos = pos + size;
            maxLimit = Math.max(maxLimit, findMaxLimit(sibling, newPos));
            maxLimit = Math.max(maxLimit, newPos - sibling.margin);
        }
        return maxLimit;
    }
}
