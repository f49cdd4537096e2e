/*
 * Declares a Binder-style remote interface for chat operations, since it extends IInterface and
 * every method may throw RemoteException when the cross-process call fails. Most operations take a
 * WorkRecord as their context argument. The listing, message-loading and last-seen calls take
 * plain strings instead, and the file calls take an EventPayload. Results come back as lists of
 * parcelable types, a BundleHolder, raw bytes or a String.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface IRemoteChatService extends IInterface {
    void cancelRequest(WorkRecord wr) throws RemoteException;
    void connect(WorkRecord wr) throws RemoteException;
    void disconnect(WorkRecord wr) throws RemoteException;
    byte[] fetchFileData(EventPayload payload, String guid) throws RemoteException;
    String getToken(WorkRecord wr) throws RemoteException;
    void editMessage(ParcelableEntry message, WorkRecord wr) throws RemoteException;
    void flushPending(WorkRecord wr) throws RemoteException;
    List fetchFromBundle(Bundle bundle, WorkRecord wr) throws RemoteException;
    BundleHolder getStatus(WorkRecord wr) throws RemoteException;
    /**
     * Unlike most calls here, this one takes no WorkRecord and selects its data only through its
     * strings and the boolean flag.
     */
    List<ParcelableEntry> loadMessages(String channel, String url, String guid, boolean flag) throws RemoteException;
    void resetState(WorkRecord wr) throws RemoteException;
    List<ParcelableData2> listMembers(String channel, String url, String guid) throws RemoteException;
    List<ParcelableEntry> queryChannels(String guid, String url, boolean flag, WorkRecord wr) throws RemoteException;
    List<ParcelableData2> listUsers(String channel, String url, WorkRecord wr) throws RemoteException;
    void sendMessage(ParcelableData2 data2, WorkRecord wr) throws RemoteException;
    /**
     * The timestamp is a long, and the caller passes the token string directly rather than getting
     * it from getToken.
     */
    void setLastSeen(String channel, String guid, long ts, String token) throws RemoteException;
    void updateSettings(Bundle bundle, WorkRecord wr) throws RemoteException;
    void uploadFile(EventPayload payload, WorkRecord wr) throws RemoteException;
    void startSync(WorkRecord wr) throws RemoteException;
    void stopSync(WorkRecord wr) throws RemoteException;
}
