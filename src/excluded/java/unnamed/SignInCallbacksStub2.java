/*
 * Binder stub that decodes sign-in callback transactions by code, reading each payload's nullable
 * parcelables in their written order. Handled codes write a no-exception reply and return true.
 * Code 8 posts a task carrying its service request to the sign-in client.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

/**
 * Reads incoming sign-in callback transactions; only a service request (code 8) is
 * acted upon, the other known codes are read and acknowledged.
 */
public abstract class SignInCallbacksStub2 extends SignInStubBase {

    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel reply) throws RemoteException {
        switch (code) {
            case 3: {
                // Code 3's payload is a connection result followed by activity result data, and
                // they must be read in that order.
                ConnectionResult connectionResult = (ConnectionResult) ParcelUtils3.readNullableParcelable(
                    parcel, ConnectionResult.CREATOR);
                ActivityResultData activityResultData = (ActivityResultData) ParcelUtils3.readNullableParcelable(parcel,
                    ActivityResultData.CREATOR);
                // Each handled code calls this after its reads and before any reply is written.
                ParcelUtils3.assertNoExtraData(parcel);
                break;
            }
            case 4: {
                // Codes 4 and 6 read a single status.
                Status status = (Status) ParcelUtils3.readNullableParcelable(parcel, Status.CREATOR);
                ParcelUtils3.assertNoExtraData(parcel);
                break;
            }

            case 6: {
                Status status = (Status) ParcelUtils3.readNullableParcelable(parcel, Status.CREATOR);
                ParcelUtils3.assertNoExtraData(parcel);
                break;
            }
            case 7: {
                // Code 7 reads a status and then a sign-in account.
                Status status = (Status) ParcelUtils3.readNullableParcelable(parcel, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) ParcelUtils3.readNullableParcelable(parcel,
                    GoogleSignInAccount.CREATOR);
                ParcelUtils3.assertNoExtraData(parcel);
                break;
            }
            case 8: {
                ServiceRequest serviceRequest = (ServiceRequest) ParcelUtils3.readNullableParcelable(parcel,
                    ServiceRequest.CREATOR);
                ParcelUtils3.assertNoExtraData(parcel);
                // This cast assumes the concrete subclass is a SignInCallbacksStub; any other
                // subclass throws ClassCastException on code 8.
                SignInCallbacksStub callbacks = (SignInCallbacksStub)this;
                // The task gets kind 0 and the request, which may be null. It is handed to the
                // sign-in client's post method instead of being run here.
                ServiceRequestTask task = new ServiceRequestTask(callbacks, 0, serviceRequest);
                callbacks.signInClient.post(task);
                break;
            }
            case 9: {
                // Code 9 reads a resolution parcel and, like the other codes besides 8, acts on
                // nothing further.
                ResolutionParcel resolutionParcel = (ResolutionParcel) ParcelUtils3.readNullableParcelable(parcel,
                    ResolutionParcel.CREATOR);
                ParcelUtils3.assertNoExtraData(parcel);

                break;
            }
            // Unknown codes return false before anything is written to the reply.
            default: {
                return false;
            }
        }
        // Reached only by the handled codes 3, 4, 6, 7, 8 and 9.
        reply.writeNoException();
        return true;
    }

    public SignInCallbacksStub2(String binderDescriptor) {
        super(binderDescriptor);
    }
}
