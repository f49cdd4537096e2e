/*
 * Abstract layout helper that fixes one orientation value at construction and leaves every
 * measurement, child layout, offset and rectangle computation to subclasses, so layout code can
 * call these methods without knowing which subclass it holds.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ViewLayoutHelper {
    /**
     * Final and set only by the constructor, so a helper keeps one orientation for its whole life.
     */
    public final int orientation;

    public ViewLayoutHelper(int i) {
        this.orientation = i;
    }

    public abstract int getPaddingStart();
    public abstract int getTotalSpace();
    public abstract int getPaddingEnd();
    public abstract int getItemCount();
    public abstract int getEndOffset();
    public abstract int getChildCount();
    public abstract void layoutChild(View view, int start, int end);
    public abstract float getMargins(RecyclerView.prN layoutParams);
    public abstract void offsetChild(View view, Rect rect, float halfSize, float offset);
    public abstract RectF createRect(float extent, float width, float height, float margin);
    public abstract void mapRect(RectF rect, RectF offsetRect, RectF bounds);
    public abstract void computeBounds(RectF rect, RectF offsetRect, RectF bounds);
}
