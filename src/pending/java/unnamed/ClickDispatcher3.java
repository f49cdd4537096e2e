/*
 * Click listener whose kind, fixed at construction, selects both the action and how target is
 * cast. The actions are: forward to an article fragment, dispatch an action for a chat modal or a
 * service picker, emit an event, install a text watcher on a phone field, or emit a permissions or
 * identification event. A target of the wrong type fails with ClassCastException on click.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import io.intercom.android.sdk.helpcenter.articles.ArticleFragment;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher3(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ArticleFragment.c((ArticleFragment) this.target, v);
                return;
            }
            case 1: {
                EmptyContextHolder event = EmptyContextHolder.INSTANCE;
                ChatModalHolder holder = (ChatModalHolder) this.target;
                holder.getClass();
                ActionDispatcher.stateBinderDefaults.dispatchAction(holder, event);
                return;
            }
            case 2: {
                EventEmitter.emit(((EventSource) this.target).event);
                return;
            }
            case 3: {
                ActivityHelper.installTextWatcher(((PhoneInputHolder) this.target).phoneEditText);
                return;
            }
            case 4: {
                ((PermissionScreen) this.target).getClass();
                // On Android 13 (TIRAMISU) and later the permissions request is emitted; earlier
                // versions go straight to identification.
                EventEmitter.emit(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? AuthScreenEvent.ShowPermissionsRequest.INSTANCE : AuthScreenEvent.ShowIdentification.INSTANCE);
                return;
            }
            // Any kind other than 0 to 4 is treated as a service picker, and its order context is
            // wrapped in a WithContext event and dispatched.
            default: {
                ServicePickerView picker = (ServicePickerView) this.target;
                OrderContext context = picker.deps.orderContext;
                Intrinsics.F(context, "context");
                ActionDispatcher.stateBinderDefaults.dispatchAction(picker, new ToolbarEvents.WithContext(context));
                return;
            }
        }
    }
}
