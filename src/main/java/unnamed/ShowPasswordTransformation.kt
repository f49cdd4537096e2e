package unnamed

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Shows the text as it is instead of masking it.
 */
class ShowPasswordTransformation : PasswordTransformationMethod() {
    /**
     * Returning source unchanged, null included, turns off the parent class's masking.
     */
    override fun getTransformation(source: CharSequence?, view: View?): CharSequence? {
        return source
    }
}
