/*
 * Base for a holder that supplies an activity result contract and a callback for the result; the
 * launcher is read through ValueDelegate(1).
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract

abstract class ActivityResultHolder<Input, Result> {


	val resultLauncher: ActivityResultLauncher<Input> by ValueDelegate(1)

	abstract fun createContract(): ActivityResultContract<Input, Result>

	abstract fun resultCallback(): (Result) -> Unit
}
