/*
 * Places a barrier inside a graph of dependency nodes. apply() wires the barrier's start node to
 * one edge node of each referenced widget: the left or top start, or the right or bottom end,
 * chosen by barrierType. It also makes the barrier's own run nodes depend on that start node.
 * update() resolves start from the smallest or largest source value plus the margin, and
 * applyToWidget() copies the result into x or y. reset() drops the group and clears start so that
 * apply() can wire it again.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierRun extends GraphRun {
    @Override
    public final void reset() {
        // Drops the group reference and clears the start node, which apply() fills again later.
        this.group = null;
        this.start.clear();
    }
    
    @Override
    public final void update(GraphDependency dependency) {
        LayoutWidget parent = this.widget;
        int type = ((BarrierWidget)parent).barrierType;
        ArrayList<GraphNode> dependencies = (ArrayList<GraphNode>) this.start.sources;
        // min starts at -1 to mean that nothing has been seen yet. With no sources, min stays -1
        // and max stays 0, so the barrier resolves to the margin, or to the margin minus one.
        int min = -1;
        int max = 0;
        for (GraphNode node : dependencies) {
            int margin = node.value;
            if (min == -1 || margin < min) {
                min = margin;
            }
            if (max < margin) {
                max = margin;
            }
        }
        // Left and top barriers follow the smallest position, the others the largest
        if (type == 0 || type == 2) {
            // Example: sources 40, 12 and 75 with margin 8 resolve to 20 for types 0 and 2, and to
            // 83 for types 1 and 3.
            this.start.resolve(min + ((BarrierWidget)parent).margin);
        } else {
            this.start.resolve(max + ((BarrierWidget)parent).margin);
        }
    }
    
    @Override
    public final void applyToWidget() {
        LayoutWidget parent = this.widget;
        // Types 0 and 1 are horizontal, so their value goes into x; any other type writes y. A
        // widget that is not a barrier is left untouched.
        if (parent instanceof BarrierWidget) {
            final int type = ((BarrierWidget)parent).barrierType;
            final GraphNode d = this.start;
            if (type == 0 || type == 1) {
                parent.x = d.value;
            }
            else {
                parent.y = d.value;
            }
        }
    }
    
    @Override
    public final void apply() {
        LayoutWidget parent = this.widget;
        if (!(parent instanceof BarrierWidget)) {
            return;
        }
        final GraphNode start = this.start;
        start.linked = true;
        BarrierWidget barrier = (BarrierWidget)parent;
        final int type = barrier.barrierType;
        final boolean allowsGone = barrier.allowsGoneWidget;
        int i = 0;
        // Each branch sets the side, then adds a two-way edge between start and the matching run
        // node of each counted widget. Those edges fill the sources list that update() scans. A
        // barrierType outside 0 to 3 leaves start with no sources and no dependencies.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    if (type == 3) {
                        start.type = GraphNode.Side.BOTTOM;
                        while (i < barrier.widgetCount) {
                            parent = barrier.widgets[i];
                            // Visibility 8 means the widget is gone
                            if (allowsGone || parent.visibility != 8) {
                                final GraphNode other = parent.verticalRun.end;
                                other.targets.add(start);
                                start.sources.add(other);
                            }
                            ++i;
                        }
                        // The barrier's own vertical start and end become targets of start, so
                        // they depend on the resolved barrier position.
                        this.addDependency(this.widget.verticalRun.start);
                        this.addDependency(this.widget.verticalRun.end);
                    }
                }
                else {
                    start.type = GraphNode.Side.TOP;
                    while (i < barrier.widgetCount) {
                        parent = barrier.widgets[i];
                        if (allowsGone || parent.visibility != 8) {
                            final GraphNode other = parent.verticalRun.start;
                            other.targets.add(start);
                            start.sources.add(other);
                        }
                        ++i;
                    }
                    this.addDependency(this.widget.verticalRun.start);
                    this.addDependency(this.widget.verticalRun.end);
                }
            }
            else {
                start.type = GraphNode.Side.RIGHT;
                while (i < barrier.widgetCount) {
                    parent = barrier.widgets[i];
                    if (allowsGone || parent.visibility != 8) {
                        final GraphNode other = parent.horizontalRun.end;
                        other.targets.add(start);
                        start.sources.add(other);
                    }
                    ++i;
                }
                this.addDependency(this.widget.horizontalRun.start);
                this.addDependency(this.widget.horizontalRun.end);
            }
        }
        else {
            start.type = GraphNode.Side.LEFT;
            while (i < barrier.widgetCount) {
                parent = barrier.widgets[i];
                if (allowsGone || parent.visibility != 8) {
                    final GraphNode other = parent.horizontalRun.start;
                    other.targets.add(start);
                    start.sources.add(other);
                }
                ++i;
            }
            this.addDependency(this.widget.horizontalRun.start);
            this.addDependency(this.widget.horizontalRun.end);
        }
    }
    
    @Override
    public final boolean supportsWrapComputation() {
        return false;
    }
    
    /**
     * Adds a two-way edge: the given node becomes a target of start, and start becomes one of that
     * node's sources.
     */
    public final void addDependency(final GraphNode dependencyNode) {
        final GraphNode start = this.start;
        start.targets.add(dependencyNode);
        dependencyNode.sources.add(start);
    }

    public BarrierRun(LayoutWidget widget) {
        super(widget);
    }
}
