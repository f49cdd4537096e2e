/*
 * Wraps a JVM member signature as one string: a method name directly followed by its descriptor,
 * or a field name, '#', then its descriptor.
 */
package unnamed

data class MemberSignature constructor(val signature: String) {

    companion object {
        fun fromJvmMemberSignature(signature: JvmMemberSignature) = MemberSignature(
            when (signature) {
                is JvmMemberSignature.Method -> "${signature.name}${signature.desc}"
                is JvmMemberSignature.Field -> "${signature.name}#${signature.desc}"
            }
        )
    }
}
