package unnamed

import io.intercom.android.sdk.push.IntercomPushClient

/**
 * Holds a shared [IntercomPushClient].
 */
internal object IntercomPushHolder {
  /**
   * One client for the process, exposed to Java as a static field.
   */
  @JvmField
  val pushClient = IntercomPushClient()
}
