/*
 * A run node whose dimension follows its run's axis (horizontal for a HorizontalRun, vertical
 * otherwise); resolveSize fixes one value and then notifies each dependency.
 */
package unnamed;

import java.util.Iterator;

public class AxisWidgetRun extends RunNode {
    public int layoutIndex;

    public AxisWidgetRun(LayoutRun run) {
        super(run);
        if (run instanceof HorizontalRun) {
            this.dimension = DimensionType.HORIZONTAL_DIMENSION;
        } else {
            this.dimension = DimensionType.VERTICAL_DIMENSION;
        }
    }

    @Override
    public final void resolveSize(int value) {
        // Only the first call takes effect, so later values are ignored and dependencies are
        // notified once.
        if (this.resolved) {
            return;
        }
        this.resolved = true;
        this.resolvedValue = value;
        Iterator it = this.dependencies.iterator();
        while (it.hasNext()) {
            RunDependency dependency = (RunDependency) it.next();
            dependency.update(dependency);
        }
    }
}
