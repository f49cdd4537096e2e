/*
 * Callback receiver whose three result methods do nothing; its constructor registers it through
 * attachInterface under the wallet service callbacks descriptor.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.PaymentData;

public class WalletCallbackStub2 extends Stub
{
    @Override
    public void onStatusResult(Status status, boolean b)
    {
    }

    @Override
    public void onFlag(int i, boolean b)
    {
    }

    @Override
    public void onStatusWithPayload(Status status, PaymentData result)
    {
    }

    public WalletCallbackStub2()
    {
        this.attachInterface(this, "com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }
}
