/*
 * Decides, for each member of a class, whether it is included. AcceptAll keeps every member, and
 * ExcludeAnnotated drops members that carry the StateSaver.saver annotation.
 */
package unnamed

internal fun interface ClassFilter {

    fun shouldInclude(classDescriptor: ClassInfo, member: AnnotatedMember): Boolean

    object AcceptAll : ClassFilter {
        override fun shouldInclude(classDescriptor: ClassInfo, member: AnnotatedMember): Boolean {
            return true
        }
    }

    object ExcludeAnnotated : ClassFilter {
        override fun shouldInclude(classDescriptor: ClassInfo, member: AnnotatedMember): Boolean {
            return !member.annotations.hasAnnotation(StateSaver.saver)
        }
    }
}
