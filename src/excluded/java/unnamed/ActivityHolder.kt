/*
 * Holds one BaseActivity2 reference as a plain Java field, with no getter.
 */
package unnamed

internal class ActivityHolder(
    @JvmField
    val activity: BaseActivity2
)
