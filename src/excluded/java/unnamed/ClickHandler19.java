/*
 * One click listener class that serves three behaviours, chosen by the kind given at construction,
 * and casts target to match that kind.
 */
package unnamed;

import android.view.View;

import com.braze.ui.inappmessage.views.InAppMessageModalView;

public final class ClickHandler19 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler19(int kind, Object target) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Kind 0 tolerates a null target and then does nothing on click.
            case 0: {
                Invokable action = (Invokable) target;
                if (action != null) {
                    action.invoke();
                }
                break;
            }
            // Kind 1 assumes a non-null target; a null one throws NullPointerException on click.
            case 1:
                ((Invokable) target).invoke();
                break;
            // Any other kind treats target as the modal view and passes it along with the clicked
            // view.
            default:
                InAppMessageModalView.L((InAppMessageModalView) target, view);
                break;
        }
    }
}
