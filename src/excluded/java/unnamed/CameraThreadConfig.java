/*
 * Immutable pair of an Executor and a Handler that serves as a bD; both are required at
 * construction, and equality, hashing and toString cover exactly these two.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class CameraThreadConfig extends bD {
    public final Executor executor;
    public final Handler handler;

    public CameraThreadConfig(Executor executor, Handler handler) {
        if (executor == null) {
            throw new NullPointerException("Null cameraExecutor");
        }
        this.executor = executor;
        if (handler == null) {
            throw new NullPointerException("Null schedulerHandler");
        }
        this.handler = handler;
    }

    @Override // unnamed.bD
    public final Executor C() {
        return this.executor;
    }

    @Override // unnamed.bD
    public final Handler Code() {
        return this.handler;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof bD)) {
            return false;
        }
        bD other = (bD) obj;
        // Equality checks against any bD through its C() and Code() accessors, so the other object
        // need not be a CameraThreadConfig.
        if (!this.executor.equals(other.C()) || !this.handler.equals(other.Code())) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // The executor hash is mixed with 1000003 before the handler hash is XORed in.
        return ((this.executor.hashCode() ^ 1000003) * 1000003) ^ this.handler.hashCode();
    }

    @Override
    public final String toString() {
        return "CameraThreadConfig{cameraExecutor=" + this.executor + ", schedulerHandler=" + this.handler + "}";
    }
}
