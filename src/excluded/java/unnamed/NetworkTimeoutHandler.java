/*
 * Turns a scheduler timeout into a call on NetworkReceiver: onTimeout ignores its token and passes
 * the stored receiver and context to NetworkReceiver.C.
 */
package unnamed;

import android.content.Context;

import com.sendbird.android.internal.NetworkReceiver;
import com.sendbird.android.internal.utils.TimeoutScheduler;

public final class NetworkTimeoutHandler implements TimeoutScheduler.TimeoutEventHandler {
   public final NetworkReceiver receiver;
   public final Context context;

   public NetworkTimeoutHandler(NetworkReceiver receiver, Context context) {
      this.receiver = receiver;
      this.context = context;
   }

   @Override
   public final void onTimeout(Object token) {
      NetworkReceiver.C(this.receiver, this.context);
   }
}
