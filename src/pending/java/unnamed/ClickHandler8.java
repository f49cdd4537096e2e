/*
 * Handles clicks in two ways chosen by kind, and payload and target change type with it. Kind 0
 * dispatches HomeEvent.OpenChat for a notification's orderId, then calls load on the target; every
 * other kind passes a loaded image's uri and image/jpeg to the holder's chatStore.
 */
package unnamed;

import android.view.View;

public final class ClickHandler8 implements View.OnClickListener {
	public final int kind;
	public final Object payload;
	public final Object target;

	/**
	 * Arguments arrive as payload, kind, target, unlike the field order.
	 */
	public ClickHandler8(Object payload, int kind, Object target) {
		this.kind = kind;
		this.payload = payload;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch(this.kind) {
		case 0:
			String orderId = ((ChatNotificationState)this.payload).orderId;
			H01.F(orderId, "orderId");
			ActionDispatcher.dispatch(new HomeEvent.OpenChat(orderId));
			((ImageLoaderHolder2)this.target).load();
			break;
		default:
			ImageFullViewHolder holder = (ImageFullViewHolder)this.payload;
			holder.chatStore.invoke(((ChatMessageContent.Image)((ContentHolder.Loaded)this.target).content).uri, "image/jpeg");
		}

	}
}
