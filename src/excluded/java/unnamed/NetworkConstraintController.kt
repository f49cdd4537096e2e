/*
 * Decides which work specs this controller handles, by whether workSpec.d.C() is non-null, and
 * refuses the direct constraint check for those specs while reporting every other spec as
 * unconstrained.
 */
package unnamed

import android.net.ConnectivityManager

internal class NetworkConstraintController(val connectivityManager: ConnectivityManager) : XV {
    val timeoutMillis: Long = r63.Code

    override fun Z(workSpec: Z63): Boolean {
        return workSpec.d.C() != null
    }

    /**
     * Throws for every spec that Z accepts; for any other spec it returns false.
     */
    override fun C(workSpec: Z63): Boolean {
        return if (Z(workSpec)) {
            throw IllegalStateException("isCurrentlyConstrained() must never be called on"
                    + "NetworkRequestConstraintController. isCurrentlyConstrained() is called only"
                    + " on older platforms where NetworkRequest isn't supported")
        } else {
            false
        }
    }

    /**
     * Passes the constraints and this controller to iy1 and returns whatever E40.d builds from
     * that.
     */
    override fun Code(constraints: eW): Wz {
        return E40.d(iy1(constraints, this, null))
    }
}
