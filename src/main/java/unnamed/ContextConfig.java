/*
 * Non-final subclass that only forwards its Context and options to CameraManagerHolder.
 */
package unnamed;

import android.content.Context;

public class ContextConfig extends CameraManagerHolder {

    public ContextConfig(Context context, CameraManagerHolder.CameraOptions options) {
        super(context, options);
    }
}
