/*
 * Binder interface with one call returning an Account. Stub is the abstract base for
 * implementations and defines TRANSACTION_getAccount as 0.
 */
package unnamed;

import android.accounts.Account;
import android.os.IInterface;
import android.os.RemoteException;

public interface AccountService extends IInterface {

    Account getAccount() throws RemoteException;

    public abstract class Stub extends BinderStub2 implements AccountService {
        public static final int TRANSACTION_getAccount;

        static {
            TRANSACTION_getAccount = 0;
        }

        protected Stub() {
            super(null);
        }
    }

}
