/*
 * Animation property that reads and writes an ImageView's image matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {

    /**
     * Reused by every get, so each returned matrix is overwritten by the next get on this
     * property; a caller that needs to keep a value must copy it.
     */
    public final Matrix matrix = new Matrix();

    /**
     * Creates the property for an image view's image matrix.
     */
    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");

    }


    @Override
    public void set(Object object, Object value) {
        ImageView view = (ImageView) object;
        Matrix matrix = (Matrix) value;
        view.setImageMatrix(matrix);

    }

    @Override
    public Object get(Object object) {
        ImageView view = (ImageView) object;
        // Copies the view's values into the shared matrix rather than returning the view's own
        // object.
        matrix.set(view.getImageMatrix());
        return matrix;
    }

}
