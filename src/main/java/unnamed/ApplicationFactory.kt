/*
 * Creates a new IntercomPushMessageDelegate for the given Application on each call.
 */
package unnamed

import android.app.Application

object ApplicationFactory : (Application) -> IntercomPushMessageDelegate {
    override fun invoke(app: Application): IntercomPushMessageDelegate {
        return IntercomPushMessageDelegate(app)
    }
}
