/*
 * Rebuilds a SignInResult from a parcel by reading headers until the position given by
 * SafeParcelReader.o is reached, then dispatching on each header's field id. Ids 1 and 3 give the
 * two ints, 2 gives an Account and 4 a GoogleSignInAccount, while other ids go to
 * SafeParcelReader.n.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int o = SafeParcelReader.o(parcel);
        // Fields absent from the parcel keep these defaults of 0 or null, and a field id seen
        // twice keeps its last value.
        int thirdValue = 0;
        Account account = null;
        GoogleSignInAccount googleSignInAccount = null;
        int firstValue = 0;
        while (parcel.dataPosition() < o) {
            int header = parcel.readInt();
            // the field id sits in the low 16 bits of the header
            char fieldId = (char) header;
            if (fieldId == 1) {
                firstValue = SafeParcelReader.k(parcel, header);
            } else if (fieldId == 2) {
                account = SafeParcelReader.F(parcel, header, Account.CREATOR);
            } else if (fieldId == 3) {
                thirdValue = SafeParcelReader.k(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.n(parcel, header);
            } else {
                googleSignInAccount = SafeParcelReader.F(parcel, header, GoogleSignInAccount.CREATOR);
            }
        }
        SafeParcelReader.e(parcel, o);
        return new SignInResult(firstValue, account, thirdValue, googleSignInAccount);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInResult[i];
    }
}
