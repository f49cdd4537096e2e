/*
 * Wraps a BasePendingResult. When this wrapper is finalized, it passes that result's F field to
 * BasePendingResult.a before running the superclass finalizer.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
	public final BasePendingResult pendingResult;

	public PendingResultReleaser(BasePendingResult basePendingResult) {
		this.pendingResult = basePendingResult;
	}

	@Override
	public final void finalize() throws Throwable {
		BasePendingResult.a(this.pendingResult.F);
		super.finalize();
	}
}
