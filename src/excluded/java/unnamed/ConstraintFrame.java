/*
 * Lays out only its first widget: addToSolver centers it by tying all four of its sides to this
 * frame with 0.5 biases, and onBoundsChanged sizes the frame from padding plus that widget's size
 * under the given width and height modes.
 */
package unnamed;

public final class ConstraintFrame extends ConstraintLayoutBase {
    @Override
    public final void addToSolver(SolverSystem solverSystem, boolean z) {
        super.addToSolver(solverSystem, z);
        if (this.widgetCount > 0) {
            LayoutWidget widget = this.widgets[0];
            // Existing anchors are cleared first, so only the four connections below constrain the
            // widget.
            widget.resetAnchors();
            widget.horizontalBias = 0.5f;
            widget.verticalBias = 0.5f;
            WidgetAnchor.Side side = WidgetAnchor.Side.LEFT;
            widget.connect(side, this, side, 0);
            WidgetAnchor.Side side2 = WidgetAnchor.Side.RIGHT;
            widget.connect(side2, this, side2, 0);
            WidgetAnchor.Side side3 = WidgetAnchor.Side.TOP;
            widget.connect(side3, this, side3, 0);
            WidgetAnchor.Side side4 = WidgetAnchor.Side.BOTTOM;
            widget.connect(side4, this, side4, 0);
        }
    }

    @Override
    public final void onBoundsChanged(int widthMode, int width, int heightMode, int height) {
        int max;
        int max2;
        int width2 = this.paddingLeft + this.paddingRight;
        int height2 = this.paddingTop + this.paddingBottom;
        int i = this.widgetCount;
        if (i > 0) {
            width2 += this.widgets[0].getWidth();
            height2 += this.widgets[0].getHeight();
        }
        // The wanted size is padding plus the first widget's size, and never less than the
        // minimum.
        int max3 = Math.max(this.minWidth, width2);
        int max4 = Math.max(this.minHeight, height2);
        // Mode 1073741824 takes the given width as it is, Integer.MIN_VALUE caps the wanted width
        // at it, 0 keeps the wanted width, and any other mode gives 0. For example, padding 20
        // plus a 100-wide widget wants 120, which Integer.MIN_VALUE with width 100 cuts to 100.
        if (widthMode != 1073741824) {
            if (widthMode == Integer.MIN_VALUE) {
                max = Math.min(max3, width);
            } else if (widthMode != 0) {
                max = 0;
            } else {
                max = max3;
            }
        } else {
            max = width;
        }
        if (heightMode != 1073741824) {
            if (heightMode == Integer.MIN_VALUE) {
                max2 = Math.min(max4, height);
            } else if (heightMode != 0) {
                max2 = 0;
            } else {
                max2 = max4;
            }
        } else {
            max2 = height;
        }
        this.measuredWidth = max;
        this.measuredHeight = max2;
        setWidth(max);
        setHeight(max2);
        // Set to true only when a widget exists.
        this.needsMeasure = this.widgetCount > 0;
    }
}
