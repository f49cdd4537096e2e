/*
 * A Runnable that carries one of two deferred calls, chosen by kind: a CrashlyticsCore log call or
 * a player listener callback. Each constructor fixes kind and fills the same three fields, and run
 * casts them back according to kind.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class DelayedTask implements Runnable {
   public final int kind;
   public final Object target;
   public final long time;
   public final Object argument;

   public DelayedTask(l13 listener, Object output, long time) {
      this.kind = 1;
      this.target = listener;
      this.argument = output;
      this.time = time;
   }

   @Override
   public final void run() {
      long time = this.time;
      Object argument = this.argument;
      Object target = this.target;
      // kind is 0 only when the CrashlyticsCore constructor was used; every other value comes from
      // the listener constructor.
      switch(this.kind) {
      case 0:
         CrashlyticsCore core = (CrashlyticsCore)target;
         String message = (String)argument;
         CrashlyticsCore.C(core, time, message);
         break;
      default:
         l13 listener = (l13)target;
         // getClass() here only dereferences the listener, so a null listener fails at this point.
         listener.getClass();
         int sdk = BinarySearchUtil.C;
         androidx.media3.exoplayer.cOm6 player = listener.Code.this$0;
         // Forwards time and output to player.l.V. An event is then sent through player.f only
         // when argument is the very same object as player.O, since the comparison is by identity
         // and not by equals.
         player.l.V(time, argument);
         if(player.O == argument) {
            Ka event = new Ka(5);
            player.f.F(26, event);
         }
      }

   }

   public DelayedTask(CrashlyticsCore core, long time, String message) {
      this.kind = 0;
      this.target = core;
      this.time = time;
      this.argument = message;
   }
}
