/*
 * Client-side Binder proxy for a native text recognizer. recognize writes the options binder, a
 * presence marker and the parcelable data into a request parcel. It then sends transaction code 1
 * and turns the binder in the reply into a BinderHandle.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class NativeTextRecognizerProxy extends BinderProxy4 implements NativeTextRecognizer {
    public NativeTextRecognizerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final BinderHandle recognize(RecognizerOptions recognizerOptions, StringParcelData stringParcelData) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        BinderParcels.writeBinder(obtainParcel, recognizerOptions);
        // The 1 marks that a non-null parcelable follows, so it must be written before
        // writeToParcel.
        obtainParcel.writeInt(1);
        stringParcelData.writeToParcel(obtainParcel, 0);
        Parcel transact = transact(obtainParcel, 1);
        BinderHandle asInterface;
        IBinder readStrongBinder = transact.readStrongBinder();
        // If the reply carries no binder, recognize returns null.
        if (readStrongBinder == null) {
            asInterface = null;
        } else {
            // When the binder lives in this process, its local interface is reused; otherwise a
            // new BinderHandle wraps the remote binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.vision.text.internal.client.INativeTextRecognizer");
            if (queryLocalInterface instanceof BinderHandle) {
                asInterface = (BinderHandle) queryLocalInterface;
            } else {
                asInterface = new BinderHandle(readStrongBinder, "com.google.android.gms.vision.text.internal.client.INativeTextRecognizer", 0);
            }
        }
        // The reply is recycled only after the binder has been read from it.
        transact.recycle();
        return asInterface;
    }
}
