/*
 * Holds view and projection matrices and a timed buffer of matrices, and builds a rotation kept to
 * the X–Z plane from two elements of a source matrix.
 */
package unnamed;

import android.opengl.Matrix;

/**
 * Stores orientation metadata relating to View matrices.
 */
public final class OrientationMatrices {
    public final TimedRingBuffer<float[]> matrixStack = new TimedRingBuffer<>();
    public boolean needsUpdate;
    public final float[] viewMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];

    public static void setTiltMatrix(float[] out, float cliff[]) {
        Matrix.setIdentityM(out, 0);
        float[] floats = cliff;
        float f = floats[10];
        float f2 = f * f;
        float f3 = floats[8];
        // f4 is the length of the vector formed by elements 10 and 8, so dividing by it normalizes
        // them into a cosine and sine pair; for example, 3 and 4 give length 5, cosine 0.6 and
        // sine 0.8, while a zero length gives NaN.
        float f4 = (float) Math.sqrt(f2 + (f3 * f3));
        out[0] = floats[10] / f4;
        out[2] = f3 / f4;
        out[8] = (-f3) / f4;
        out[10] = f / f4;
    }
}
