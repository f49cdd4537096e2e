/*
 * Decorates another FrameSurface: surface, size and plane queries, release and close pass straight
 * through. Each image it hands out is wrapped in a SurfaceSizeInfo that carries a tag map. A
 * pending ImageInfoHolder, when set, becomes a one-entry tag on the next wrapped image only.
 */
package unnamed;

import android.util.ArrayMap;
import android.util.Pair;
import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

public final class ImageProxyWrapper implements FrameSurface {
    public final FrameSurface delegate;
    /**
     * One-shot tag source: wrap reads it if set and then clears it.
     */
    public ImageInfoHolder imageInfo;

    @Override
    public final Surface getSurface() {
        return this.delegate.getSurface();
    }

    @Override
    public final int getWidth2() {
        return this.delegate.getWidth2();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final int getPlaneCount() {
        return this.delegate.getPlaneCount();
    }

    public ImageProxyWrapper(FrameSurface frameSurface) {
        this.delegate = frameSurface;
    }

    /**
     * Returns null for a null image, so acquireNextImage and getImage pass an empty result through
     * unchanged.
     */
    public final SurfaceSizeInfo wrap(final androidx.camera.core.ImageProxy image) {
        if (image == null) {
            return null;
        }
        TagMap taglist;
        // Without pending info the tag map is TagMap.EMPTY; otherwise it holds one entry mapping
        // sourceHash to the first element of results.
        if (this.imageInfo == null) {
            taglist = TagMap.EMPTY;
        }
        else {
            final ImageInfoHolder imageInfo = this.imageInfo;
            final Pair<String, Object> of = Pair.create(imageInfo.sourceHash, (Object)imageInfo.results.get(0));
            final TagMap empty = TagMap.EMPTY;
            final ArrayMap<Object, Object> map = new ArrayMap<Object, Object>();
            map.put(of.first, of.second);
            taglist = new TagMap(map);
        }
        this.imageInfo = null;
        return new SurfaceSizeInfo(image, new Size(image.b(), image.L()), new ForwardingSource(new TaggedImageInfo(null, taglist, image.A0().C())));
    }

    @Override
    public final void release() {
        this.delegate.release();
    }

    @Override
    public final androidx.camera.core.ImageProxy acquireNextImage() {
        return this.wrap(this.delegate.acquireNextImage());
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final androidx.camera.core.ImageProxy getImage() {
        return this.wrap(this.delegate.getImage());
    }

    @Override
    public final void setOnImageAvailableListener(final Listener onImageAvailableListener, final Executor executor) {
        // The delegate receives a forwarder built from this wrapper and the caller's listener, not
        // the listener itself.
        final ImageListenerForwarder forwarder = new ImageListenerForwarder(this, onImageAvailableListener);
        this.delegate.setOnImageAvailableListener(forwarder, executor);
    }
}
