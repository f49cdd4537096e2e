/*
 * Receives wallet results over Binder and hands some of them to a listener. onTransact first
 * routes codes above 16777215 to Binder's own handling and, for lower codes, checks the interface
 * token. Each recognized code then reads its arguments from the parcel in a fixed order, usually
 * an int or a Status, a result object and a Bundle, and finishes with
 * WalletConstants.enforceNoDataAvail. Codes 3, 9 and 14 pass decoded values to the listener, while
 * codes 5, 21, 22 and unknown codes return false.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.FullWallet;
import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.PaymentData;

public class WalletCallbackStub extends Binder implements IInterface {
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 are tried on Binder's own onTransact first; if it declines, the
        // switch below sees a code greater than 22 and returns false through the default branch.
        // No interface check is made on this path.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // For ordinary codes the caller must have written this binder's interface descriptor
            // first; Parcel.enforceInterface throws SecurityException otherwise, so nothing below
            // runs.
            data.enforceInterface(this.getInterfaceDescriptor());
        }

        // The cast runs for every code that reaches here, so this object must implement
        // WalletCallbacks or a ClassCastException is thrown before any dispatch.
        WalletCallbackListener listener = (WalletCallbacks) this;
        boolean handled = false;
        // Each case must read its fields in exactly the order the sender wrote them; skipping or
        // reordering one read shifts every later read onto the wrong bytes.
        switch(code) {
            case 1: {
                // The leading int is read and discarded only to advance the parcel past it.
                data.readInt();
                MaskedWallet maskedWallet = (MaskedWallet)WalletConstants.readTypedObject(data, MaskedWallet.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 2: {
                data.readInt();
                FullWallet fullWallet = (FullWallet)WalletConstants.readTypedObject(data, FullWallet.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 3: {
                // The first int is forwarded as is, and the second becomes a boolean that is true
                // for any nonzero value, e.g. 0 gives false while 1 or -1 gives true. The Bundle
                // is read only to consume it.
                int resultCode = data.readInt();
                int defaultInt = WalletConstants.DEFAULT_INT;
                boolean flag;
                if (data.readInt() != 0) {
                    flag = true;
                } else {
                    flag = false;
                }

                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                // The listener is called only after the whole payload has been read and
                // enforceNoDataAvail has run.
                listener.onIntBooleanResult(resultCode, flag);
                break;
            }
            case 4: {
                data.readInt();
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            // These codes, and any unknown code, report false so the caller knows the transaction
            // was not handled; nothing more is read from the parcel.
            case 5:
            case 21:
            case 22:
            default:
                return handled;
            case 6: {
                data.readInt();
                int defaultInt = WalletConstants.DEFAULT_INT;
                data.readInt();
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 7: {
                // From here most codes start with a Status rather than an int; code 7 then reads a
                // byte-array parcelable and the Bundle, and passes none of them on.
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                ByteArrayParcelable byteArrayParcelable = (ByteArrayParcelable)WalletConstants.readTypedObject(data, ByteArrayParcelable.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 8: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 9: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                boolean flag;
                // Same nonzero-is-true rule as code 3, here for the flag that follows the Status.
                if (data.readInt() != 0) {
                    flag = true;
                } else {
                    flag = false;
                }

                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                listener.onStatusBooleanResult(status, flag);
                break;
            }
            case 10: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                DefaultBytesParcelable defaultBytesParcelable = (DefaultBytesParcelable)WalletConstants.readTypedObject(data, DefaultBytesParcelable.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 11: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 12: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                ResultInfo resultInfo = (ResultInfo)WalletConstants.readTypedObject(data, ResultInfo.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 13: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 14: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                PaymentData playResult = (PaymentData)WalletConstants.readTypedObject(data, PaymentData.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                // Code 14 forwards the Status together with the decoded PaymentData and drops the
                // Bundle.
                listener.onPlayResult(status, playResult);
                break;
            }
            case 15: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                ChangeMaskedWallet changeMaskedWallet = (ChangeMaskedWallet)WalletConstants.readTypedObject(data, ChangeMaskedWallet.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 16: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                BytesParcelable bytesParcelable = (BytesParcelable)WalletConstants.readTypedObject(data, BytesParcelable.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 17: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                ShippingInfo shippingInfo = (ShippingInfo)WalletConstants.readTypedObject(data, ShippingInfo.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 18: {
                data.readInt();
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 19: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                ProfileInfo profileInfo = (ProfileInfo)WalletConstants.readTypedObject(data, ProfileInfo.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                WalletConstants.enforceNoDataAvail(data);
                break;
            }
            case 20: {
                Status status = (Status)WalletConstants.readTypedObject(data, Status.CREATOR);
                ParcelableSession session = (ParcelableSession)WalletConstants.readTypedObject(data, ParcelableSession.CREATOR);
                Bundle extras = (Bundle)WalletConstants.readTypedObject(data, Bundle.CREATOR);
                // No break is needed: the switch ends here and control falls through to the
                // handled flag below.
                WalletConstants.enforceNoDataAvail(data);
            }
        }

        // Every case that breaks out of the switch, whether or not it called the listener, reports
        // the transaction as handled.
        handled = true;
        return handled;
    }

    /**
     * The Binder and the interface are the same object, so asBinder returns this.
     */
    @Override
    public final IBinder asBinder() {
        return this;
    }
}
