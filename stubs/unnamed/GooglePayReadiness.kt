// Stand-in for Google Pay's is-ready-to-pay check (the wallet library of play services is not served here): it
// always answers that Google Pay can't pay, so the payment screens offer the other methods.
package unnamed

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class GooglePayReadiness : MapInsetsProvider {
    override fun checkReadiness(): Task<Boolean> = Tasks.forResult(false)
}
