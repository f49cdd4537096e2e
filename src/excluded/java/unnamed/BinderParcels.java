/*
 * Writes a holder's binder into a parcel as a strong binder reference.
 */
package unnamed;

import android.os.Parcel;

public final class BinderParcels {
    public static void writeBinder(Parcel parcel, BinderHolder binderHolder) {
        parcel.writeStrongBinder(binderHolder.asBinder());
    }

    static {
        BinderParcels.class.getClassLoader();
    }
}
