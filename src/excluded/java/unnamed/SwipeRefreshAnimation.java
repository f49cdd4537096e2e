/*
 * Animation that passes each frame's interpolated time to SwipeRefreshLayout.setAnimationProgress.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final SwipeRefreshLayout layout;


    public SwipeRefreshAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        super();
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // transformation is never written, so every visible effect depends on
        // setAnimationProgress.
        this.layout.setAnimationProgress(interpolatedTime);
    }
}
