package unnamed;

import com.ixratia.coreandroid.viewstackcontroller.ViewStack;

public final class ConditionalCompletionAction implements uE0 {
    public final ViewStack controller;
    public final BaseViewHolder onComplete;
    public final BaseViewHolder onFinish;

    public ConditionalCompletionAction(ViewStack viewStack, BaseViewHolder baseViewHolder, BaseViewHolder baseViewHolder2) {
        this.controller = viewStack;
        this.onComplete = baseViewHolder;
        this.onFinish = baseViewHolder2;
    }

    @Override
    public final Object invoke() {
        // Does nothing unless the view stack is attached.
        if (controller.attached) {
            // A null outgoing holder is skipped. The other holder is always resumed, and only
            // after the pause.
            BaseViewHolder baseViewHolder = onComplete;
            if (baseViewHolder != null) {
                baseViewHolder.onPause2();
            }
            onFinish.onResume2();
        }
        return HT2.C;
    }
}
