/*
 * Solves a widget's vertical placement as a graph of nodes: start and end edges, a dimension node
 * for the height, and centerAnchor, which sits baselineDistance below start. buildDependencies
 * runs first and links these nodes to the parent's or other widgets' nodes. Which links it makes
 * depends on whether the height is already known, on the vertical dimension behaviour and on which
 * top, bottom or baseline anchors are connected. applyDimensions runs as those links resolve: it
 * computes a missing height from a ratio, a percent or the gap between targets, then places start
 * and end using the vertical bias. updateWidgetStart copies the resolved start into the widget,
 * and clearRuns and reset wipe node state between solves.
 */
package unnamed;

public final class VerticalRun extends WidgetRun {
    /**
     * Node offset from start by baselineDistance when the widget has a baseline; a connected
     * baseline anchor instead pins this node to its target and hangs start from it.
     */
    public DependencyNode centerAnchor;
    /**
     * Assigned only in buildDependencies when the widget has a baseline, and passed as the
     * dimension input when centerAnchor is linked to start.
     */
    public BaselineDimension chainRun;

    public VerticalRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void applyDimensions(Dependency dependency) {
        // Run types with ordinal 3 skip straight to updateRunCenter at the end; every other run
        // type first tries to compute the height and then positions start and end.
        if (runType.ordinal() != 3) {
            DimensionDependency dimensionDependency = dimension;
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            // Only a MATCH_CONSTRAINT height that is ready to solve and not yet resolved is
            // derived here from a percent or a ratio.
            if (dimensionDependency.readyToSolve && !dimensionDependency.resolved && dimensionBehavior == matchConstraint) {
                ConstraintWidget constraintWidget = widget;
                int defaultHeight = constraintWidget.matchConstraintDefaultHeight;
                // matchConstraintDefaultHeight 2 takes a percent of the parent's height, 3 derives
                // the height from the resolved width and the ratio, and any other value leaves the
                // height to the anchor logic below.
                if (defaultHeight != 2) {
                    if (defaultHeight == 3) {
                        DependencyNode dependencyNode = constraintWidget.horizontalRun.dimension;
                        if (dependencyNode.resolved) {
                            int side = constraintWidget.dimensionRatioSide;
                            int size = 0;
                            // dimensionRatioSide 0 multiplies the width by the ratio, while 1 and
                            // -1 divide it; any other side resolves the height to 0. Example:
                            // width 200 and ratio 2.0 give 400 for side 0 and 100 for sides 1 or
                            // -1, with +0.5 rounding to the nearest int.
                            if (side != -1) {
                                if (side == 0) {
                                    size = (int) (dependencyNode.value * constraintWidget.dimensionRatio + 0.5F);
                                } else if (side == 1) {
                                    size = (int) (dependencyNode.value / constraintWidget.dimensionRatio + 0.5F);
                                }
                            } else {
                                size = (int) (dependencyNode.value / constraintWidget.dimensionRatio + 0.5F);
                            }
                            dimensionDependency.resolve(size);
                        }
                    }
                } else {
                    // Waits while there is no parent or the parent's height is unresolved;
                    // otherwise rounds the percent, e.g. parent 500 and percent 0.3 give (int)
                    // 150.5 = 150.
                    ConstraintWidget parent = constraintWidget.parent;
                    if (parent != null) {
                        DependencyNode parentDimension = parent.verticalRun.dimension;
                        if (parentDimension.resolved) {
                            float percent = constraintWidget.matchConstraintPercentHeight;
                            dimensionDependency.resolve((int) (parentDimension.value * percent + 0.5F));
                        }
                    }
                }
            }
            DependencyNode start = this.start;
            if (start.readyToSolve) {
                DependencyNode end = this.end;
                if (end.readyToSolve) {
                    // Nothing is left to do once start, end and height are all resolved.
                    if (start.resolved && end.resolved && dimensionDependency.resolved) {
                        return;
                    }
                    if (!dimensionDependency.resolved && dimensionBehavior == matchConstraint) {
                        ConstraintWidget constraintWidget = widget;
                        // In this case the height fills exactly the gap between the first targets
                        // of start and end, margins included. Example: targets at 0 and 300 with
                        // margins 8 and -8 give start 8, end 292 and height 284.
                        if (constraintWidget.matchConstraintDefaultWidth == 0 && !constraintWidget.isInVerticalChain()) {
                            DependencyNode startTarget = (DependencyNode) start.targets.get(0);
                            DependencyNode endTarget = (DependencyNode) end.targets.get(0);
                            int startPosition = startTarget.value + start.margin;
                            int endPosition = endTarget.value + end.margin;
                            start.resolve(startPosition);
                            end.resolve(endPosition);
                            dimensionDependency.resolve(endPosition - startPosition);
                            return;
                        }
                    }
                    // matchConstraintsType 1 caps the height at the wrap value: a gap of 120 with
                    // wrapValue 80 resolves 80, while a gap of 50 resolves 50.
                    if (!dimensionDependency.resolved && dimensionBehavior == matchConstraint && matchConstraintsType == 1
                            && start.targets.size() > 0 && end.targets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) start.targets.get(0);
                        DependencyNode endTarget = (DependencyNode) end.targets.get(0);
                        int startPosition = startTarget.value + start.margin;
                        int available = endTarget.value + end.margin - startPosition;
                        int wrapValue = dimensionDependency.wrapValue;
                        if (available < wrapValue) {
                            dimensionDependency.resolve(available);
                        } else {
                            dimensionDependency.resolve(wrapValue);
                        }
                    }
                    // Positioning needs a height, so an unresolved one ends this pass until a
                    // later update.
                    if (!dimensionDependency.resolved) {
                        return;
                    }
                    if (start.targets.size() > 0 && end.targets.size() > 0) {
                        DependencyNode startTarget = (DependencyNode) start.targets.get(0);
                        DependencyNode endTarget = (DependencyNode) end.targets.get(0);
                        int startValue = startTarget.value;
                        int startPosition = start.margin + startValue;
                        int endValue = endTarget.value;
                        int endPosition = end.margin + endValue;
                        float bias = widget.verticalBiasPercent;
                        if (startTarget == endTarget) {
                            // both sides point at the same node, so center on it without margins
                            bias = 0.5F;
                        } else {
                            // With distinct targets, margins are folded into both edges before
                            // bias is applied.
                            startValue = startPosition;
                            endValue = endPosition;
                        }
                        // Start is the first edge plus the free space times bias, rounded, and end
                        // follows at start plus height. Example: edges 0 and 400, height 100 and
                        // bias 0.3 give (int) (300 * 0.3 + 0.5) = 90 for start and 190 for end.
                        start.resolve((int) ((endValue - startValue - dimensionDependency.value) * bias + (startValue + 0.5F)));
                        end.resolve(start.value + dimensionDependency.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget constraintWidget = widget;
        // Hands the top and bottom anchors to the shared centering logic of the base run.
        updateRunCenter(constraintWidget.topAnchor, constraintWidget.bottomAnchor, 1);
    }

    @Override
    public final void buildDependencies() {
        ConstraintWidget constraintWidget = widget;
        boolean measured = constraintWidget.measured;
        DimensionDependency dimensionDependency = dimension;
        // A measured widget starts with its height fixed to the measured value, which sends it
        // down the resolved branches below.
        if (measured) {
            dimensionDependency.resolve(constraintWidget.getHeight());
        }
        boolean dimensionResolved = dimensionDependency.resolved;
        ConstraintWidget.DimensionBehaviour matchParent = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        // Height still unknown: read the behaviour at index 1 of dimensionBehaviors and try to fix
        // the height now.
        if (!dimensionResolved) {
            ConstraintWidget constraintWidget2 = widget;
            dimensionBehavior = constraintWidget2.dimensionBehaviors[1];
            if (constraintWidget2.hasBaseline) {
                // This is the only place chainRun is assigned.
                chainRun = new BaselineDimension(this);
            }
            ConstraintWidget.DimensionBehaviour behaviour = dimensionBehavior;
            if (behaviour != matchConstraint) {
                if (behaviour == matchParent) {
                    ConstraintWidget parent = widget.parent;
                    // MATCH_PARENT inside a fixed-height parent: the height is the parent's height
                    // minus both margins, e.g. 600 - 16 - 24 = 560. Start and end hang off the
                    // parent's edges and no further wiring is done.
                    if (parent != null && parent.dimensionBehaviors[1] == fixed) {
                        int height = parent.getHeight() - widget.topAnchor.getMargin() - widget.bottomAnchor.getMargin();
                        WidgetRun.addTarget(start, parent.verticalRun.start, widget.topAnchor.getMargin());
                        WidgetRun.addTarget(end, parent.verticalRun.end, -widget.bottomAnchor.getMargin());
                        dimensionDependency.resolve(height);
                        return;
                    }
                }
                // FIXED uses the widget's own height; MATCH_CONSTRAINT, and MATCH_PARENT under a
                // parent whose height is not fixed, stay unresolved here.
                if (behaviour == fixed) {
                    dimensionDependency.resolve(widget.getHeight());
                }
            }
        } else if (dimensionBehavior == matchParent) {
            ConstraintWidget constraintWidget2 = widget;
            ConstraintWidget parent = constraintWidget2.parent;
            if (parent != null && parent.dimensionBehaviors[1] == fixed) {
                WidgetRun.addTarget(start, parent.verticalRun.start, constraintWidget2.topAnchor.getMargin());
                WidgetRun.addTarget(end, parent.verticalRun.end, -widget.bottomAnchor.getMargin());
                return;
            }
        }
        boolean resolvedNow = dimensionDependency.resolved;
        DependencyNode centerAnchor = this.centerAnchor;
        // A known height on a measured widget links the edges with fixed offsets and returns
        // before the generic wiring below. A known height on a widget that is not measured falls
        // through to that wiring.
        if (resolvedNow) {
            ConstraintWidget constraintWidget2 = widget;
            if (constraintWidget2.measured) {
                ConstraintAnchor[] anchors = constraintWidget2.anchors;
                ConstraintAnchor topAnchor = anchors[2];
                ConstraintAnchor topTarget = topAnchor.target;
                // Both vertical anchors connected: a widget in a vertical chain only gets its
                // margins stored on start and end. Otherwise each edge follows its own target, and
                // both edges are flagged to delegate their updates to this run.
                if (topTarget != null && anchors[3].target != null) {
                    if (constraintWidget2.isInVerticalChain()) {
                        start.margin = widget.anchors[2].getMargin();
                        end.margin = -widget.anchors[3].getMargin();
                    } else {
                        DependencyNode startTarget = WidgetRun.getTarget(widget.anchors[2]);
                        if (startTarget != null) {
                            WidgetRun.addTarget(start, startTarget, widget.anchors[2].getMargin());
                        }
                        DependencyNode endTarget = WidgetRun.getTarget(widget.anchors[3]);
                        if (endTarget != null) {
                            WidgetRun.addTarget(end, endTarget, -widget.anchors[3].getMargin());
                        }
                        start.delegateToWidgetRun = true;
                        end.delegateToWidgetRun = true;
                    }
                    ConstraintWidget constraintWidget3 = widget;
                    if (constraintWidget3.hasBaseline) {
                        WidgetRun.addTarget(centerAnchor, start, constraintWidget3.baselineDistance);
                    }
                    return;
                }
                // Only the top is connected: end is start plus the known height.
                if (topTarget != null) {
                    DependencyNode target = WidgetRun.getTarget(topAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(start, target, widget.anchors[2].getMargin());
                        WidgetRun.addTarget(end, start, dimensionDependency.value);
                        ConstraintWidget constraintWidget3 = widget;
                        if (constraintWidget3.hasBaseline) {
                            WidgetRun.addTarget(centerAnchor, start, constraintWidget3.baselineDistance);
                            return;
                        }
                    }
                    return;
                }
                ConstraintAnchor bottomAnchor = anchors[3];
                // Only the bottom is connected: start is end minus the known height, and the
                // baseline link is added even when the bottom target node is null.
                if (bottomAnchor.target != null) {
                    DependencyNode target = WidgetRun.getTarget(bottomAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(end, target, -widget.anchors[3].getMargin());
                        WidgetRun.addTarget(start, end, -dimensionDependency.value);
                    }
                    ConstraintWidget constraintWidget3 = widget;
                    if (constraintWidget3.hasBaseline) {
                        WidgetRun.addTarget(centerAnchor, start, constraintWidget3.baselineDistance);
                    }
                    return;
                }
                ConstraintAnchor baselineAnchor = anchors[4];
                // Only the baseline is connected: centerAnchor sits on the target, start sits
                // baselineDistance above it and end is start plus the height.
                if (baselineAnchor.target != null) {
                    DependencyNode target = WidgetRun.getTarget(baselineAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(centerAnchor, target, 0);
                        WidgetRun.addTarget(start, centerAnchor, -widget.baselineDistance);
                        WidgetRun.addTarget(end, start, dimensionDependency.value);
                    }
                    return;
                }
                // No vertical anchor connected: a widget that is not a Callback5, has a parent and
                // has no center connection is placed at its Y offset from the parent's start.
                if (!(constraintWidget2 instanceof Callback5) && constraintWidget2.parent != null
                        && constraintWidget2.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
                    ConstraintWidget constraintWidget3 = widget;
                    WidgetRun.addTarget(start, constraintWidget3.parent.verticalRun.start, constraintWidget3.getY());
                    WidgetRun.addTarget(end, start, dimensionDependency.value);
                    ConstraintWidget constraintWidget4 = widget;
                    if (constraintWidget4.hasBaseline) {
                        WidgetRun.addTarget(centerAnchor, start, constraintWidget4.baselineDistance);
                        return;
                    }
                }
                return;
            }
        }
        // Height unknown with MATCH_CONSTRAINT: percent mode 2 waits on the parent's height and
        // ratio mode 3 waits on this widget's own width. Each link is recorded in both directions,
        // and start and end are added as dependents of the height.
        if (!resolvedNow && dimensionBehavior == matchConstraint) {
            ConstraintWidget constraintWidget2 = widget;
            int defaultHeight = constraintWidget2.matchConstraintDefaultHeight;
            if (defaultHeight != 2) {
                // The ratio link is made only outside a vertical chain and only when
                // matchConstraintDefaultWidth is not also 3.
                if (defaultHeight == 3 && !constraintWidget2.isInVerticalChain()) {
                    ConstraintWidget constraintWidget3 = widget;
                    if (constraintWidget3.matchConstraintDefaultWidth != 3) {
                        DependencyNode horizontalDimension = constraintWidget3.horizontalRun.dimension;
                        dimensionDependency.targets.add(horizontalDimension);
                        horizontalDimension.dependencies.add(dimensionDependency);
                        dimensionDependency.delegateToWidgetRun = true;
                        dimensionDependency.dependencies.add(start);
                        dimensionDependency.dependencies.add(end);
                    }
                }
            } else {
                ConstraintWidget parent = constraintWidget2.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    dimensionDependency.targets.add(parentDimension);
                    parentDimension.dependencies.add(dimensionDependency);
                    dimensionDependency.delegateToWidgetRun = true;
                    dimensionDependency.dependencies.add(start);
                    dimensionDependency.dependencies.add(end);
                }
            }
        } else {
            // Otherwise this run is registered as a dependent of its own dimension node.
            dimensionDependency.addDependency(this);
        }
        ConstraintWidget constraintWidget2 = widget;
        ConstraintAnchor[] anchors = constraintWidget2.anchors;
        ConstraintAnchor topAnchor = anchors[2];
        ConstraintAnchor topTarget = topAnchor.target;
        // Generic wiring for later solving. With both anchors connected and the widget outside a
        // chain, the run registers on both target nodes and becomes a CENTER run.
        if (topTarget != null && anchors[3].target != null) {
            if (constraintWidget2.isInVerticalChain()) {
                start.margin = widget.anchors[2].getMargin();
                end.margin = -widget.anchors[3].getMargin();
            } else {
                DependencyNode startTarget = WidgetRun.getTarget(widget.anchors[2]);
                DependencyNode endTarget = WidgetRun.getTarget(widget.anchors[3]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                this.runType = WidgetRun.RunType.CENTER;
            }
            if (widget.hasBaseline) {
                addDimensionTarget(centerAnchor, start, 1, chainRun);
            }
        } else if (topTarget != null) {
            DependencyNode target = WidgetRun.getTarget(topAnchor);
            if (target != null) {
                WidgetRun.addTarget(start, target, widget.anchors[2].getMargin());
                // Counterpart of the resolved-branch link: end follows start, but the offset comes
                // from the dimension node instead of a fixed value.
                addDimensionTarget(end, start, 1, dimensionDependency);
                if (widget.hasBaseline) {
                    addDimensionTarget(centerAnchor, start, 1, chainRun);
                }
                // A MATCH_CONSTRAINT height with a positive ratio whose width is also
                // MATCH_CONSTRAINT waits on the horizontal dimension, and updateDelegate routes
                // that update to this run.
                if (dimensionBehavior == matchConstraint) {
                    ConstraintWidget constraintWidget3 = widget;
                    if (constraintWidget3.dimensionRatio > 0.0F) {
                        WidgetRun horizontalRun = constraintWidget3.horizontalRun;
                        if (horizontalRun.dimensionBehavior == matchConstraint) {
                            horizontalRun.dimension.dependencies.add(dimensionDependency);
                            dimensionDependency.targets.add(widget.horizontalRun.dimension);
                            dimensionDependency.updateDelegate = this;
                        }
                    }
                }
            }
        } else {
            ConstraintAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                DependencyNode target = WidgetRun.getTarget(bottomAnchor);
                if (target != null) {
                    WidgetRun.addTarget(end, target, -widget.anchors[3].getMargin());
                    // The mirror of the top-only case: start follows end through the dimension
                    // node with factor -1.
                    addDimensionTarget(start, end, -1, dimensionDependency);
                    if (widget.hasBaseline) {
                        addDimensionTarget(centerAnchor, start, 1, chainRun);
                    }
                }
            } else {
                ConstraintAnchor baselineAnchor = anchors[4];
                if (baselineAnchor.target != null) {
                    DependencyNode target = WidgetRun.getTarget(baselineAnchor);
                    if (target != null) {
                        WidgetRun.addTarget(centerAnchor, target, 0);
                        // Baseline-only wiring: start follows centerAnchor through chainRun, and
                        // end follows start through the height.
                        addDimensionTarget(start, centerAnchor, -1, chainRun);
                        addDimensionTarget(end, start, 1, dimensionDependency);
                    }
                } else if (!(constraintWidget2 instanceof Callback5)) {
                    ConstraintWidget parent = constraintWidget2.parent;
                    if (parent != null) {
                        // An unconnected widget hangs off the parent's start at its Y offset, with
                        // the same ratio link as the top-only case.
                        WidgetRun.addTarget(start, parent.verticalRun.start, constraintWidget2.getY());
                        addDimensionTarget(end, start, 1, dimensionDependency);
                        if (widget.hasBaseline) {
                            addDimensionTarget(centerAnchor, start, 1, chainRun);
                        }
                        if (dimensionBehavior == matchConstraint) {
                            ConstraintWidget constraintWidget3 = widget;
                            if (constraintWidget3.dimensionRatio > 0.0F) {
                                WidgetRun horizontalRun = constraintWidget3.horizontalRun;
                                if (horizontalRun.dimensionBehavior == matchConstraint) {
                                    horizontalRun.dimension.dependencies.add(dimensionDependency);
                                    dimensionDependency.targets.add(widget.horizontalRun.dimension);
                                    dimensionDependency.updateDelegate = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A dimension node with no targets has nothing to wait for, so it is marked ready at once.
        if (dimensionDependency.targets.size() == 0) {
            dimensionDependency.readyToSolve = true;
        }
    }

    public final void clearRuns() {
        // Clears start, end and centerAnchor and marks them, the run and the dimension unresolved.
        // Unlike reset, it keeps runGroup and does not clear the dimension node.
        resolved = false;
        DependencyNode dependencyNode = this.start;
        dependencyNode.clear();
        dependencyNode.resolved = false;
        DependencyNode dependencyNode2 = this.end;
        dependencyNode2.clear();
        dependencyNode2.resolved = false;
        DependencyNode dependencyNode3 = this.centerAnchor;
        dependencyNode3.clear();
        dependencyNode3.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final boolean isDimensionFixed() {
        // MATCH_CONSTRAINT counts as fixed only when matchConstraintDefaultHeight is 0; every
        // other behaviour counts as fixed.
        if (dimensionBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            return this.widget.matchConstraintDefaultHeight == 0;
        }
        return true;
    }

    @Override
    public final void reset() {
        // Drops the run's group and clears all four nodes, the dimension node included.
        runGroup = null;
        this.start.clear();
        this.end.clear();
        this.centerAnchor.clear();
        this.dimension.clear();
        resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.debugName;
    }

    @Override
    public final void updateWidgetStart() {
        ConstraintWidget constraintWidget;
        int i;
        // positionY is written only once start is resolved; otherwise it keeps its previous value.
        if (this.start.resolved) {
            constraintWidget = this.widget;
            i = this.start.value;
        } else {
            return;
        }
        constraintWidget.positionY = i;
    }
}
