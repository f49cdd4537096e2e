package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ixratia.wheely.R;

@SuppressLint({"ViewConstructor"})
public final class GhostView extends ViewGroup {
    public Matrix matrix;
    public ViewGroup startParent;
    public View startView;
    // Kept in a field so that onDetachedFromWindow can remove the same listener instance.
    public final ViewTreeObserver.OnPreDrawListener viewTreeObserverOnPreDrawListener;
    public final View view;
    public static final int NO_INDEX = 0;
    public int ghostFlags;

    public GhostView(View view) {
        super(view.getContext());
        // Redraws on every frame and finishes a pending view transition of the start parent.
        this.viewTreeObserverOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                GhostView ghost = GhostView.this;
                ghost.postInvalidateOnAnimation();
                ViewGroup group = ghost.startParent;
                if (group != null) {
                    View child = ghost.startView;
                    if (child != null) {
                        group.endViewTransition(child);
                        ghost.startParent.postInvalidateOnAnimation();
                        ghost.startParent = null;
                        ghost.startView = null;
                    }
                }
                return true;
            }
        };
        this.view = view;
        this.setWillNotDraw(false);
        this.setClipChildren(false);
        // Layer type 2 is a hardware layer. Turning off child clipping lets the ghost draw the
        // view outside its own bounds.
        this.setLayerType(2, null);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View v = this.view;
        v.setTag(R.id.ghost_view, this);
        v.getViewTreeObserver().addOnPreDrawListener(this.viewTreeObserverOnPreDrawListener);
        // Transition visibility 4 hides the view without changing its public visibility. The
        // parent is invalidated so that the hidden state shows on the next frame.
        v.setTransitionVisibility(4);
        if (v.getParent() != null) {
            ((View) v.getParent()).invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        View v = this.view;
        v.getViewTreeObserver().removeOnPreDrawListener(this.viewTreeObserverOnPreDrawListener);
        v.setTransitionVisibility(0);
        v.setTag(R.id.ghost_view, null);
        if (v.getParent() != null) {
            ((View) v.getParent()).invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        CanvasHelper.prepareCanvas(canvas);
        canvas.setMatrix(this.matrix);
        View view = this.view;
        // The view is invalidated while it is marked visible, then hidden again before it is
        // drawn, so it stays hidden in its real parent.
        view.setTransitionVisibility(0);
        view.invalidate();
        view.setTransitionVisibility(4);
        drawChild(canvas, view, getDrawingTime());
        CanvasHelper.finishCanvas(canvas);
    }

    @Override
    public final void onLayout(boolean z, int i, int i2, int i3, int i4) {
    }

    @Override
    public final void setVisibility(int i) {
        super.setVisibility(i);
        View view = this.view;
        // Only the ghost currently tagged on the view controls it. A visible ghost (0) hides the
        // view, and any other value shows it.
        if (((GhostView) view.getTag(R.id.ghost_view)) == this) {
            view.setTransitionVisibility(i == 0 ? 4 : 0);
        }
    }
}
