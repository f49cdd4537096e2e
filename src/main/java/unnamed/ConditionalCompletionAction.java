/*
 * A Kotlin no-argument function that acts only while the ViewStack reports it is attached. It
 * pauses the optional first holder and then resumes the second; when the stack is detached, it
 * does nothing and just returns Unit.
 */
package unnamed;

import com.ixratia.coreandroid.viewstackcontroller.ViewStack;

public final class ConditionalCompletionAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final ViewStack controller;
    public final BaseViewHolder onComplete;
    public final BaseViewHolder onFinish;

    public ConditionalCompletionAction(ViewStack viewStack, BaseViewHolder baseViewHolder, BaseViewHolder baseViewHolder2) {
        this.controller = viewStack;
        this.onComplete = baseViewHolder;
        this.onFinish = baseViewHolder2;
    }

    @Override
    public final kotlin.Unit invoke() {
        if (controller.getAttached()) {
            BaseViewHolder baseViewHolder = onComplete;
            // onComplete may be null and is then skipped, but onFinish is called without a check.
            if (baseViewHolder != null) {
                baseViewHolder.onPause2();
            }
            onFinish.onResume2();
        }
        return kotlin.Unit.INSTANCE;
    }
}
