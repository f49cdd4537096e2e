/*
 * Turns drag gestures into yaw and pitch matrices on a renderer, rotating each drag by the latest
 * device azimuth. A GestureDetector feeds touch events back into this listener. onScroll
 * accumulates the rotation and rewrites both matrices while holding the renderer's monitor.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.Matrix;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public final class TouchRotationListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener, OrientationSensorListener.OrientationCallback {

    /**
     * Volatile because onOrientationChanged writes it and onScroll reads it, possibly on different
     * threads.
     */
    public volatile float angle;
    public final float sensitivity;

    public final PointF lastTouch;

    public final GestureDetector gestureDetector;

    public final PointF rotation;

    public final RendererHolder.Renderer renderer;

    /**
     * Creates a new {@link TouchRotationListener}.
     *
     * @param context  The application {@link Context}
     * @param renderer The renderer that will be rotated
     */
    public TouchRotationListener(final Context context, final RendererHolder.Renderer renderer) {
        this.lastTouch = new PointF();

        this.rotation = new PointF();

        this.renderer = renderer;
        // Pixels per degree: a 50-pixel drag changes the rotation by 2 degrees, since setRotateM
        // takes degrees.
        sensitivity = 25f;
        gestureDetector = new GestureDetector(context, this);
        // Pi until the first orientation update replaces it with the negated azimuth.
        angle = (float) Math.PI;
    }

    @Override
    public final void onOrientationChanged(final float azimuth, final float[] rotation) {
        angle = -azimuth;
    }

    @Override
    public final boolean onTouch(final View v, final MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onDown(final MotionEvent e) {
        lastTouch.set(e.getX(), e.getY());
        // Returning true for the down event lets onTouch report it as handled, so the view keeps
        // delivering the rest of the gesture.
        return true;
    }

    @Override
    public final boolean onScroll(final MotionEvent e1,
                            final MotionEvent e2, final float distanceX, final float distanceY) {
        final float dx = (e2.getX() - lastTouch.x) / sensitivity;
        final float dy = (e2.getY() - lastTouch.y) / sensitivity;
        lastTouch.set(e2.getX(), e2.getY());
        final double currentAngle = angle;
        final float cosAngle = (float) Math.cos(currentAngle);
        final float sinAngle = (float) Math.sin(currentAngle);
        // Rotates the drag vector by angle. At angle 0 a dx of 2 lowers rotation.x by 2; at pi it
        // raises it by 2.
        rotation.x -= cosAngle * dx - sinAngle * dy;
        rotation.y += cosAngle * dy + sinAngle * dx;
        // Pitch is clamped to plus or minus 45 degrees; yaw has no limit.
        rotation.y = Math.max(-45.0f, Math.min(45.0f, rotation.y));
        // Update the renderer's rotation matrices under its lock.
        synchronized (renderer) {
            renderer.touchPitch = rotation.y;
            // The pitch axis lies in the x-y plane at the renderer's roll angle.
            final float pitch = -renderer.touchPitch;
            final float axisX = (float) Math.cos(renderer.roll);
            final float axisY = (float) Math.sin(renderer.roll);
            Matrix.setRotateM(renderer.touchPitchMatrix, 0, pitch, axisX, axisY, 0.0f);
            Matrix.setRotateM(renderer.touchYawMatrix, 0, -rotation.x, 0.0f, 1.0f, 0.0f);
        }
        return true;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent e) {
        return renderer.outerView.performClick();
    }
}
