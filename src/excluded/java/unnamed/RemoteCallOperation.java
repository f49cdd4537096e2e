/*
 * Sends one sign-in call to a remote service as a Binder transaction. A callback stub wrapping
 * this operation goes with it so the remote side can reply. The result built from a Status is that
 * Status itself.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteCallOperation extends SignInApiCall {
    @Override
    public final void execute(com.google.android.gms.common.api.Api.AnyClient client) throws RemoteException {
        AuthClient authClient = (AuthClient) client;
        BaseBinderProxy proxy = (AuthServiceProxy) authClient.getService();
        StatusCallbackStub callback = new StatusCallbackStub(this);
        Parcel parcel = Parcel.obtain();
        // The interface token is written first, as Binder requires, so the receiving side can
        // check the descriptor before it reads the rest.
        parcel.writeInterfaceToken(proxy.descriptor);
        int marker = ParcelHelper.MARKER;
        // The callback is written as a strong binder so the remote process gets a live reference
        // it can call.
        parcel.writeStrongBinder(callback);
        Parcelable options = authClient.options;
        // A leading 0/1 flag tells the remote side whether the options follow
        if (options == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            options.writeToParcel(parcel, 0);
        }
        proxy.sendTransaction(parcel, 103);
    }

    @Override
    public final StatusProvider createResult(Status status) {
        // The Status is returned as is, so success and failure both reach the caller as that same
        // object.
        return status;
    }

    public RemoteCallOperation(ApiResultCall call) {
        super(call);
    }
}
