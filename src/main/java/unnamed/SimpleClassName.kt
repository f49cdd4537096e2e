package unnamed

import kotlin.reflect.KClass

/** The class name without its package; a nested class keeps its enclosing class ("Outer.Inner"). */
fun getSimpleClassName(kClass: KClass<*>): String =
    kClass.qualifiedName?.substringAfterLast('.')?.let { last ->
        val outer = kClass.java.enclosingClass?.simpleName
        if (outer != null) "$outer.$last" else last
    } ?: kClass.simpleName ?: ""

@JvmName("simpleClassNameOf")
fun KClass<*>.getSimpleClassName(): String = getSimpleClassName(this)
