// Stand-in for the card-gateway library pieces that ThreeDSecureActivity uses and no registry serves: the
// Cardinal 3-D Secure SDK (not served) and the library's own helpers around it. No challenge can run here:
// the launch ends the activity with the library's error result.
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity

/** The activity's pending Cardinal session; none is opened without Cardinal. */
class PendingRequests

/** Receives the challenge's outcome for the activity; the Cardinal stand-in never produces one. */
class ActivityDelegate(val activity: Activity)

/** Cardinal's challenge observer for the activity; Cardinal is not available, so no challenge starts. */
class ThreeDSecureHelper(val activity: FragmentActivity, val receiver: ActivityDelegate) {
    companion object {
        const val UNAVAILABLE = "Cardinal 3-D Secure is not available."
    }
}

/** Runs the task chosen by id on target; 1 launches the 3-D Secure challenge of the target activity. */
class ActivityRunnable(private val id: Int, private val target: Any) : Runnable {

    override fun run() {
        if (id != 1) return
        val activity = target as Activity
        if (activity.isFinishing) return
        val extras = activity.intent.extras ?: Bundle()
        val result = extras.getParcelable<Parcelable>(EXTRA_THREE_D_SECURE_RESULT)
        val message = if (result == null) "Unable to launch 3DS authentication." else ThreeDSecureHelper.UNAVAILABLE
        activity.setResult(RESULT_ERROR, Intent().putExtra(EXTRA_ERROR_MESSAGE, message))
        activity.finish()
    }

    companion object {
        const val RESULT_ERROR = Activity.RESULT_FIRST_USER
        const val EXTRA_THREE_D_SECURE_RESULT = "com.braintreepayments.api.ThreeDSecureActivity.EXTRA_THREE_D_SECURE_RESULT"
        const val EXTRA_ERROR_MESSAGE = "com.braintreepayments.api.ThreeDSecureActivity.EXTRA_ERROR_MESSAGE"
    }
}
