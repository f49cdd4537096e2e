package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    public GoogleMapOptionsCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        byte byteField2 = -1;
        byte byteField3 = -1;
        int intField4 = 0;
        CameraPosition cameraPosition = null;
        byte byteField6 = -1;
        byte byteField7 = -1;
        byte byteField8 = -1;
        byte byteField9 = -1;
        byte byteField10 = -1;
        byte byteField11 = -1;
        byte byteField12 = -1;
        byte byteField14 = -1;
        byte byteField15 = -1;
        Float floatField16 = null;
        Float floatField17 = null;
        LatLngBounds latLngBounds = null;
        byte byteField19 = -1;
        Integer integerField20 = null;
        String stringField21 = null;
        int intField23 = 0;

        while(parcel.dataPosition() < objectEnd) {
            int header = parcel.readInt();
            char fieldId = (char)header;
            switch(fieldId) {
                case '\u0002':
                    byteField2 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0003':
                    byteField3 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0004':
                    intField4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    cameraPosition = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    break;
                case '\u0006':
                    byteField6 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0007':
                    byteField7 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\b':
                    byteField8 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\t':
                    byteField9 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\n':
                    byteField10 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u000b':
                    byteField11 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\f':
                    byteField12 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u000e':
                    byteField14 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u000f':
                    byteField15 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0010':
                    floatField16 = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case '\u0011':
                    floatField17 = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case '\u0012':
                    latLngBounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case '\u0013':
                    byteField19 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0014':
                    int size = SafeParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        integerField20 = null;
                    } else {
                        SafeParcelReader.p(parcel, size, 4);
                        integerField20 = parcel.readInt();
                    }
                    break;
                case '\u0015':
                    stringField21 = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0017':
                    intField23 = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        GoogleMapOptions options = new GoogleMapOptions(0);
        options.F = -1;
        options.j = null;
        options.k = null;
        options.l = null;
        options.n = null;
        options.o = null;
        options.C = CommonHelpers.byteToBoolean(byteField2);
        options.Z = CommonHelpers.byteToBoolean(byteField3);
        options.F = intField4;
        options.B = cameraPosition;
        options.a = CommonHelpers.byteToBoolean(byteField6);
        options.b = CommonHelpers.byteToBoolean(byteField7);
        options.c = CommonHelpers.byteToBoolean(byteField8);
        options.d = CommonHelpers.byteToBoolean(byteField9);
        options.e = CommonHelpers.byteToBoolean(byteField10);
        options.f = CommonHelpers.byteToBoolean(byteField11);
        options.g = CommonHelpers.byteToBoolean(byteField12);
        options.h = CommonHelpers.byteToBoolean(byteField14);
        options.i = CommonHelpers.byteToBoolean(byteField15);
        options.j = floatField16;
        options.k = floatField17;
        options.l = latLngBounds;
        options.m = CommonHelpers.byteToBoolean(byteField19);
        options.n = integerField20;
        options.o = stringField21;
        options.p = intField23;
        return options;
    }

    @Override
    public final Object[] newArray(int size) {
        return new GoogleMapOptions[size];
    }
}
