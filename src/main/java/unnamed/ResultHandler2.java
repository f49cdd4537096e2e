/*
 * Hands a user-message result to a waiting thread: onResult stores the message and exception
 * together as a Pair2 in the shared ValueHolder4, then releases the CountDownLatch.
 */
package unnamed;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.UserMessageHandler;
import com.sendbird.android.message.UserMessage;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.internal.Intrinsics;

public final class ResultHandler2 implements UserMessageHandler {
    public final ValueHolder4 result;
    public final CountDownLatch latch;

    public ResultHandler2(ValueHolder4 valueHolder, CountDownLatch countDownLatch) {
        this.result = valueHolder;
        this.latch = countDownLatch;
    }

    @Override
    public final void onResult(UserMessage userMessage, SendbirdException sendbirdException) {
        ValueHolder4 valueHolder = this.result;
        Intrinsics.checkNotNull(valueHolder, "$result"); // IntRange.checkNotNull is Kotlin's Intrinsics.checkNotNull
        CountDownLatch countDownLatch = this.latch;
        Intrinsics.checkNotNull(countDownLatch, "");
        // The value is stored before countDown, so a thread returning from await on this latch
        // sees it.
        valueHolder.value = new Pair2<>(userMessage, sendbirdException);
        countDownLatch.countDown();
    }
}
