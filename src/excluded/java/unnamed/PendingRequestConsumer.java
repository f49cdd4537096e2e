/*
 * Consumer that first hands an ImageInfoHolder to its RequestHost, then parks the same holder as
 * the proxy wrapper's pending request, failing a state check if a request is already pending.
 */
package unnamed;

import androidx.core.util.Consumer;

public final class PendingRequestConsumer implements Consumer {
    public final RequestHost host;

    public PendingRequestConsumer(RequestHost requestHost) {
        this.host = requestHost;
    }

    @Override
    public final void accept(Object obj) {
        ImageInfoHolder imageInfoHolder = (ImageInfoHolder) obj;
        RequestHost requestHost = this.host;
        requestHost.handleRequest(imageInfoHolder);
        ImageProxyWrapper imageProxyWrapper = requestHost.proxyWrapper;
        CommonHelpers2.checkState("Pending request should be null", imageProxyWrapper.pendingRequest == null);
        imageProxyWrapper.pendingRequest = imageInfoHolder;
    }
}
