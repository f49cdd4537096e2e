/*
 * Holds one widget's place in a layout chain. The widget, chain style and balanced flag are fixed
 * by the constructor. The position flags, counts, weight, anchors, centers and member list are
 * public mutable fields, and nothing in this class sets them.
 */
package unnamed;

import java.util.ArrayList;

public final class WidgetChain {
    public int chainCount;
    public boolean isFirstInChain;
    public boolean isHorizontal;
    public boolean isLastInChain;
    public boolean isVertical;
    public int chainIndex;
    public final boolean isBalanced;
    public final int chainStyle;
    public final LayoutWidget widget;
    /**
     * weight starts at 0. The reference fields below it, chainWidgets included, stay null until
     * assigned.
     */
    public float weight = 0;
    public LayoutWidget horizontalCenter;
    public LayoutWidget verticalCenter;
    public ArrayList<LayoutWidget> chainWidgets;
    public LayoutWidget leftAnchor;
    public LayoutWidget bottomAnchor;
    public LayoutWidget rightAnchor;
    public LayoutWidget topAnchor;

    public WidgetChain(LayoutWidget layoutWidget,
                          int i,
                          boolean isBalanced) {
        this.widget = layoutWidget;
        // The int argument i is stored as chainStyle.
        this.chainStyle = i;
        this.isBalanced = isBalanced;
    }
}
