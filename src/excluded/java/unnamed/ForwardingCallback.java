package unnamed;

/**
 * Passes each surface size straight to the wrapped callback, adding nothing of its own.
 */
public final class ForwardingCallback implements SurfaceSizeSource.Callback {
    public final SurfaceSizeSource.Callback delegate;

    public ForwardingCallback(SurfaceSizeSource.Callback callback) {
        this.delegate = callback;
    }

    @Override
    public final void onSurfaceSize(SurfaceSizeInfo surfaceSizeInfo) {
        this.delegate.onSurfaceSize(surfaceSizeInfo);
    }
}
