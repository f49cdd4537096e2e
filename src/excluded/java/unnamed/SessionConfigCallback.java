/*
 * When callback C fires, rebuilds the use case's capture pipeline from the key, surface, receiver
 * and two lpT5 values captured at construction. This happens only while the use case is bound to a
 * camera; an unbound one ignores the call. The steps run in order: the old pipeline is cleared
 * before the new one is created and installed, then reset is notified, then checkMainThread runs
 * and each entry in the surface registry is refreshed.
 */
package unnamed;

import java.util.HashSet;

public final class SessionConfigCallback implements androidx.camera.core.impl.lpt6.CoM3 {
    public final androidx.camera.core.impl.lpT5 config;
    public final String key;
    public final CaptureUseCase processor;
    public final androidx.camera.core.impl.coM8 receiver;
    public final String surface;
    public final androidx.camera.core.impl.lpT5 texture;

    public SessionConfigCallback(CaptureUseCase useCase, String key, String surface, androidx.camera.core.impl.coM8 receiver,
            androidx.camera.core.impl.lpT5 config, androidx.camera.core.impl.lpT5 texture) {
        this.processor = useCase;
        this.key = key;
        this.surface = surface;
        this.receiver = receiver;
        this.config = config;
        this.texture = texture;
    }

    @Override // androidx.camera.core.impl.lpt6.CoM3
    public final void C(androidx.camera.core.impl.lpt6 sessionConfig) {
        CaptureUseCase useCase = this.processor;
        if (useCase.getBoundCamera() != null) {
            useCase.clearPipeline();
            useCase.updateSessionConfig(useCase.createPipeline(this.key, this.surface, this.receiver, this.config, this.texture));
            useCase.notifyReset();
            SurfaceRegistry registry = useCase.surfaceRegistry;
            registry.getClass();
            ThreadChecks.checkMainThread();
            for (SurfaceEntry entry : (HashSet<SurfaceEntry>) registry.entries) {
                registry.refresh(entry);
            }
        }
    }
}
