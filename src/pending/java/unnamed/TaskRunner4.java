/*
 * Runnable whose kind picks one of three jobs on payload. Kind 0 updates static counters on a
 * challenge view and stops its WebView loading. Kind 1 drains an IPC connection's outgoing queue.
 * Any other kind copies a pending state into the current one. The no-argument constructor gives
 * kind 0 with no payload, so payload must be set before run.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeHTMLView;

import java.util.concurrent.TimeUnit;

public final class TaskRunner4 implements Runnable {
    public final int kind;
    /**
     * Not final, so it can be assigned after the no-argument constructor.
     */
    public Object payload;

    public TaskRunner4() {
        this.kind = 0;
    }

    public TaskRunner4(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ChallengeHTMLView view = (ChallengeHTMLView) this.payload;
                int d = ChallengeHTMLView.d;
                int low = d & 13;
                int high = d ^ 13 | low;
                int i = (low & high) + (low | high);
                ChallengeHTMLView.c = i % 128;
                int parity = i % 2;
                WebView webView = view.C;
                // An odd counter value throws ArithmeticException before loading stops.
                if (parity != 0) {
                    int i2 = 25 / 0;
                }
                ChallengeHTMLView.c = (-2 - ~((d & 50) + (d | 50))) % 128;
                webView.stopLoading();
                return;
            }
            case 1: {
                IpcConnection ipcConnection = (IpcConnection) this.payload;
                while (true) {
                    AbstractIpcMessage abstractIpcMessage;
                    synchronized (ipcConnection) {
                        // Sending goes on only while the state is 2. Any other state ends the loop
                        // at once and leaves queued messages where they are.
                        if (ipcConnection.state != 2) {
                            return;
                        }
                        // An empty queue lets the connection wind down through finishIfIdle and
                        // ends the loop.
                        if (ipcConnection.queue.isEmpty()) {
                            ipcConnection.finishIfIdle();
                            return;
                        }
                        // Under the lock, each message moves from the queue to pendingRequests
                        // under its id and gets a 30-second timeout task, so a reply or the
                        // timeout can find it later. The send itself happens outside the lock.
                        abstractIpcMessage = (AbstractIpcMessage) ipcConnection.queue.poll();
                        ipcConnection.pendingRequests.put(abstractIpcMessage.id, abstractIpcMessage);
                        ipcConnection.client.scheduler.schedule(new RequestTimeoutTask(ipcConnection, 2, abstractIpcMessage), 30L, TimeUnit.SECONDS);
                    }
                    if (Log.isLoggable("MessengerIpcClient", Log.DEBUG)) {
                        Log.d("MessengerIpcClient", "Sending ".concat(String.valueOf(abstractIpcMessage)));
                    }
                    MessengerIpcClient messengerIpcClient = ipcConnection.client;
                    Messenger messenger = ipcConnection.messenger;
                    int i3 = abstractIpcMessage.messageType;
                    Context context = messengerIpcClient.appContext;
                    // what carries the message type, arg1 the request id for matching replies, and
                    // replyTo the messenger for answers. The bundle adds the one-way flag, the
                    // package name and the data.
                    Message obtain = Message.obtain();
                    obtain.what = i3;
                    obtain.arg1 = abstractIpcMessage.id;
                    obtain.replyTo = messenger;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("oneWay", abstractIpcMessage.isOneWay());
                    bundle.putString("pkg", context.getPackageName());
                    bundle.putBundle("data", abstractIpcMessage.data);
                    obtain.setData(bundle);
                    try {
                        MessengerHolder messengerHolder = ipcConnection.messengerHolder;
                        Messenger directMessenger = messengerHolder.messenger;
                        // The direct messenger is used first, and continue moves on to the next
                        // queued message after a successful send.
                        if (directMessenger != null) {
                            directMessenger.send(obtain);
                            continue;
                        }
                        CompatMessenger compatMessenger = messengerHolder.compatMessenger;
                        // With neither messenger set, this IllegalStateException is not caught by
                        // the RemoteException handler and leaves run.
                        if (compatMessenger == null) {
                            throw new IllegalStateException("Both messengers are null");
                        }
                        compatMessenger.messenger.send(obtain);
                    } catch (RemoteException e) {
                        // A remote failure fails all requests with code 2 and the exception
                        // message. The loop then checks the state again, so it stops if failAll
                        // has moved the connection out of state 2.
                        ipcConnection.failAll(2, e.getMessage());
                    }
                }
            }
            default: {
                StateHolder stateHolder = (StateHolder) this.payload;
                // Makes the pending value the current state and leaves pending unchanged.
                stateHolder.state = stateHolder.pending;
                return;
            }
        }
    }
}
