package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String string = "";
        String trailingString = string;
        GoogleSignInAccount googleSignInAccount = null;
        int end = SafeParcelReader.o(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0004': {
                    string = SafeParcelReader.B(parcel, header);
                    break;
                }
                case '\u0007': {
                    googleSignInAccount = SafeParcelReader.F(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                }
                case '\b': {
                    trailingString = SafeParcelReader.B(parcel, header);
                    break;
                }
                default: {
                    SafeParcelReader.n(parcel, header);
                }
            }
        }
        SafeParcelReader.e(parcel, end);
        return new SignInAccount(string, googleSignInAccount, trailingString);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
