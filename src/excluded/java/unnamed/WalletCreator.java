package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.wallet.PaymentData;

public final class WalletCreator
implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new PaymentData[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        UserAddressParcel line = null;
        UserAddress address = null;
        NamedIdParcel namedId = null;
        String token = null;
        Bundle extras = null;
        String tag = null;
        Bundle extras2 = null;
        int end = SafeParcelReader.o(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char)header) {
                default: {
                    SafeParcelReader.n(parcel, header);
                    break;
                }
                case '\b': {
                    extras2 = SafeParcelReader.C(parcel, header);
                    break;
                }
                case '\u0007': {
                    tag = SafeParcelReader.B(parcel, header);
                    break;
                }
                case '\u0006': {
                    extras = SafeParcelReader.C(parcel, header);
                    break;
                }
                case '\u0005': {
                    token = SafeParcelReader.B(parcel, header);
                    break;
                }
                case '\u0004': {
                    namedId = SafeParcelReader.F(parcel, header, NamedIdParcel.CREATOR);
                    break;
                }
                case '\u0003': {
                    address = SafeParcelReader.F(parcel, header, UserAddress.CREATOR);
                    break;
                }
                case '\u0002': {
                    line = SafeParcelReader.F(parcel, header, UserAddressParcel.CREATOR);
                    break;
                }
                case '\u0001': {
                    name = SafeParcelReader.B(parcel, header);
                }
            }
        }
        SafeParcelReader.e(parcel, end);
        PaymentData result = new PaymentData(0);
        result.name = name;
        result.line = line;
        result.address = address;
        result.namedId = namedId;
        result.token = token;
        result.extras = extras;
        result.tag = tag;
        result.extras2 = extras2;
        return result;
    }
}
