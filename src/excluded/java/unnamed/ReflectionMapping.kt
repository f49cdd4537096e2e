package unnamed

import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import kotlin.reflect.KFunction
import kotlin.reflect.KProperty
import kotlin.reflect.KType

/**
 * Returns the [Field] object for the backing field of the specified property, or `null` if the property is not backed
 * by a field.
 */
fun KProperty<*>.getJavaField(): Field? =
    ReflectUtils.asPropertyImpl(this)?.let { (it.javaFieldDelegate as LazyValue).value as Field? }

/**
 * Returns the [Method] object for the method to access the specified Kotlin function, or `null` if the function
 * cannot be represented as a method.
 */
fun KFunction<*>.getJavaMethod(): Method? =
    ReflectUtils.asFunctionImpl(this)?.caller?.member as? Method

/**
 * Returns the [Type] object representing this type. A type that is already known is returned as it is,
 * otherwise it is computed.
 */
public val KType.javaType: Type
    get() = (this as? UpperBoundWrapper)?.javaType
        ?: (this as? TypeAwareSnapshot)?.javaType
        ?: computeJavaType(false)
