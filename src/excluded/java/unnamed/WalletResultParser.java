/*
 * Turns an activity result into an Fg that holds PaymentData and a Status. The Status depends on
 * the result code: success carries payment data, code 1 carries a status read from the intent, and
 * other codes get fixed statuses.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

public final class WalletResultParser extends xH2 {
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        Status status = null;
        // -1 is Activity.RESULT_OK. The PaymentData arrives as marshalled parcel bytes under an
        // extra key.
        if (resultCode == -1) {
            PaymentData paymentData = null;
            if (intent != null) {
                Parcelable.Creator<PaymentData> creator = PaymentData.CREATOR;
                byte[] bytes = intent.getByteArrayExtra("com.google.android.gms.wallet.PaymentData");
                if (bytes != null) {
                    GU1.d(creator);
                    Parcel parcel = Parcel.obtain();
                    parcel.unmarshall(bytes, 0, bytes.length);
                    // unmarshall leaves the position at the end, so it is reset to 0 before the
                    // creator reads.
                    parcel.setDataPosition(0);
                    paymentData = creator.createFromParcel(parcel);
                    parcel.recycle();
                }
            }
            return paymentData != null ? new Fg(paymentData, Status.a) : new Fg(null, Status.c);
        }
        if (resultCode == 0) {
            return new Fg(null, Status.e);
        }
        if (resultCode != 1) {
            return new Fg(null, Status.c);
        }
        int logTag = LogTags.TAG;
        if (intent != null) {
            status = (Status) intent.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status");
        }
        // A missing intent or a missing status extra falls back to Status.c, the same status used
        // for unknown codes.
        return new Fg(null, status == null ? Status.c : status);
    }
}
