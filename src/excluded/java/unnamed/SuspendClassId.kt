/*
 * Singleton holding SUSPEND_NAME, built by xD0 from "kotlin.suspend".
 */
package unnamed

object SuspendClassId {
    val SUSPEND_NAME = xD0("kotlin.suspend")

    init {
        Rz(Jy2.f, Tv1.d("suspend"))
    }
}
