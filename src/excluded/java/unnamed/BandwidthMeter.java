/*
 * Contract for a meter that reports bandwidth samples to listeners and exposes a transfer
 * listener. Each listener is registered together with a Handler. Registrations are kept as handler
 * and listener holders in a copy-on-write list.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {
    void addEventListener(Handler handler, BandwidthListener listener);

    TransferListener getTransferListener();

    void removeEventListener(BandwidthListener listener);

    interface BandwidthListener {
        void onBandwidthSample(int n, long n2, long n3);

        /**
         * With a copy-on-write list, code can iterate the holders while others add or remove
         * entries. Each iteration walks the snapshot taken when it began and never throws
         * ConcurrentModificationException.
         */
        public final class ListenerRegistry {
            public final CopyOnWriteArrayList<HandlerListenerHolder> listeners;

            public ListenerRegistry() {
                this.listeners = new CopyOnWriteArrayList<>();
            }

            public static final class HandlerListenerHolder {
                public final Handler handler;
                public final BandwidthListener listener;
                public boolean released;

                public HandlerListenerHolder(final Handler handler, final BandwidthListener listener) {
                    this.handler = handler;
                    this.listener = listener;
                }
            }
        }
    }
}
