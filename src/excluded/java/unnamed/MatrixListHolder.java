/*
 * MatrixOperation subtype built from a list of matrices and a matrix.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.ArrayList;

public final class MatrixListHolder extends PathShape.MatrixOperation {
	public MatrixListHolder(ArrayList matrixList, Matrix matrix) {
	}
}
