/*
 * Immutable value pairing an EGL surface with its width and height, read back through the
 * OutputSurfaceInfo getters, with equality and hashing over all three fields.
 */
package unnamed;

import android.opengl.EGLSurface;

public final class OutputSurface extends OutputSurfaceInfo {
    public final EGLSurface eglSurface;
    public final int width;
    public final int height;

    public OutputSurface(EGLSurface eGLSurface, int n, int n2) {
        // A null surface throws NullPointerException; width and height are stored unchecked, so
        // zero or negative sizes are kept.
        if (eGLSurface != null) {
            this.eglSurface = eGLSurface;
            this.width = n;
            this.height = n2;
            return;
        }
        throw new NullPointerException("Null eglSurface");
    }

    @Override
    public final EGLSurface getEglSurface() {
        return this.eglSurface;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    public final String toString() {
        return "OutputSurface{eglSurface=" + this.eglSurface + ", width=" + this.width + ", height=" + this.height + "}";
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Accepts any OutputSurfaceInfo and compares through its getters, so another
        // implementation with equal fields counts as equal.
        if (object instanceof OutputSurfaceInfo) {
            OutputSurfaceInfo object2 = (OutputSurfaceInfo)object;
            return this.eglSurface.equals(object2.getEglSurface()) && this.width == object2.getWidth() && this.height == object2.getHeight();
        }
        return false;
    }

    public final int hashCode() {
        // Folds each field in with XOR and multiplication by 1000003; int overflow wraps silently.
        return (1000003 * (1000003 * (this.eglSurface.hashCode() ^ 1000003) ^ this.width) ^ this.height);
    }
}
