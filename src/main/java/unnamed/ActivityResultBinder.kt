/*
 * Registers with an ActivityResultRegistry for a lifecycle owner, releases that registration, and
 * launches it.
 */
package unnamed

import androidx.activity.result.ActivityResultRegistry
import androidx.lifecycle.LifecycleOwner

interface ActivityResultBinder {

    fun bind(registry: ActivityResultRegistry, owner: LifecycleOwner)

    fun unbind()

    fun launch()
}
