/*
 * Binder-facing interface whose methods all may throw RemoteException. It covers getting a
 * version, setting, clearing and reading an item list, setting numeric scale, size, mode and type,
 * and comparing with another instance.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public interface SignInCallbacks extends IInterface {
    int getVersion() throws RemoteException;

    void setItems(List items) throws RemoteException;

    void clear() throws RemoteException;

    ArrayList getItemList() throws RemoteException;

    void setScale(float scale) throws RemoteException;

    void setSize(float size) throws RemoteException;

    boolean isSameAs(SignInCallbacks other) throws RemoteException;

    void setMode(int mode) throws RemoteException;

    void setType(int type) throws RemoteException;
}
