/*
 * Supplies a fixed Rect as a transition's epicenter; the same Rect object is returned every time,
 * so later changes to it show through.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;

    public EpicenterRectCallback(Rect rect) {
        this.epicenter = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        return this.epicenter;
    }
}
