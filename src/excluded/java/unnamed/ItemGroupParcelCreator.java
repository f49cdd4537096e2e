package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ItemGroupParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean flag = false;
      ItemParcel[] arrayListItemParcel = null;
      LocationParcel parcelLocationParcel = null;
      LocationParcel parcelLocationParcel2 = null;
      String sB = null;
      String sB2 = null;
      float fH = 0.0F;
      while (parcel.dataPosition() < end) {
         int i = parcel.readInt();
         switch ((char) i) {
            case '\u0002':
               arrayListItemParcel = SafeParcelReader.createTypedArray(parcel, i, ItemParcel.CREATOR);
               break;
            case '\u0003':
               parcelLocationParcel = SafeParcelReader.createParcelable(parcel, i, LocationParcel.CREATOR);
               break;
            case '\u0004':
               parcelLocationParcel2 = SafeParcelReader.createParcelable(parcel, i, LocationParcel.CREATOR);
               break;
            case '\u0005':
               sB = SafeParcelReader.createString(parcel, i);
               break;
            case '\u0006':
               fH = SafeParcelReader.readFloat(parcel, i);
               break;
            case '\u0007':
               sB2 = SafeParcelReader.createString(parcel, i);
               break;
            case '\b':
               flag = SafeParcelReader.readBoolean(parcel, i);
               break;
            default:
               SafeParcelReader.skipUnknownField(parcel, i);
         }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ItemGroupParcel(arrayListItemParcel, parcelLocationParcel, parcelLocationParcel2, sB, fH, sB2, flag);
   }

   @Override
   public final Object[] newArray(int i) {
      return new ItemGroupParcel[i];
   }
}
