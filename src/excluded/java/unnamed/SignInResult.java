/*
 * A parcelable value holding a version code, an account, an int of flags and a Google sign-in
 * account. It writes these as one sized block of numbered fields. A static CREATOR is provided for
 * reading it back.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResult extends ParcelableBase {
    public static final Parcelable.Creator<SignInResult> CREATOR = new AuthAccountCreator();
    public final Account account;
    public final int flags;
    public final GoogleSignInAccount signInAccount;
    public final int versionCode;

    public SignInResult(int i, Account account, int i2, GoogleSignInAccount googleSignInAccount) {
        this.versionCode = i;
        this.account = account;
        this.flags = i2;
        this.signInAccount = googleSignInAccount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens a header whose size endSizedHeader fills in once all fields are written, so every
        // field write must stay between those two calls.
        int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        // Each int field gets a header of its field number and a size of 4 ahead of the raw value.
        // The account and sign-in fields, numbers 2 and 4, go through the parcelable-field writer
        // instead.
        JsonParcelUtils.writeFixedHeader(parcel, 1, 4);
        parcel.writeInt(this.versionCode);
        JsonParcelUtils.writeParcelableField(parcel, 2, this.account, i);
        JsonParcelUtils.writeFixedHeader(parcel, 3, 4);
        parcel.writeInt(this.flags);
        JsonParcelUtils.writeParcelableField(parcel, 4, this.signInAccount, i);
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }
}
