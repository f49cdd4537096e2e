/*
 * Server side of a binder interface that creates text recognizers. asInterface turns a binder into
 * a TextRecognizerCreator, and onTransact decodes incoming calls, runs the abstract factory
 * methods and writes back the binder of the recognizer they create.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class TextRecognizerCreatorStub extends BinderBase implements TextRecognizerCreator {
    public TextRecognizerCreatorStub() {
        super("com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
    }

    public static TextRecognizerCreator asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // When the binder is local to this process, its own object is returned directly; otherwise
        // calls go through a TextRecognizerCreatorProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.mlkit.vision.text.aidls.ITextRecognizerCreator");
        if (queryLocalInterface instanceof TextRecognizerCreator) {
            return (TextRecognizerCreator) queryLocalInterface;
        }
        return new TextRecognizerCreatorProxy(iBinder);
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        IInterface iInterface;
        // Code 1 reads only a binder holder, while code 2 also reads an int flag and parses
        // options from the parcel only when that flag is non-zero, passing null otherwise. Any
        // other code returns false to mark it unhandled.
        if (i == 1) {
            BinderHolder asInterface = BinderHolder.Stub.asInterface(parcel.readStrongBinder());
            ParcelHelper.validate(parcel);
            iInterface = newTextRecognizer(asInterface);
        } else if (i != 2) {
            return false;
        } else {
            BinderHolder asInterface2 = BinderHolder.Stub.asInterface(parcel.readStrongBinder());
            Parcelable.Creator<TextRecognizerOptions> creator = TextRecognizerOptions.CREATOR;
            int i2 = ParcelHelper.VERSION;
            TextRecognizerOptions textRecognizerOptions = null;
            if (parcel.readInt() != 0) {
                textRecognizerOptions = (TextRecognizerOptions) creator.createFromParcel(parcel);
            }
            ParcelHelper.validate(parcel);
            iInterface = newTextRecognizerWithOptions(asInterface2, textRecognizerOptions);
        }
        parcel2.writeNoException();
        // A null result is written as a null binder, so every handled reply still carries one
        // binder entry after the no-exception marker.
        if (iInterface == null) {
            parcel2.writeStrongBinder(null);
        } else {
            parcel2.writeStrongBinder(iInterface.asBinder());
        }
        return true;
    }
}
