/*
 * Solves the horizontal axis of one ConstraintWidget in a dependency graph made of start, end and
 * dimension nodes. computeRun runs first: it settles widths known up front, such as measured,
 * FIXED or MATCH_PARENT widths, and wires the three nodes to the parent's run, to anchor targets
 * or to the widget's verticalRun. apply is then called with a Dependency as nodes update, and
 * tries to derive a MATCH_CONSTRAINT width and place start and end. Ratio sizing couples this run
 * to verticalRun, so both dimensions can be resolved together. applyStart copies the result into
 * widget.x, and reset or clearDependencies drop resolved state before another solve.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends WidgetRun {
    /**
     * Scratch output for computeDimensions: slot 0 receives the width and slot 1 the height. All
     * instances share it, and it is read right after each call.
     */
    public static final int[] sizeBuffer = new int[2];

    @Override
    public final void reset() {
        // Unlike clearDependencies, this also nulls resolver and fully clears the dimension node
        // instead of only its resolved flag.
        this.resolver = null;
        this.start.clear();
        this.end.clear();
        this.dimension.clear();
        this.solved = false;
    }

    @Override
    public final void apply(Dependency dependency) {
        // A run whose type has ordinal 3 skips sizing here and is placed by applyCenter on the
        // widget's left and right anchors at the end of the method.
        if (this.type.ordinal() != 3) {
            DimensionDependency dimension = this.dimension;
            boolean resolved = dimension.resolved;
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            DependencyNode start = this.start;
            DependencyNode end = this.end;
            // This is a labeled block so that the vertical-anchor ratio cases can break out to the
            // positioning step below without returning from apply.
            computeSize: {
                // A width is derived here only while it is unresolved and the behaviour cached by
                // computeRun is MATCH_CONSTRAINT. Any other case goes straight to positioning.
                if (!resolved && this.behaviour == matchConstraint) {
                    ConstraintWidget widget = this.widget;
                    int matchDefault = widget.matchConstraintDefaultWidth;
                    // Default 2 takes the percent branch at the bottom and default 3 the ratio
                    // branch. Any other default leaves the width to the spread and wrap rules in
                    // the positioning step.
                    if (matchDefault != 2) {
                        if (matchDefault == 3) {
                            int otherDefault = widget.matchConstraintDefaultHeight;
                            // A height default of 0 or 3 sends control to the anchor-based else
                            // branch, which may solve width and height together. Any other height
                            // default reads the vertical run's current dimension value.
                            if (otherDefault != 0 && otherDefault != 3) {
                                // Width follows the already known height through the ratio
                                int side = widget.dimensionRatioSide;
                                int size;
                                // Sides -1 and 1 multiply the height by the ratio, side 0 divides
                                // it, and any other side resolves width 0. E.g. height 100 and
                                // ratio 1.5 give 150 for side 1, and (int)(66.67 + 0.5) = 67 for
                                // side 0.
                                if (side != -1) {
                                    if (side == 0) {
                                        size = (int) (widget.verticalRun.dimension.value / widget.dimensionRatio + 0.5F);
                                    } else if (side != 1) {
                                        size = 0;
                                    } else {
                                        size = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + 0.5F);
                                    }
                                } else {
                                    size = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + 0.5F);
                                }
                                dimension.resolve(size);
                            } else {
                                WidgetRun verticalRun = widget.verticalRun;
                                DependencyNode top = verticalRun.start;
                                DependencyNode bottom = verticalRun.end;
                                boolean hasLeft = widget.leftAnchor.target != null;
                                boolean hasTop = widget.topAnchor.target != null;
                                boolean hasRight = widget.rightAnchor.target != null;
                                boolean hasBottom = widget.bottomAnchor.target != null;
                                int side = widget.dimensionRatioSide;
                                // With all four anchors connected, both sizes come from
                                // computeDimensions over a horizontal and a vertical span. Three
                                // sources for the span ends are tried in turn, depending on which
                                // nodes are already resolved.
                                if (hasLeft && hasTop && hasRight && hasBottom) {
                                    float ratio = widget.dimensionRatio;
                                    int[] buffer = sizeBuffer;
                                    // The vertical ends are resolved, so they are used directly
                                    // with the horizontal targets. The method returns here even if
                                    // the horizontal targets are not yet ready, so the later cases
                                    // never run in this state.
                                    if (top.resolved && bottom.resolved) {
                                        if (start.readyToSolve && end.readyToSolve) {
                                            // Each bound is the first target's value offset by
                                            // that node's margin: added for start and top,
                                            // subtracted for end and bottom.
                                            computeDimensions(buffer, ((DependencyNode) start.targets.get(0)).value + start.margin,
                                                    ((DependencyNode) end.targets.get(0)).value - end.margin, top.value + top.margin,
                                                    bottom.value - bottom.margin, ratio, side);
                                            dimension.resolve(buffer[0]);
                                            this.widget.verticalRun.dimension.resolve(buffer[1]);
                                        }
                                        return;
                                    }
                                    ArrayList topTargets = top.targets;
                                    // The horizontal ends are resolved, so the vertical bounds
                                    // come from the top and bottom targets, which must both be
                                    // ready.
                                    if (start.resolved && end.resolved) {
                                        if (!top.readyToSolve || !bottom.readyToSolve) {
                                            return;
                                        }
                                        computeDimensions(buffer, start.value + start.margin, end.value - end.margin,
                                                ((DependencyNode) topTargets.get(0)).value + top.margin,
                                                ((DependencyNode) bottom.targets.get(0)).value - bottom.margin, ratio, side);
                                        dimension.resolve(buffer[0]);
                                        this.widget.verticalRun.dimension.resolve(buffer[1]);
                                    }
                                    // In the last case every bound comes from a target, so all
                                    // four nodes must be ready to solve. Otherwise the method
                                    // waits for a later call.
                                    if (!start.readyToSolve || !end.readyToSolve || !top.readyToSolve || !bottom.readyToSolve) {
                                        return;
                                    }
                                    computeDimensions(buffer, ((DependencyNode) start.targets.get(0)).value + start.margin,
                                            ((DependencyNode) end.targets.get(0)).value - end.margin,
                                            ((DependencyNode) topTargets.get(0)).value + top.margin,
                                            ((DependencyNode) bottom.targets.get(0)).value - bottom.margin, ratio, side);
                                    dimension.resolve(buffer[0]);
                                    this.widget.verticalRun.dimension.resolve(buffer[1]);
                                } else if (hasLeft && hasRight) {
                                    if (!start.readyToSolve || !end.readyToSolve) {
                                        return;
                                    }
                                    float ratio = widget.dimensionRatio;
                                    int left = ((DependencyNode) start.targets.get(0)).value + start.margin;
                                    int right = ((DependencyNode) end.targets.get(0)).value - end.margin;
                                    // Side 1 divides the width by the ratio, sides -1 and 0
                                    // multiply it, and other sides resolve nothing. If clamping
                                    // changes the height, the width is rebuilt from the clamped
                                    // height so the ratio holds. E.g. width 200, ratio 2, side 1:
                                    // height is 100; if that clamps to 80, the width becomes 160.
                                    if (side != -1 && side != 0) {
                                        if (side == 1) {
                                            int width = clampDimension(right - left, 0);
                                            int height = (int) (width / ratio + 0.5F);
                                            int clampedHeight = clampDimension(height, 1);
                                            dimension.resolve(height != clampedHeight ? (int) (clampedHeight * ratio + 0.5F) : width);
                                            this.widget.verticalRun.dimension.resolve(clampedHeight);
                                        }
                                    } else {
                                        int width = clampDimension(right - left, 0);
                                        int height = (int) (width * ratio + 0.5F);
                                        int clampedHeight = clampDimension(height, 1);
                                        dimension.resolve(height != clampedHeight ? (int) (clampedHeight / ratio + 0.5F) : width);
                                        this.widget.verticalRun.dimension.resolve(clampedHeight);
                                    }
                                } else if (hasTop && hasBottom) {
                                    if (!top.readyToSolve || !bottom.readyToSolve) {
                                        return;
                                    }
                                    float ratio = widget.dimensionRatio;
                                    int topValue = ((DependencyNode) top.targets.get(0)).value + top.margin;
                                    int bottomValue = ((DependencyNode) bottom.targets.get(0)).value - bottom.margin;
                                    // Side 0 multiplies the height by the ratio and breaks out.
                                    // Side 1 and side -1 reach the division below, and any other
                                    // side breaks out with nothing resolved.
                                    if (side != -1) {
                                        if (side == 0) {
                                            int height = clampDimension(bottomValue - topValue, 1);
                                            int width = (int) (height * ratio + 0.5F);
                                            int clampedWidth = clampDimension(width, 0);
                                            // If clamping changed the width, the height is
                                            // recomputed from the clamped width so the pair keeps
                                            // the ratio. Otherwise the height stays at its span
                                            // value.
                                            int resolvedHeight = width != clampedWidth ? (int) (clampedWidth / ratio + 0.5F) : height;
                                            dimension.resolve(clampedWidth);
                                            this.widget.verticalRun.dimension.resolve(resolvedHeight);
                                            break computeSize;
                                        }
                                        if (side != 1) {
                                            break computeSize;
                                        }
                                    }
                                    int height = clampDimension(bottomValue - topValue, 1);
                                    int width = (int) (height / ratio + 0.5F);
                                    int clampedWidth = clampDimension(width, 0);
                                    int resolvedHeight = width != clampedWidth ? (int) (clampedWidth * ratio + 0.5F) : height;
                                    dimension.resolve(clampedWidth);
                                    this.widget.verticalRun.dimension.resolve(resolvedHeight);
                                }
                            }
                        }
                    } else {
                        // Width is a percentage of the parent's width
                        ConstraintWidget parent = widget.parent;
                        // Without a parent, or before the parent's width is resolved, this width
                        // stays unresolved here.
                        if (parent != null) {
                            DependencyNode parentWidth = parent.horizontalRun.dimension;
                            if (parentWidth.resolved) {
                                float percent = widget.matchConstraintPercentWidth;
                                // E.g. a parent 400 wide with percent 0.25 gives (int)(100 + 0.5)
                                // = 100.
                                dimension.resolve((int) (parentWidth.value * percent + 0.5F));
                            }
                        }
                    }
                }
            }
            // Positioning needs both horizontal targets ready to solve. Nothing is left to do once
            // start, end and dimension are all resolved.
            if (start.readyToSolve && end.readyToSolve) {
                if (start.resolved && end.resolved && dimension.resolved) {
                    return;
                }
                if (!dimension.resolved && this.behaviour == matchConstraint) {
                    ConstraintWidget widget = this.widget;
                    // Default 0 outside a horizontal chain spreads the widget. Start and end take
                    // their targets plus margins, and the width is their difference, e.g. 10 and
                    // 250 give 240.
                    if (widget.matchConstraintDefaultWidth == 0 && !widget.isInHorizontalChain()) {
                        DependencyNode startTarget = (DependencyNode) start.targets.get(0);
                        DependencyNode endTarget = (DependencyNode) end.targets.get(0);
                        int startValue = startTarget.value + start.margin;
                        int endValue = endTarget.value + end.margin;
                        start.resolve(startValue);
                        end.resolve(endValue);
                        dimension.resolve(endValue - startValue);
                        return;
                    }
                }
                // matchConstraintsType 1 takes the smaller of the span and dimension.wrapValue,
                // raises it to matchConstraintMinWidth, and caps it at matchConstraintMaxWidth
                // only when that max is positive. E.g. span 300, wrap 120, min 50, max 100 gives
                // 100.
                if (!dimension.resolved && this.behaviour == matchConstraint && this.matchConstraintsType == 1
                        && start.targets.size() > 0 && end.targets.size() > 0) {
                    DependencyNode startTarget = (DependencyNode) start.targets.get(0);
                    DependencyNode endTarget = (DependencyNode) end.targets.get(0);
                    int startValue = startTarget.value + start.margin;
                    int available = Math.min(endTarget.value + end.margin - startValue, dimension.wrapValue);
                    ConstraintWidget widget = this.widget;
                    int maxWidth = widget.matchConstraintMaxWidth;
                    int size = Math.max(widget.matchConstraintMinWidth, available);
                    dimension.resolve(maxWidth > 0 ? Math.min(maxWidth, size) : size);
                }
                // Start and end can only be placed once the width is known.
                if (!dimension.resolved) {
                    return;
                }
                DependencyNode startTarget = (DependencyNode) start.targets.get(0);
                DependencyNode endTarget = (DependencyNode) end.targets.get(0);
                int startPosition = startTarget.value;
                int startWithMargin = start.margin + startPosition;
                int endPosition = endTarget.value;
                int endWithMargin = end.margin + endPosition;
                float bias = this.widget.horizontalBias;
                // When both sides target the same node, the widget centres on that point: the bias
                // becomes 0.5 and the margins are ignored. Otherwise the margined positions and
                // horizontalBias are used.
                if (startTarget == endTarget) {
                    bias = 0.5F;
                } else {
                    startPosition = startWithMargin;
                    endPosition = endWithMargin;
                }
                // The free space (span minus width) is split by the bias and rounded. E.g. span
                // 0..300, width 100 and bias 0.5 give start (int)100.5 = 100 and end 200.
                start.resolve((int) ((endPosition - startPosition - dimension.value) * bias + (startPosition + 0.5F)));
                end.resolve(start.value + dimension.value);
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        applyCenter(widget.leftAnchor, widget.rightAnchor, 0);
    }

    @Override
    public final void applyStart() {
        DependencyNode start = this.start;
        // Only a resolved start is copied to widget.x; otherwise x keeps its previous value.
        if (start.resolved) {
            this.widget.x = start.value;
        }
    }

    @Override
    public final void computeRun() {
        ConstraintWidget widget = this.widget;
        boolean measured = widget.measured;
        DimensionDependency dimension = this.dimension;
        // A measured widget's width is taken as final before its behaviour is looked at.
        if (measured) {
            dimension.resolve(widget.getWidth());
        }
        boolean resolved = dimension.resolved;
        ConstraintWidget.DimensionBehaviour matchParent = ConstraintWidget.DimensionBehaviour.MATCH_PARENT;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        ConstraintWidget.DimensionBehaviour fixed = ConstraintWidget.DimensionBehaviour.FIXED;
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        // While the width is unknown, dimensionBehaviors[0] is cached in this.behaviour, which
        // apply and isResolvable read later.
        if (!resolved) {
            ConstraintWidget current = this.widget;
            ConstraintWidget.DimensionBehaviour behaviour = current.dimensionBehaviors[0];
            this.behaviour = behaviour;
            if (behaviour != matchConstraint) {
                if (behaviour == matchParent) {
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        ConstraintWidget.DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
                        // MATCH_PARENT inside a FIXED or MATCH_PARENT parent takes the parent
                        // width minus both margins, e.g. 400 - 16 - 16 = 368. Start and end are
                        // tied to the parent's run, with the right margin negated for the end.
                        if (parentBehaviour == fixed || parentBehaviour == matchParent) {
                            int width = parent.getWidth() - this.widget.leftAnchor.getMargin() - this.widget.rightAnchor.getMargin();
                            WidgetRun.connect(start, parent.horizontalRun.start, this.widget.leftAnchor.getMargin());
                            WidgetRun.connect(end, parent.horizontalRun.end, -this.widget.rightAnchor.getMargin());
                            dimension.resolve(width);
                            return;
                        }
                    }
                }
                // A FIXED width is known now. MATCH_CONSTRAINT stays unresolved so that apply can
                // derive it.
                if (behaviour == fixed) {
                    dimension.resolve(current.getWidth());
                }
            }
        } else if (this.behaviour == matchParent) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null) {
                ConstraintWidget.DimensionBehaviour parentBehaviour = parent.dimensionBehaviors[0];
                if (parentBehaviour == fixed || parentBehaviour == matchParent) {
                    WidgetRun.connect(start, parent.horizontalRun.start, current.leftAnchor.getMargin());
                    WidgetRun.connect(end, parent.horizontalRun.end, -this.widget.rightAnchor.getMargin());
                    return;
                }
            }
        }
        if (dimension.resolved) {
            ConstraintWidget current = this.widget;
            // A measured widget with a known width has its edges wired straight to their targets,
            // and the method returns without the MATCH_CONSTRAINT edges below.
            if (current.measured) {
                ConstraintAnchor[] anchors = current.anchors;
                ConstraintAnchor leftAnchor = anchors[0];
                ConstraintAnchor leftTarget = leftAnchor.target;
                // When anchors[0] and anchors[1] are both connected, a chain member only stores
                // its margins. Otherwise each side is connected to its target and both nodes are
                // flagged delegateToWidgetRun.
                if (leftTarget != null && anchors[1].target != null) {
                    if (current.isInHorizontalChain()) {
                        start.margin = this.widget.anchors[0].getMargin();
                        end.margin = -this.widget.anchors[1].getMargin();
                        return;
                    }
                    DependencyNode startTarget = WidgetRun.targetNode(this.widget.anchors[0]);
                    if (startTarget != null) {
                        WidgetRun.connect(start, startTarget, this.widget.anchors[0].getMargin());
                    }
                    DependencyNode endTarget = WidgetRun.targetNode(this.widget.anchors[1]);
                    if (endTarget != null) {
                        WidgetRun.connect(end, endTarget, -this.widget.anchors[1].getMargin());
                    }
                    start.delegateToWidgetRun = true;
                    end.delegateToWidgetRun = true;
                    return;
                }
                // With only anchors[0] connected, start follows its target and end sits
                // dimension.value after start.
                if (leftTarget != null) {
                    DependencyNode target = WidgetRun.targetNode(leftAnchor);
                    if (target != null) {
                        WidgetRun.connect(start, target, this.widget.anchors[0].getMargin());
                        WidgetRun.connect(end, start, dimension.value);
                    }
                    return;
                }
                ConstraintAnchor rightAnchor = anchors[1];
                // With only anchors[1] connected, end follows its target and start sits
                // dimension.value before end.
                if (rightAnchor.target != null) {
                    DependencyNode target = WidgetRun.targetNode(rightAnchor);
                    if (target != null) {
                        WidgetRun.connect(end, target, -this.widget.anchors[1].getMargin());
                        WidgetRun.connect(start, end, -dimension.value);
                    }
                    return;
                }
                // An unconnected non-Guideline child with no CENTER connection is placed getX()
                // from the parent run's start.
                if (!(current instanceof Guideline) && current.parent != null
                        && current.getAnchor(ConstraintAnchor.Type.CENTER).target == null) {
                    ConstraintWidget positioned = this.widget;
                    WidgetRun.connect(start, positioned.parent.horizontalRun.start, positioned.getX());
                    WidgetRun.connect(end, start, dimension.value);
                }
                return;
            }
        }
        if (this.behaviour == matchConstraint) {
            ConstraintWidget current = this.widget;
            int matchDefault = current.matchConstraintDefaultWidth;
            if (matchDefault != 2) {
                if (matchDefault == 3) {
                    // With a ratio on both axes, this run claims the run field of its own nodes
                    // and of the vertical run's nodes. It then links the two dimensions according
                    // to which chain, if any, the widget is in.
                    if (current.matchConstraintDefaultHeight == 3) {
                        start.run = this;
                        end.run = this;
                        WidgetRun verticalRun = current.verticalRun;
                        verticalRun.start.run = this;
                        verticalRun.end.run = this;
                        dimension.run = this;
                        // In a vertical chain, this dimension lists the vertical dimension, start
                        // and end as targets, and each of them lists this dimension as a
                        // dependency.
                        if (current.isInVerticalChain()) {
                            dimension.targets.add(this.widget.verticalRun.dimension);
                            this.widget.verticalRun.dimension.dependencies.add(dimension);
                            WidgetRun run = this.widget.verticalRun;
                            run.dimension.run = this;
                            dimension.targets.add(run.start);
                            dimension.targets.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependencies.add(dimension);
                            this.widget.verticalRun.end.dependencies.add(dimension);
                        } else if (this.widget.isInHorizontalChain()) {
                            this.widget.verticalRun.dimension.targets.add(dimension);
                            dimension.dependencies.add(this.widget.verticalRun.dimension);
                        } else {
                            this.widget.verticalRun.dimension.targets.add(dimension);
                        }
                    } else {
                        // For a width-only ratio, the width waits on the vertical dimension. Start
                        // and end in turn list the width as a target.
                        DependencyNode verticalDimension = current.verticalRun.dimension;
                        dimension.targets.add(verticalDimension);
                        verticalDimension.dependencies.add(dimension);
                        this.widget.verticalRun.start.dependencies.add(dimension);
                        this.widget.verticalRun.end.dependencies.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dimension.dependencies.add(start);
                        dimension.dependencies.add(end);
                        start.targets.add(dimension);
                        end.targets.add(dimension);
                    }
                }
            } else {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    dimension.targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dimension.dependencies.add(start);
                    dimension.dependencies.add(end);
                }
            }
        }
        // This edge wiring is for widths not settled by measurement. connectWithDimension offsets
        // an edge by the dimension node, so it can follow the width once that resolves.
        ConstraintWidget current = this.widget;
        ConstraintAnchor[] anchors = current.anchors;
        ConstraintAnchor leftAnchor = anchors[0];
        ConstraintAnchor leftTarget = leftAnchor.target;
        // When both sides are connected outside a chain, this run is added as a dependency of each
        // target and its type is set to CENTER.
        if (leftTarget != null && anchors[1].target != null) {
            if (current.isInHorizontalChain()) {
                start.margin = this.widget.anchors[0].getMargin();
                end.margin = -this.widget.anchors[1].getMargin();
            } else {
                DependencyNode startTarget = WidgetRun.targetNode(this.widget.anchors[0]);
                DependencyNode endTarget = WidgetRun.targetNode(this.widget.anchors[1]);
                if (startTarget != null) {
                    startTarget.addDependency(this);
                }
                if (endTarget != null) {
                    endTarget.addDependency(this);
                }
                this.type = WidgetRun.RunType.CENTER;
            }
        } else if (leftTarget != null) {
            DependencyNode target = WidgetRun.targetNode(leftAnchor);
            if (target != null) {
                WidgetRun.connect(start, target, this.widget.anchors[0].getMargin());
                // Factor 1 places end one width after start; the mirrored case below uses -1 to
                // place start one width before end.
                connectWithDimension(end, start, 1, dimension);
            }
        } else {
            ConstraintAnchor rightAnchor = anchors[1];
            if (rightAnchor.target != null) {
                DependencyNode target = WidgetRun.targetNode(rightAnchor);
                if (target != null) {
                    WidgetRun.connect(end, target, -this.widget.anchors[1].getMargin());
                    connectWithDimension(start, end, -1, dimension);
                }
            } else if (!(current instanceof Guideline)) {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    WidgetRun.connect(start, parent.horizontalRun.start, current.getX());
                    connectWithDimension(end, start, 1, dimension);
                }
            }
        }
    }

    @Override
    public final boolean isResolvable() {
        // Within MATCH_CONSTRAINT, only default 0 counts as resolvable; every other behaviour
        // returns true.
        if (this.behaviour == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
            if (this.widget.matchConstraintDefaultWidth == 0) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Unlike reset, this keeps resolver and the dimension's contents and clears only the
     * dimension's resolved flag. Start and end are cleared and marked unresolved.
     */
    public final void clearDependencies() {
        this.solved = false;
        DependencyNode start = this.start;
        start.clear();
        start.resolved = false;
        DependencyNode end = this.end;
        end.clear();
        end.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }

    /**
     * Fits a box of the given ratio into the spans, writing the width to result[0] and the height
     * to result[1]. Sides other than -1, 0 and 1 leave result unchanged.
     */
    public static void computeDimensions(int[] result, int startX, int endX, int startY, int endY, float ratio, int side) {
        int width = endX - startX;
        int height = endY - startY;
        switch (side) {
            // First the full height is tried with width = height * ratio, then the full width with
            // height = width / ratio. If both overflow, result is unchanged. E.g. spans 300 by 100
            // with ratio 2 give 200 by 100.
            case -1:
                int ratioWidth = (int) ((((float) height) * ratio) + 0.5f);
                int ratioHeight = (int) ((((float) width) / ratio) + 0.5f);
                if (ratioWidth <= width) {
                    result[0] = ratioWidth;
                    result[1] = height;
                    return;
                } else if (ratioHeight <= height) {
                    result[0] = width;
                    result[1] = ratioHeight;
                    return;
                } else {
                    return;
                }
            case 0:
                result[0] = (int) ((((float) height) * ratio) + 0.5f);
                result[1] = height;
                return;
            // Side 0 keeps the height and side 1 keeps the width; in both cases the other size is
            // the kept one times the ratio, rounded.
            case 1:
                result[0] = width;
                result[1] = (int) ((((float) width) * ratio) + 0.5f);
                return;
            default:
                return;
        }
    }

    public HorizontalRun(ConstraintWidget widget) {
        super(widget);
    }
}
