/*
 * A Binder stub that decodes incoming transactions for one of two callback interfaces, chosen by
 * variant. Variant 0 delivers Bundles to a BundleCallback; any other value routes split-install
 * events to an InstallEventListener. Each branch first checks the interface token, or offers high
 * codes to the base Binder. It then reads the arguments for the transaction code and confirms the
 * parcel was fully read before calling the matching callback. The instance itself must be the
 * subclass each variant casts to.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.play.core.splitinstall.SplitInstallException;

import java.util.ArrayList;

public class SplitInstallCallbackStub extends Binder implements IInterface {

    /**
     * Selects which interface onTransact decodes. It must match the concrete subclass, since the
     * branches cast this to BundleCallbackStub for 0 or to InstallEventStub for other values.
     */
    public final int variant;

    public SplitInstallCallbackStub(int i11) {
        this.variant = i11;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Returns true when the code was handled. Codes 0, 1 and any code with no case return false in
     * either variant, unless super handled a code above 16777215.
     */
    @Override
    public final boolean onTransact(int i11, Parcel parcel, Parcel parcel2, int i12) throws RemoteException {
        // Starts as handled; only unrecognized codes reset it to false.
        boolean z11 = true;
        switch (this.variant) {
            case 0: {
                // Codes above the user transaction range are offered to the base Binder first.
                if (i11 > 16777215) {
                    // If the base Binder declines, control falls through without an interface
                    // check. No case below matches such a code, so the method returns false.
                    if (super.onTransact(i11, parcel, parcel2, i12)) {
                        return z11;
                    }
                } else {
                    // Codes in the user range must carry this stub's interface token;
                    // enforceInterface throws SecurityException on a mismatch before any argument
                    // is read.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Variant 0 requires this object to be a BundleCallbackStub; otherwise the cast
                // throws ClassCastException.
                BundleCallback callback = (BundleCallbackStub) this;
                Bundle bundle = null;
                // Code 2 delivers the decoded Bundle through onBundle and code 3 through
                // onFinalBundle. Both use the same layout: a flagged optional Bundle and nothing
                // else.
                switch (i11) {
                    case 2: {
                        int marker = ParcelSupport.MARKER;
                        // A Bundle is encoded as an int presence flag followed by its contents. A
                        // zero flag leaves bundle null, and null is passed to the callback.
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        // Leftover bytes after the expected arguments are treated as a malformed
                        // call. For example, 8 unread bytes raise a BadParcelableException built
                        // from that count and the message text.
                        int dataAvail = parcel.dataAvail();
                        if (dataAvail > 0) {
                            throw new BadParcelableException(Texts.concatNumber(dataAvail,
                                    "Parcel data not fully consumed, unread size: "));
                        }
                        callback.onBundle(bundle);
                        break;
                    }
                    case 3: {
                        int marker = ParcelSupport.MARKER;
                        if (parcel.readInt() != 0) {
                            bundle = Bundle.CREATOR.createFromParcel(parcel);
                        }
                        int dataAvail = parcel.dataAvail();
                        if (dataAvail > 0) {
                            throw new BadParcelableException(Texts.concatNumber(dataAvail,
                                    "Parcel data not fully consumed, unread size: "));
                        }
                        callback.onFinalBundle(bundle);
                        break;
                    }
                    // Unknown codes are reported as unhandled rather than thrown.
                    default:
                        z11 = false;
                        break;
                }
                return z11;
            }
            default: {
                if (i11 > 16777215) {
                    if (super.onTransact(i11, parcel, parcel2, i12)) {
                        return z11;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Every other variant requires this object to be an InstallEventStub. Codes 3, 5,
                // 6 and 8 to 13 further cast the listener to InstallTaskListener.
                InstallEventListener listener = (InstallEventStub) this;
                Bundle bundle2 = null;
                // Codes 2 to 5 read an int and then an optional Bundle. Codes 6 and 8 to 13 read
                // only an optional Bundle, and code 7 reads a typed list of Bundles. Each case
                // calls ensureConsumed before acting.
                switch (i11) {
                    // Codes 2 and 4 pass the int and Bundle unchanged to onFinished and
                    // onStatusChanged.
                    case 2: {
                        int readInt = parcel.readInt();
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        listener.onFinished(readInt, bundle2);
                        break;
                    }
                    case 3: {
                        int readInt2 = parcel.readInt();
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        // Codes 3 and 5 release the task's completion from the owner's registry,
                        // then log the received int with a fixed tag.
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onCompleteInstall(%d)", new Object[]{readInt2});
                        break;
                    }
                    case 4: {
                        int readInt3 = parcel.readInt();
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        listener.onStatusChanged(readInt3, bundle2);
                        break;
                    }
                    case 5: {
                        int readInt4 = parcel.readInt();
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onGetSession(%d)", new Object[]{readInt4});
                        break;
                    }
                    case 6: {
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        ListenerRegistry registry = taskListener.owner.registry;
                        CompletionSource completion = taskListener.completion;
                        registry.release(completion);
                        // The completion is first released from the registry. The code is then
                        // read from the Bundle's error_code key, where Bundle.getInt gives 0 if
                        // absent, and is both logged and wrapped in a SplitInstallException that
                        // fails the completion.
                        int i15 = bundle2.getInt("error_code");
                        LoggerHolder.LOGGER.error("onError(%d)", new Object[]{i15});
                        completion.trySetException(new SplitInstallException(i15));
                        break;
                    }
                    case 7: {
                        // Code 7 decodes a list of Bundles via Bundle.CREATOR and passes it to
                        // onBatchReceived.
                        ArrayList<Bundle> createTypedArrayList = parcel.createTypedArrayList(Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        listener.onBatchReceived(createTypedArrayList);
                        break;
                    }
                    // Codes 8 to 13 share one shape: release the completion from the registry and
                    // log a fixed message naming the event, without reading any value from the
                    // Bundle.
                    case 8: {
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onDeferredUninstall");
                        break;
                    }
                    case 9: {
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onDeferredInstall");
                        break;
                    }
                    case 10: {
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onGetSplitsForAppUpdate");
                        break;
                    }
                    case 11: {
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onCompleteInstallForAppUpdate");
                        break;
                    }
                    case 12: {
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onDeferredLanguageInstall");
                        break;
                    }
                    case 13: {
                        bundle2 = (Bundle) ParcelCodec.readOptional(parcel, Bundle.CREATOR);
                        ParcelCodec.ensureConsumed(parcel);
                        InstallTaskListener taskListener = (InstallTaskListener) listener;
                        taskListener.owner.registry.release(taskListener.completion);
                        LoggerHolder.LOGGER.info("onDeferredLanguageUninstall");
                        break;
                    }
                    // As in variant 0, unknown codes, including 0 and 1, return false.
                    default:
                        z11 = false;
                        break;
                }
                return z11;
            }
        }
    }
}
