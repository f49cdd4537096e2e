package unnamed

import kotlin.reflect.KClass

/** The class name as printed in logs: the same as getSimpleClassName (SimpleClassName.kt), under the names these callers use. */
val KClass<*>.simpleClassName: String
    get() = getSimpleClassName(this)

fun KClass<*>.simpleClassName(): String = getSimpleClassName(this)

fun simpleNameOf(type: KClass<*>): String = getSimpleClassName(type)
