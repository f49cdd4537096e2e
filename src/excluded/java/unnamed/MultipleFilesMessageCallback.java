/*
 * Hands an asynchronous message result to a waiting thread. The message and error are stored
 * together as a pair in the shared holder, and the latch is then released.
 */
package unnamed;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.MultipleFilesMessageHandler;
import com.sendbird.android.message.MultipleFilesMessage;

import java.util.concurrent.CountDownLatch;

public final class MultipleFilesMessageCallback implements MultipleFilesMessageHandler {
   public final ValueHolder4 result;
   public final CountDownLatch latch;

   public MultipleFilesMessageCallback(ValueHolder4 result, CountDownLatch latch) {
      this.result = result;
      this.latch = latch;
   }

   @Override
   public final void onResult(MultipleFilesMessage message, SendbirdException e) {
      ValueHolder4 holder = this.result;
      CountDownLatch countDownLatch = this.latch;
      Intrinsics.checkNotNullParameter(holder, "$result");
      Intrinsics.checkNotNullParameter(countDownLatch, "");
      // The value is stored before countDown, so a thread released by the latch already sees it.
      holder.value = new Pair2<>(message, e);
      countDownLatch.countDown();
   }
}
