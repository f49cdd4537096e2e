/*
 * ImageButton that records the visibility last requested through setVisibility apart from the
 * visibility actually shown. applyVisibility with false changes what is shown, while
 * getUserSetVisibility keeps reporting the earlier request.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

@SuppressLint("AppCompatCustomView")
public class VisibilityImageButton extends ImageButton {

    public VisibilityImageButton(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    /**
     * Starts from the visibility the super constructor left in place.
     */
    public int userVisibility = getVisibility();

    public final void applyVisibility(int visibility, boolean updateUserVisibility) {
        super.setVisibility(visibility);
        if (updateUserVisibility) {
            userVisibility = visibility;
        }
    }

    public final int getUserSetVisibility() {
        return userVisibility;
    }

    public VisibilityImageButton(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility, true);
    }
}
