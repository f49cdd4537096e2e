/*
 * Abstract builder turning a list of inputs into a com9 object.
 */
package unnamed

import androidx.work.com9

abstract class WorkRequestFactory {
    abstract fun buildWorkRequest(inputs: ArrayList<*>): com9
}
