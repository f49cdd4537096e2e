/*
 * Supplies, on each invoke, one fixed message that input is left unconsumed.
 */
package unnamed

import kotlin.jvm.internal.Lambda

object InputRemainingMessage : Lambda<String>(0), Function0<String> {

    override fun invoke(): String {
        return "There is more input to consume"
    }
}
