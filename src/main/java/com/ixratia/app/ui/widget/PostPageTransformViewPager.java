package com.ixratia.app.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * After page already transformed by PageTransformer we apply the post page transformer
 * to every non-decor page.
 */
public class PostPageTransformViewPager extends ViewPager {

    public static final int DEFAULT_VALUE = 0;

    public PageTransformer pageTransformer;
    public PostPageListener listener;
    public GestureDetector gestureDetector;

    public PostPageTransformViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new PageGestureListener(this));
    }

    /**
     * Runs after super, so this transform is applied on top of the standard one. The offset is 0
     * for the page centred in view and changes by 1 per page width. Example: width 1000, scrollX
     * 1000, child left 2000, child width 1000 gives a centre of 2500 and (2500-1000)/1000 - 0.5 =
     * 1.
     */
    @Override public void onPageScrolled(int position, float offset, int offsetPixels) {
        super.onPageScrolled(position, offset, offsetPixels);
        if (pageTransformer != null) {
            int scrollX = getScrollX();
            int childCount = getChildCount();
            int leftEdge = getMeasuredWidth();
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (!lp.isDecor) {
                    float x = child.getLeft() + child.getMeasuredWidth() / 2.0f;
                    // This overwrites the parameter; super has already received the original
                    // offset.
                    offset = (x - scrollX) / leftEdge - 0.5f;
                    pageTransformer.transformPage(child, offset);
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event, but its result is ignored. Paging still comes from super.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    public void setPostPageTransformer(PageTransformer transformer) {
        pageTransformer = transformer;
    }

    public void setListener(PostPageListener listener) {
        this.listener = listener;
    }

    public interface PostPageListener {}
}
