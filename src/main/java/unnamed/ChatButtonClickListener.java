package unnamed;

import android.view.View;

/** The attachment options' choose button (AttachPhotoViewHolder): the gallery, for the chat (ChatDestination.CHAT is ImagePickTarget.CHAT). */
public final class ChatButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ActionDispatcher.Companion.dispatch(new NavigationAction.OpenGallery(ImagePickTarget.CHAT));
    }
}
