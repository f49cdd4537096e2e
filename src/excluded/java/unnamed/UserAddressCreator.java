package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.identity.intents.model.UserAddress;

public final class UserAddressCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = SafeParcelReader.validateObjectHeader(parcel);
        String nameCode = null;
        String phoneNumber = null;
        String countryCode = null;
        String sortingCode = null;
        String address1 = null;
        String address2 = null;
        String address3 = null;
        String address4 = null;
        String address5 = null;
        String administrativeArea = null;
        String locality = null;
        String id = null;
        String emailAddress = null;
        String postalCode = null;
        boolean isPostBox = false;
        while (parcel.dataPosition() < endPosition) {
            int labelPosition = parcel.readInt();
            switch ((char) labelPosition) {
                case '\u0002':
                    nameCode = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u0003':
                    phoneNumber = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u0004':
                    countryCode = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u0005':
                    sortingCode = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u0006':
                    address1 = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u0007':
                    address2 = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\b':
                    address3 = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\t':
                    address4 = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\n':
                    address5 = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u000b':
                    administrativeArea = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\f':
                    locality = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\r':
                    id = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u000e':
                    isPostBox = SafeParcelReader.readBoolean(parcel, labelPosition);
                    break;
                case '\u000f':
                    emailAddress = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                case '\u0010':
                    postalCode = SafeParcelReader.createString(parcel, labelPosition);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, labelPosition);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, endPosition);
        UserAddress userAddress = new UserAddress(0);
        userAddress.C = nameCode;
        userAddress.Z = phoneNumber;
        userAddress.F = countryCode;
        userAddress.B = sortingCode;
        userAddress.a = address1;
        userAddress.b = address2;
        userAddress.c = address3;
        userAddress.d = address4;
        userAddress.e = address5;
        userAddress.f = administrativeArea;
        userAddress.g = locality;
        userAddress.h = id;
        userAddress.i = isPostBox;
        userAddress.j = emailAddress;
        userAddress.k = postalCode;
        return userAddress;
    }

    @Override
    public final Object[] newArray(int i) {
        return new UserAddress[i];
    }
}
