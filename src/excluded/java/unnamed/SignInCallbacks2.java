/*
 * Decodes incoming binder transactions for the sign-in callbacks. Codes 101 to 103 read nullable
 * Status, and for 101 an account, then check that no data is left before acting. Any other code
 * returns false so it is not handled here.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacks2 extends BinderBase implements SignInCallbacks {
    @Override // unnamed.BinderBase
    public final boolean dispatchTransaction(int i, Parcel parcel, Parcel reply) throws RemoteException {
        if (i == 101) {
            GoogleSignInAccount account = (GoogleSignInAccount) ParcelUtils2.readNullableParcelable(parcel, GoogleSignInAccount.CREATOR);
            Status status = (Status) ParcelUtils2.readNullableParcelable(parcel, Status.CREATOR);
            // All the data must have been consumed here; any bytes left over fail before any
            // action is taken.
            ParcelUtils2.enforceNoDataAvail(parcel);
            // Code 101 is read in full and then refused, so it never reaches the reply step.
            throw new UnsupportedOperationException();
        } else if (i == 102) {
            Status status = (Status) ParcelUtils2.readNullableParcelable(parcel, Status.CREATOR);
            ParcelUtils2.enforceNoDataAvail(parcel);
            onStatusResult(status);
        } else {
            if (i != 103) {
                return false;
            }
            Status status = (Status) ParcelUtils2.readNullableParcelable(parcel, Status.CREATOR);
            ParcelUtils2.enforceNoDataAvail(parcel);
            onStatusUpdate(status);
        }
        // The success reply is written only after 102 or 103 have been handled.
        reply.writeNoException();
        return true;
    }

    public SignInCallbacks2(String str) {
        super(str);
    }
}
