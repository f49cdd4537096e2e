/*
 * Receives an activity result and passes it to whichever function the mutable state holds at that
 * moment, so replacing the state changes the handler.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

public final class ResultDelegate implements ActivityResultCallback {

    public final MutableValue state;

    public ResultDelegate(MutableValue mutableValue) {
        this.state = mutableValue;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ((UnaryFunction) this.state.getValue()).invoke(obj);
    }
}
