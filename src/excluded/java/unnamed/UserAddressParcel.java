/*
 * Parcelable address holder whose writeToParcel writes the name, two lines, an int version and a
 * billing UserAddress as numbered fields 1 to 5 inside one sized header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.identity.intents.model.UserAddress;

public final class UserAddressParcel extends ParcelableBase {
    public static final Parcelable.Creator<UserAddressParcel> CREATOR = new UserAddressParcelCreator();
    public UserAddress billingAddress;
    public String line2;
    public String name;
    public String line1;
    public int version;

    public UserAddressParcel() {
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is passed to endSizedHeader after the last field, which closes the
        // block this call opens.
        int beginSizedHeader = JsonParcelUtils.beginSizedHeader(parcel, 20293);
        JsonParcelUtils.writeStringField(parcel, 1, this.name);
        JsonParcelUtils.writeStringField(parcel, 2, this.line1);
        JsonParcelUtils.writeStringField(parcel, 3, this.line2);
        // Field 4 gets a fixed header of size 4 because the int that follows is written raw with
        // parcel.writeInt.
        JsonParcelUtils.writeFixedHeader(parcel, 4, 4);
        parcel.writeInt(this.version);
        JsonParcelUtils.writeParcelableField(parcel, 5, this.billingAddress, flags);
        JsonParcelUtils.endSizedHeader(parcel, beginSizedHeader);
    }

    public UserAddressParcel(int i) {
    }
}
