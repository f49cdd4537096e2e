package unnamed;

import kotlin.Unit;

import android.view.View;

// Hides the loading indicator when hide is set
public final class VisibilityToggle implements Thunk {
    public final boolean hide;
    public final OutgoingPictureViewHolder view;

    public VisibilityToggle(OutgoingPictureViewHolder view, boolean hide) {
        this.hide = hide;
        this.view = view;
    }

    // invoke = set loading indicator to GONE when hide is true
    @Override
    public final Object invoke() {
        if (hide) {
            view.loadingIndicator.setVisibility(View.GONE);
        }
        return Unit.INSTANCE;
    }
}
