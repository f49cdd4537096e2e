package unnamed

import kotlin.reflect.KClass

/**
 * The label a model prints instead of its fields, so that logs never show an address. Written
 * from its caller, whose toString "depends only on the class, never on any field value".
 */
object ClassLabels {
    fun labelOf(type: KClass<*>): String = getSimpleClassName(type)
}
