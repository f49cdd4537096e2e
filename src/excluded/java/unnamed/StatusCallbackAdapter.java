/*
 * Relays each status received through G0 straight to the held SignInApiImpl's F method.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackAdapter extends vh3
{
    public final SignInApiImpl callback;

    public StatusCallbackAdapter(SignInApiImpl ref)
    {
        super();
        callback = ref;
    }

    @Override
    public final void G0(Status status) throws RemoteException
    {
        callback.F(status);
    }
}
