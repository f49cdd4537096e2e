package unnamed;

/**
 * Pairs a processing request with an optional image proxy as an immutable value, with equality and
 * hashing over both.
 */
public final class InputPacket extends ImageProcessingNode.Packet {
    public final ImageInfoHolder processingRequest;
    public final androidx.camera.core.ImageProxy imageProxy;

    public InputPacket(ImageInfoHolder request, androidx.camera.core.ImageProxy proxy) {
        // The request must be non-null, but the proxy is not checked, so the methods below compare
        // and hash it with null-tolerant helpers.
        if (request == null) {
            throw new NullPointerException("Null processingRequest");
        } else {
            this.processingRequest = request;
            this.imageProxy = proxy;
        }
    }

    @Override
    public final ImageInfoHolder getProcessingRequest() {
        return this.processingRequest;
    }

    @Override
    public final androidx.camera.core.ImageProxy getImageProxy() {
        return this.imageProxy;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        } else {
            // Any packet type matches as long as its accessors return equal values, so equality
            // does not depend on the concrete class.
            boolean isPacket = other instanceof ImageProcessingNode.Packet;
            boolean result = false;
            if (isPacket) {
                ImageProcessingNode.Packet packet = (ImageProcessingNode.Packet) other;
                ImageInfoHolder otherRequest = packet.getProcessingRequest();
                boolean same;
                // The request is compared with its own equals, while Objects.equals lets two null
                // proxies match.
                if (this.processingRequest.equals(otherRequest) && java.util.Objects.equals(this.imageProxy, packet.getImageProxy())) {
                    same = true;
                } else {
                    same = false;
                }

                result = same;
            }

            return result;
        }
    }

    @Override
    public final int hashCode() {
        // Mixes the request hash with the constant 1000003 and folds in the proxy hash; a null
        // proxy hashes to 0, so the result then depends only on the request, matching equals.
        return (this.processingRequest.hashCode() ^ 1000003) * 1000003 ^ java.util.Objects.hashCode(this.imageProxy);
    }

    @Override
    public final String toString() {
        return "InputPacket{processingRequest=" + this.processingRequest + ", imageProxy=" + this.imageProxy + "}";
    }
}
