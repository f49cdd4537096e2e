package unnamed

import kotlin.reflect.KClass

/** The class's own name without its package or enclosing classes, as printed in logs. */
val KClass<*>.simpleClassName: String
    get() = java.simpleName

fun KClass<*>.simpleClassName(): String = java.simpleName

fun simpleNameOf(type: KClass<*>): String = type.java.simpleName
