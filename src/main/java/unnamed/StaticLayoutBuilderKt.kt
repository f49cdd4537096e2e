/*
 * Sets the justification mode on a StaticLayout.Builder from a JVM-static entry point; the
 * platform setter exists from API level 26.
 */
package unnamed

import android.text.StaticLayout

object StaticLayoutBuilderKt {
    @JvmStatic
    fun applyJustificationMode(builder: StaticLayout.Builder, justificationMode: Int) {
        builder.setJustificationMode(justificationMode)
    }
}
