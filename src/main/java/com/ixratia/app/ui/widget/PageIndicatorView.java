package com.ixratia.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ixratia.wheely.R;

import androidx.core.content.ContextCompat;
import unnamed.MathUtils;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Draws one dot per adapter page. The selected dot is opaque, the others are faint, and both blend
 * while a swipe is in progress.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {

    public final Paint paint = new Paint();

    public ViewPager viewPager;

    public int normalRadius;
    public int selectedRadius;

    public int itemMargin;

    public ViewPager.OnPageChangeListener pageChangeListener;

    public int currentPosition = -1;
    public float positionOffset;
    public int selectedPosition = -1;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalRadius = getResources().getDimensionPixelSize(R.dimen.service_page_indicator_radius_default);
        selectedRadius = getResources().getDimensionPixelSize(R.dimen.service_page_indicator_radius_default);
        itemMargin = getResources().getDimensionPixelSize(R.dimen.service_page_indicator_item_margin);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        final int count = adapter == null ? 0 : adapter.getCount();

        if (count == 0) {
            // Nothing to draw
            return;
        }

        // The selection is past the end, e.g. the adapter shrank. Jump to the last page and skip
        // this frame; the invalidate in setCurrentItem redraws.
        if (selectedPosition >= count) {
            setCurrentItem(count - 1);
            return;
        }

        int itemPosition = this.selectedPosition;
        int selectedItemPosition = itemPosition;
        int itemCount = count;
        // The layout preview has no real pages, so it shows six dots with the fourth selected.
        if (isInEditMode()) {
            selectedItemPosition = 3;
            itemCount = 6;
        }

        final int measuredWidth = getMeasuredWidth();
        final int diameter = selectedRadius * 2;
        final int spaceWidth = itemMargin;

        final int radiusWithSpace = diameter + spaceWidth;
        final int indicatorWidth = (radiusWithSpace * itemCount) - spaceWidth;

        // Dots are centred horizontally. Example: radius 4, margin 8, 3 dots gives a slot of 16
        // and a width of 16*3-8 = 40. In a 100 px view the first centre is at 4 + 30 = 34.
        int x = selectedRadius + (measuredWidth - indicatorWidth) / 2;
        int y = getPaddingTop() + selectedRadius;

        for (int i = 0; i < itemCount; i++) {
            int alpha = 32;
            float radius = normalRadius;
            // Mid-swipe, the page being left fades out and the next one fades in. Example: offset
            // 0.5 gives the next dot alpha 32 + 111.5, truncated to 143. The selected state
            // applies only at rest.
            if (positionOffset > 0f && positionOffset < 1f) {
                if (currentPosition == i) {
                    alpha = (int) MathUtils.interpolate(1f, positionOffset, 223f, 32f);
                    radius = MathUtils.interpolate(1f, positionOffset, selectedRadius - normalRadius, normalRadius);
                } else if (currentPosition + 1 == i) {
                    alpha = (int) (32f + (223f * positionOffset));
                    radius = normalRadius + (selectedRadius - normalRadius) * positionOffset;
                }
            } else if (selectedItemPosition == i) {
                alpha = 255;
                radius = selectedRadius;
            }
            paint.setAlpha(alpha);
            canvas.drawCircle(x, y, radius, paint);

            // next item
            x += radiusWithSpace;
        }
    }

    @Override public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly one selected dot plus vertical padding. Width follows the
        // parent spec.
        int measuredHeight = selectedRadius * 2;
        measuredHeight += getPaddingTop();
        measuredHeight += getPaddingBottom();
        int heightMeasureSpecModified = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpecModified);
    }

    public void setViewPager(ViewPager viewPager) {
        if (this.viewPager == viewPager) {
            return;
        }
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }

        // The pager must already have an adapter. The old pager's listener has already been
        // removed at this point.
        if (viewPager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        } else {
            this.viewPager = viewPager;
            selectedPosition = viewPager.getCurrentItem();
            viewPager.addOnPageChangeListener(this);
            invalidate();
        }
    }

    public void setCurrentItem(int position) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        } else {
            viewPager.setCurrentItem(position);
            // setCurrentItem on the pager fires onPageSelected, which also updates
            // selectedPosition.
            this.selectedPosition = position;
            this.invalidate();
        }
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.pageChangeListener = listener;
    }

    @Override public void onPageScrollStateChanged(int state) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Internal state is updated before the outside listener is called.
     */
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        this.positionOffset = positionOffset;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override public void onPageSelected(int position) {
        selectedPosition = position;
        invalidate();
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(position);
        }
    }
}
