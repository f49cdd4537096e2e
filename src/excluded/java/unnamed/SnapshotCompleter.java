package unnamed;

/**
 * Future resolver for a surface snapshot. When a completer is attached, it packs JPEG quality,
 * rotation and that completer into a SnapshotRequest and submits it through executeSafely.
 */
public final class SnapshotCompleter implements FutureAdapter.Resolver {
    public final SurfaceProcessor processor;
    public final int jpegQuality;
    public final int rotationDegrees;

    public SnapshotCompleter(SurfaceProcessor surfaceProcessor, int i, int i2) {
        this.processor = surfaceProcessor;
        this.jpegQuality = i;
        this.rotationDegrees = i2;
    }

    @Override
    public final Object attachCompleter(FutureAdapter.Completer completer) {
        SurfaceProcessor surfaceProcessor = this.processor;
        surfaceProcessor.getClass();
        SnapshotRequest request = new SnapshotRequest(this.jpegQuality, this.rotationDegrees, completer);
        // A second runnable holding the same completer is passed alongside the request task. The
        // returned string names this operation for the adapter.
        surfaceProcessor.executeSafely(new ListenerRemovalTask(surfaceProcessor, 2, request), new DispatchRunnable7(1, completer));
        return "DefaultSurfaceProcessor#snapshot";
    }
}
