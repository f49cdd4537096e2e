/*
 * Runnable holding one of two deferred calls, chosen by the kind each constructor fixes. Kind 0
 * passes two operations' Z values, a pop flag and an xj to SD0.C. Kind 1 passes a queue, a flag, a
 * handler and a command to RequestQueueImpl.Code.
 */
package unnamed;

import com.sendbird.android.internal.network.RequestQueueImpl;
import com.sendbird.android.internal.network.client.ResponseHandler;
import com.sendbird.android.internal.network.commands.ws.SendSBCommand;

public final class DeferredTask3 implements Runnable {
   public final int kind;
   public final Object second;
   public final Object other;
   public final boolean flag;
   public final Object extra;

   /**
    * Field second holds the first operation and field other holds the second one.
    */
   public DeferredTask3(androidx.fragment.app.lPt5.com9 firstOperation, androidx.fragment.app.lPt5.com9 secondOperation, boolean isPop, xj sharedElements) {
      this.kind = 0;
      this.second = firstOperation;
      this.other = secondOperation;
      this.flag = isPop;
      this.extra = sharedElements;
   }

   public DeferredTask3(RequestQueueImpl queue, boolean flag, ResponseHandler handler, SendSBCommand command) {
      this.kind = 1;
      this.second = queue;
      this.flag = flag;
      this.other = handler;
      this.extra = command;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            xj sharedElements = (xj)this.extra;
            androidx.fragment.app.lPt5.com9 firstOperation = (androidx.fragment.app.lPt5.com9)this.second;
            androidx.fragment.app.lPt5.com9 secondOperation = (androidx.fragment.app.lPt5.com9)this.other;
            boolean isPop = this.flag;
            // Z is read from each operation when run executes, not when the task is built.
            SD0.C(firstOperation.Z, secondOperation.Z, isPop, sharedElements);
            break;
         default:
            // Kind 1 lands here, and the casts mirror the field order the second constructor used.
            SendSBCommand command = (SendSBCommand)this.extra;
            RequestQueueImpl.Code((RequestQueueImpl)this.second, this.flag, (ResponseHandler)this.other, command);
      }

   }
}
