/*
 * Property reference that reads authV1 from an ApiComponent. get throws on the cast if the
 * receiver is null or of another type.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object AuthV1ApiProperty : PropertyReference1Impl(
    ApiComponent::class.java,
    "authV1",
    "getAuthV1()Lcom/ixratia/commons/auth/AuthApiV1;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as ApiComponent).authV1
    }

}
