/*
 * A Parcelable that holds a BinderHolder inside a ValueHolder3. writeToParcel writes only that
 * holder's binder, as field 2 inside a sized header, and CREATOR rebuilds instances from such
 * parcels.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBinderWrapper extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableBinderWrapper> CREATOR = new BinderParcelCreator();
   public final ValueHolder3 wrapper;

   public ParcelableBinderWrapper(IBinder binder) {
      this.wrapper = new ValueHolder3(BinderHolder.Stub.l(binder));
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // beginSizedHeader returns the start position, which endSizedHeader needs in order to write
      // the total size once the fields are written.
      int header = JsonParcelUtils.beginSizedHeader(parcel, 20293);
      JsonParcelUtils.writeBinderField(parcel, 2, ((BinderHolder)this.wrapper.Z).asBinder());
      JsonParcelUtils.endSizedHeader(parcel, header);
   }
}
