/*
 * Lays out children from the start edge and wraps each one onto a new row when it would pass the
 * end padding edge, unless singleLine is set. onMeasure walks the visible children once and sizes
 * the group from the furthest right edge and the last child's bottom. onLayout repeats the same
 * walk to place them, counts rows in rowCount, and tags each child with its zero-based row, or -1
 * when it is gone. Only onLayout mirrors positions for RTL; onMeasure always uses left and right
 * padding and margins.
 */
package com.ixratia.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.wheely.R;

public class FlowLayout extends ViewGroup {
    /**
     * Horizontal gap added after each visible child; it does not widen the measured width, because
     * maxRight takes only the child's right edge.
     */
    public int itemSpacing;
    /**
     * Vertical gap added below the last placed child's bottom when a new row starts.
     */
    public int lineSpacing;
    /**
     * Set by onLayout: 0 with no children, otherwise 1 plus one for each wrap.
     */
    public int rowCount;
    public boolean singleLine;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Written from its caller (RatePopoverReasonsView's chips): a child's size and margins; the
     * margins are read in onMeasure and onLayout.
     */
    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    public int getItemSpacing() {
        return this.itemSpacing;
    }

    public int getLineSpacing() {
        return this.lineSpacing;
    }

    public int getRowCount() {
        return this.rowCount;
    }

    @Override
    public final void onLayout(boolean sizeChanged, int left, int top, int right, int bottom) {
        // With no children rowCount is 0. Once there is any child it starts at 1, even if every
        // child is gone.
        if (getChildCount() == 0) {
            this.rowCount = 0;
            return;
        }
        this.rowCount = 1;
        // In RTL, start and end padding swap sides.
        boolean isRtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int paddingStart = isRtl ? getPaddingRight() : getPaddingLeft();
        int paddingEnd = isRtl ? getPaddingLeft() : getPaddingRight();
        int childBottom = getPaddingTop();
        // Coordinates are relative to this view, so the content end edge is its width minus the
        // end padding.
        int maxChildEnd = right - left - paddingEnd;
        int currentLeft = paddingStart;
        int currentTop = childBottom;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Gone children are tagged with row -1 and take no space.
            if (child.getVisibility() == View.GONE) {
                // Row tags are stored under R.id.row_index_key, so a child's row can be read back
                // after layout.
                child.setTag(R.id.row_index_key, Integer.valueOf(-1));
            } else {
                int marginStart;
                int marginEnd;
                if (child.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    marginStart = lp.getMarginStart();
                    marginEnd = lp.getMarginEnd();
                } else {
                    marginEnd = 0;
                    marginStart = 0;
                }
                // The wrap test uses the start margin and the width only; the first child of a row
                // never wraps because currentLeft is reset.
                if (!this.singleLine && currentLeft + marginStart + child.getMeasuredWidth() > maxChildEnd) {
                    // The new row's top is the last placed child's bottom plus lineSpacing; for
                    // example, a bottom of 40 and lineSpacing 8 give a top of 48.
                    currentTop = this.lineSpacing + childBottom;
                    this.rowCount++;
                    currentLeft = paddingStart;
                }
                child.setTag(R.id.row_index_key, Integer.valueOf(this.rowCount - 1));
                int childLeftXY = currentLeft + marginStart;
                int childRightXY = child.getMeasuredWidth() + childLeftXY;
                childBottom = child.getMeasuredHeight() + currentTop;
                if (isRtl) {
                    // The LTR box is mirrored inside maxChildEnd. For example, maxChildEnd 300,
                    // currentLeft 10, marginStart 4 and width 50 give LTR 14 to 64 and RTL 236 to
                    // 286.
                    child.layout(maxChildEnd - childRightXY, currentTop, maxChildEnd - currentLeft - marginStart, childBottom);
                } else {
                    child.layout(childLeftXY, currentTop, childRightXY, childBottom);
                }
                // The next child starts after this one's width, both margins and itemSpacing.
                currentLeft += child.getMeasuredWidth() + marginStart + marginEnd + this.itemSpacing;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        // UNSPECIFIED gives an unbounded width, so children never wrap in that mode.
        int maxWidth = widthMode != View.MeasureSpec.AT_MOST && widthMode != View.MeasureSpec.EXACTLY ? Integer.MAX_VALUE : width;
        int currentX = getPaddingLeft();
        int childBottom = getPaddingTop();
        // This is the right edge a child must not pass; under UNSPECIFIED it is Integer.MAX_VALUE
        // minus the right padding.
        int maxX = maxWidth - getPaddingRight();
        int currentY = childBottom;
        int maxRight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // measureChild accounts for this group's padding and the child's requested size,
                // but not the child's margins.
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                int leftMargin = 0;
                int rightMargin = 0;
                if (child.getLayoutParams() instanceof MarginLayoutParams) {
                    MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                    leftMargin = lp.leftMargin;
                    rightMargin = lp.rightMargin;
                }
                if (currentX + leftMargin + child.getMeasuredWidth() > maxX && !isSingleLine()) {
                    currentX = getPaddingLeft();
                    currentY = this.lineSpacing + childBottom;
                }
                int childLeftXY = currentX + leftMargin;
                int childRightXY = childLeftXY + child.getMeasuredWidth();
                childBottom = child.getMeasuredHeight() + currentY;
                if (childRightXY > maxRight) {
                    maxRight = childRightXY;
                }
                currentX += leftMargin + rightMargin + child.getMeasuredWidth() + this.itemSpacing;
                // The right margin is added only when the child at the final index is visible, and
                // it is added to whichever row set maxRight.
                if (i == getChildCount() - 1) {
                    maxRight += rightMargin;
                }
            }
        }
        int width2 = getPaddingRight() + maxRight;
        int height2 = getPaddingBottom() + childBottom;
        // AT_MOST caps the wanted size at the spec, EXACTLY keeps the spec, and UNSPECIFIED uses
        // the wanted size; a wanted width of 260 under AT_MOST 240 gives 240.
        if (widthMode == View.MeasureSpec.AT_MOST) {
            width = Math.min(width2, width);
        } else if (widthMode != View.MeasureSpec.EXACTLY) {
            width = width2;
        }
        int height3 = heightMode == View.MeasureSpec.AT_MOST ? Math.min(height2, height) : heightMode != View.MeasureSpec.EXACTLY ? height2 : height;
        setMeasuredDimension(width, height3);
    }

    public void setItemSpacing(int itemSpacing2) {
        this.itemSpacing = itemSpacing2;
    }

    public void setLineSpacing(int lineSpacing2) {
        this.lineSpacing = lineSpacing2;
    }

    public void setSingleLine(boolean singleLine2) {
        this.singleLine = singleLine2;
    }
}
