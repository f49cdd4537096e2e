/*
 * Adapts a Transport to MessageSender: sends pass straight to the transport, and shutdown closes
 * the transport's channel.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;

public final class WrappedSender implements MessageSender {

    public final Transport transport;

    public WrappedSender(Transport transport) {
        this.transport = transport;
    }

    @Override
    public final CompletableResult send(Collection<NullableStringSource> collection) {
        return transport.send(collection);
    }

    @Override
    public final CompletableResult shutdown() {
        // An IOException from closing becomes FAILURE instead of propagating, and the cast
        // requires the channel to be a TransportChannel.
        try {
            ((TransportChannel) transport.channel).close();
            return CompletableResult.SUCCESS;
        } catch (IOException e) {
            return CompletableResult.FAILURE;
        }
    }
}
