/*
 * Deferred update of one use case. When run, it logs the update and hands the stored session
 * config, use-case config, stream spec and capture types to the owner's attach state. It then has
 * the owner recompute its session config.
 */
package unnamed;

import java.util.ArrayList;

public final class UseCaseUpdateTask implements Runnable {
    public final androidx.camera.core.impl.coM8 useCaseConfig;
    public final androidx.camera.core.impl.lpT5 streamSpec;
    public final BatchWriter owner;
    public final androidx.camera.core.impl.lpt6 sessionConfig;
    /**
     * Raw list passed through unchanged to updateUseCase.
     */
    public final ArrayList captureTypes;
    public final String useCaseName;

    public UseCaseUpdateTask(BatchWriter batchWriter, String useCaseName, androidx.camera.core.impl.lpt6 sessionConfig, androidx.camera.core.impl.coM8 useCaseConfig, androidx.camera.core.impl.lpT5 streamSpec, ArrayList captureTypes) {
        this.owner = batchWriter;
        this.useCaseName = useCaseName;
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.captureTypes = captureTypes;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BatchWriter batchWriter = this.owner;
        batchWriter.getClass();
        String str = this.useCaseName;
        batchWriter.debugLog("Use case " + str + " UPDATED", null);
        batchWriter.useCaseAttachState.updateUseCase(str, this.sessionConfig, this.useCaseConfig, this.streamSpec, this.captureTypes);
        // Must come after updateUseCase so the recomputed session config includes the updated
        // entry.
        batchWriter.updateSessionConfig();
    }
}
