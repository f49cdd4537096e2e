// Written from its callers: PostPageTransformViewPager (its gesture detector; the pager ignores the result).
package com.ixratia.app.ui.widget;

import android.view.GestureDetector;

/**
 * The gesture listener of a {@link PostPageTransformViewPager}. The pager feeds it every touch event
 * and keeps paging through ViewPager itself, so the default answers of SimpleOnGestureListener stand.
 */
class PageGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PostPageTransformViewPager pager;

    PageGestureListener(PostPageTransformViewPager pager) {
        this.pager = pager;
    }
}
