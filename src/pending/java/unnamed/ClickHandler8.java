package unnamed;

// Waits: nothing builds it (case 0, the chat banner's tap, is what the built ToastNotificationStack's banner does;
// the pending NotificationPresenter names NotificationClickListener instead); ImageLoaderHolder2 (pending), H01 and
// ImageFullViewHolder.chatStore are in no file.

import android.view.View;

public final class ClickHandler8 implements View.OnClickListener {
	public final int kind;
	public final Object payload;
	public final Object target;

	public ClickHandler8(Object payload, int kind, Object target) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch(this.kind) {
		case 0:
			String orderId = ((ChatNotificationViewModel)this.payload).orderId;
			H01.F(orderId, "orderId");
			ActionDispatcher.Companion.dispatch(new HomeEvent.OpenChat(orderId));
			((ImageLoaderHolder2)this.target).load();
			break;
		default:
			ImageFullViewHolder holder = (ImageFullViewHolder)this.payload;
			holder.chatStore.invoke(((ChatMessageContent.Image)((ContentHolder.Loaded)this.target).content).uri, "image/jpeg");
		}

	}
}
