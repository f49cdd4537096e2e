/*
 * Property reference to NetworkModule.auth; get casts its argument to NetworkModule, so any other
 * type throws ClassCastException.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object AuthApiGetter : PropertyReference1Impl(
    NetworkModule::class.java, "auth",
    "getAuth()Lcom/ixratia/app/data/remote/AuthApi;", 0
) {
    override fun get(p1: Any?): Any? = (p1 as NetworkModule).auth
}
