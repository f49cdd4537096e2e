/*
 * Rebuilds GoogleSignInOptions from a Parcel. The first value read bounds a loop that reads one
 * int header per field and dispatches on its low 16 bits as the field id, handing unknown ids to
 * SafeParcelReader.n. Fields never met in the parcel keep null, false or 0 when the options object
 * is built, so a parcel holding only some fields still yields an object.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    public GoogleSignInOptionsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Loop bound: reading continues while the parcel position is below this value.
        int end = SafeParcelReader.o(parcel);
        ArrayList scopes = null;
        Account account = null;
        ArrayList extensions = null;
        String serverClientId = null;
        String hostedDomain = null;
        String logSessionId = null;
        boolean idTokenRequested = false;
        boolean serverAuthCodeRequested = false;
        boolean forceCodeForRefreshToken = false;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, e.g. header 0x00040003 gives field 3, the
            // account.
            switch ((char) header) {
                case 1:
                    version = SafeParcelReader.k(parcel, header);
                    break;
                case 2:
                    scopes = SafeParcelReader.d(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = SafeParcelReader.F(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    idTokenRequested = SafeParcelReader.f(parcel, header);
                    break;
                case 5:
                    serverAuthCodeRequested = SafeParcelReader.f(parcel, header);
                    break;
                case 6:
                    forceCodeForRefreshToken = SafeParcelReader.f(parcel, header);
                    break;
                case 7:
                    serverClientId = SafeParcelReader.B(parcel, header);
                    break;
                case 8:
                    hostedDomain = SafeParcelReader.B(parcel, header);
                    break;
                case 9:
                    extensions = SafeParcelReader.d(parcel, header, ExtensionParcelable.CREATOR);
                    break;
                case 10:
                    logSessionId = SafeParcelReader.B(parcel, header);
                    break;
                // Ids outside 1 to 10 go to SafeParcelReader.n instead of ending the read.
                default:
                    SafeParcelReader.n(parcel, header);
                    break;
            }
        }
        SafeParcelReader.e(parcel, end);
        // Arguments follow the constructor's order, not the field ids; the extensions list goes
        // through GoogleSignInOptions.h rather than straight in.
        return new GoogleSignInOptions(version, scopes, account, idTokenRequested, serverAuthCodeRequested, forceCodeForRefreshToken, serverClientId, hostedDomain, GoogleSignInOptions.h(extensions), logSessionId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInOptions[i];
    }
}
