/*
 * Callback on a load result that stores a context, an intent and a retry flag. The result is
 * returned unchanged unless its integer code calls for forwarding, and in that case the task from
 * IntentForwarder.forward, chained with then, is returned instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class IntentRetryAction implements Callback4 {
   public final Context context;
   public final Intent intent;
   public final boolean retry;

   public IntentRetryAction(Context context, Intent intent, boolean retry) {
      this.context = context;
      this.intent = intent;
      this.retry = retry;
   }

   @Override
   public final Object apply(LoadResult result) {
      // Result code 402 hands the intent on again; any other result passes through.
      if (((Integer)result.getResult()).intValue() != 402) {
         return result;
      } else {
         return IntentForwarder.forward(this.context, this.intent, this.retry).then(new TaskRunner(), new TaskCallback(3));
      }
   }
}
