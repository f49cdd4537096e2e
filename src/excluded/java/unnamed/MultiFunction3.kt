/*
 * One Function1 whose behavior is picked by kind, with arg holding the captured value that each
 * branch casts to the type it needs. Kind 0 applies a ParentStoreHandler to the first list
 * element, 1 calls Code on a qo1 scope, 2 adds an annotation to a section builder, 3 filters
 * reflected methods, and any other kind checks descriptor visibility.
 */
package unnamed

import java.lang.reflect.Method
import java.util.Arrays

class MultiFunction3(val kind: Int, val arg: Any?) : Function1<Any?, Any?> {
    override fun invoke(closureArgs: Any?): Any? {
        return when (kind) {
            0 -> {
                // A mismatch between kind and the runtime types of closureArgs or arg fails with
                // ClassCastException.
                val list = closureArgs as List<*>
                val arg0 = list[0] as ParentStore


                val notNullArgs = arg as ParentStoreHandler
                notNullArgs.invoke(arg0)


            }

            1 -> {
                val scope = closureArgs as qo1
                scope.Code(
                    arg as Tv1,
                    LookupMode.WHEN_GET_SUPER_MEMBERS
                )
            }

            2 -> {
                val builder = closureArgs as Section.Builder
                builder.annotation(arg as String, arrayOf<AnnotationArgument>(DefaultAnnotationArgument))
                // Unit is returned so this branch still yields a value.
                Unit
            }

            3 -> {
                val method = closureArgs as Method
                // Synthetic methods are rejected before the enum check.
                if (method.isSynthetic) false
                else {
                    val merged = arg as ClassHolder
                    // For enum classes the implicit values() and valueOf(String) are excluded,
                    // while a valueOf taking an Int would still pass.
                    if (merged.clazz.isEnum &&
                        (method.name == "values" && method.parameterTypes.isEmpty() ||
                                method.name == "valueOf" && Arrays.equals(
                                    method.parameterTypes,
                                    arrayOf(String::class.java)
                                ))
                    ) false
                    else true
                }
            }

            else -> {
                val descriptor = closureArgs as Descriptor
                val merged = arg as ModuleHolder
                MemberFilters.isVisible(
                    descriptor,
                    merged.module.settings
                )
            }
        }
    }
}
