/*
 * Keeps padding, measured-size and minimum-size values for a widget group, and measures single
 * child widgets through a measure callback. measureChild writes the requested size behaviors and
 * dimensions into one reused spec object and passes it, with the child, to the callback. It then
 * copies width, height, baseline flag and baseline distance from the spec onto the child. The
 * callback is copied from the parent container when the measurer field is null, and then stays
 * cached there.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

public class ConstraintLayoutHelper extends WidgetGroup {
    public int layoutPaddingLeft = 0;
    public int layoutPaddingTop = 0;
    public int layoutPaddingRight = 0;
    public int layoutPaddingBottom = 0;
    public int measuredWidth = 0;
    public int measuredHeight = 0;
    public boolean needsMeasure = false;
    public int minWidth = 0;
    public int minHeight = 0;
    /**
     * Shared by every measureChild call, so its contents hold only until the next call.
     */
    public final MeasurePass.MeasureSpec measureResult = new MeasurePass.MeasureSpec();
    public MeasurePass.MeasureCallback measurer = null;

    @Override
    public final void captureWidgets() {
        // Sets captured on each non-null entry in the first widgetCount slots; null slots are
        // skipped.
        for (int i = 0; i < this.widgetCount; i++) {
            LayoutWidget constraintWidget = this.widgets[i];
            if (constraintWidget != null) {
                constraintWidget.captured = true;
            }
        }
    }

    public void onBoundsChanged(int left, int top, int right, int bottom) {
    }

    public final void measureChild(LayoutWidget constraintWidget, LayoutWidget.SizeBehavior horizontalBehavior, int horizontalDimension, LayoutWidget.SizeBehavior verticalBehavior, int verticalDimension) {
        MeasurePass.MeasureCallback measurer;
        // Borrow the measurer from the enclosing container
        while (true) {
            measurer = this.measurer;
            if (measurer != null) {
                break;
            }
            // The parent must be a WidgetContainer, otherwise the cast below throws
            // ClassCastException.
            LayoutWidget parentWidget = this.parent;
            if (parentWidget == null) {
                break;
            }
            this.measurer = ((WidgetContainer) parentWidget).measureCallback;
        }
        MeasurePass.MeasureSpec measure = this.measureResult;
        measure.horizontalBehavior = horizontalBehavior;
        measure.verticalBehavior = verticalBehavior;
        measure.horizontalDimension = horizontalDimension;
        measure.verticalDimension = verticalDimension;
        ((ConstraintLayout.com9) measurer).Code(constraintWidget, measure);
        constraintWidget.setWidth(measure.measuredWidth);
        constraintWidget.setHeight(measure.measuredHeight);
        constraintWidget.hasBaseline = measure.hasBaseline;
        constraintWidget.setBaselineDistance(measure.baseline);
    }
}
