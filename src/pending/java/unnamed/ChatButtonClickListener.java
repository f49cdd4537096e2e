package unnamed;

import android.view.View;

public final class ChatButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ActionDispatcher.Companion.dispatch(new NavigationAction.OpenGallery(ChatDestination.CHAT));
    }
}
