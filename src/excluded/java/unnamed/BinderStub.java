/*
 * Abstract Binder base implementing IInterface and StubContract; TRANSACTION_BASE is set to zero.
 */
package unnamed;

import android.os.Binder;
import android.os.IInterface;

public abstract class BinderStub extends Binder implements StubContract, IInterface {
   public static final int TRANSACTION_BASE;

   static {
      TRANSACTION_BASE = 0;
   }
}
