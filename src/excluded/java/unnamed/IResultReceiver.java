/*
 * Binder interface that delivers a result code and an optional Bundle across processes. The stub
 * unpacks incoming transaction 1 and passes it to onResult on the outer SubtitleSink of a
 * SubtitleSink.Handler. The proxy only exposes its remote binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    /**
     * Replacing '$' with '.' at class load gives the descriptor
     * android.support.v4.os.IResultReceiver.
     */
    public static final String DESCRIPTOR = "android$support$v4$os$IResultReceiver".replace('$', '.');

    public abstract class ResultReceiverStub extends Binder implements IResultReceiver {
        public static final int DEFAULT_CODE;

        static {
            DEFAULT_CODE = 0;
        }

        public static final class ResultReceiverProxy implements IResultReceiver {
            public IBinder mRemote;

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            String str = IResultReceiver.DESCRIPTOR;
            // Codes 1 through 0xFFFFFF are Binder's user call range, so only those calls must
            // carry a matching interface token.
            if (i >= 1 && i <= 16777215) {
                parcel.enforceInterface(str);
            }
            // 1598968902 is Binder's INTERFACE_TRANSACTION, answered with the descriptor.
            if (i == 1598968902) {
                parcel2.writeString(str);
                return true;
            }
            if (i != 1) {
                return super.onTransact(i, parcel, parcel2, i2);
            }
            int readInt = parcel.readInt();
            Bundle bundle = null;
            // A nonzero flag int means a Bundle follows; zero leaves bundle null for onResult.
            if (parcel.readInt() != 0) {
                bundle = (Bundle) Bundle.CREATOR.createFromParcel(parcel);
            }
            // The cast assumes every stub instance is a SubtitleSink.Handler; getClass() throws on
            // a null outer before onResult runs.
            SubtitleSink handler = ((SubtitleSink.Handler) this).outer;
            handler.getClass();
            handler.onResult(readInt, bundle);
            return true;
        }
    }
}
