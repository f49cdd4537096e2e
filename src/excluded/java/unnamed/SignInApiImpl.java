/*
 * Sign-in API call that runs by sending one binder transaction to the sign-in service. The
 * transaction carries a callback that reports back to this call, and on failure the supplied
 * Status itself becomes the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class SignInApiImpl
        extends SignInApiCall {
    public SignInApiImpl(ApiResultCall apiResultCall) {
        super(apiResultCall);
    }

    @Override
    public final StatusProvider createFailedResult(Status status) {
        // Status is returned unchanged as the StatusProvider result, so no separate failure object
        // is built.
        return status;
    }

    @Override
    public final void doExecute(com.google.android.gms.common.api.cON.com9 apiClient) throws RemoteException {
        // Casts the connected client to SignInClient to reach both its service proxy and its
        // options.
        SignInClient client = (SignInClient) apiClient;
        SignInServiceProxy service = (SignInServiceProxy) client.getService();
        // The callback wraps this call so that the service's reply completes it.
        StatusCallbackAdapter callback = new StatusCallbackAdapter(this);
        Parcel parcel = Parcel.obtain();
        // Writes the interface token first, so the receiving side can check the descriptor before
        // reading the rest.
        parcel.writeInterfaceToken(service.descriptor);
        int ignored = ParcelUtils2.FLAG_NULL;
        parcel.writeStrongBinder(callback);
        Parcelable signInOptions = client.options;
        // A 0 or 1 marker precedes the options, so the reader can tell an absent object from one
        // that follows.
        if (signInOptions == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            signInOptions.writeToParcel(parcel, 0);
        }
        // Sends the parcel with transaction code 102.
        service.transact(parcel, 102);
    }
}
