/*
 * Turns Kotlin KType values into java.lang.reflect Type objects and merges or filters collections.
 * computeJavaType resolves the classifier, returns plain classes and arrays directly where it can,
 * and hands generic classes to createParameterizedType. That method recurses up through owner
 * classes and converts each argument with projectionToJavaType, which in turn calls
 * computeJavaType with boxed classes.
 */
package unnamed

import java.lang.reflect.Modifier
import java.lang.reflect.Type
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import java.util.ArrayList
import java.util.LinkedHashSet

object JavaTypesKt {
    fun typeToString(type: Type): String {
        if (type !is Class<*>) return type.toString()
        if (!type.isArray) return type.name
        // Array classes unwrap to their innermost component with one [] per level: String[][]
        // yields the chain String[][], String[], String, so java.lang.String gets 3 - 1 = 2 pairs.
        val classSequence: Sequence<Class<*>> =
            generateSequence(type) { if (it.isArray) it.componentType else null }
        val simplifiedName: String = classSequence.last().name
        val brackets: String = "[]".repeat(classSequence.count() - 1)
        return simplifiedName + brackets
    }

    fun computeJavaType(type: KType, useObjectType: Boolean): Type {
        val classifier = type.classifier
        if (classifier is KTypeParameter) {
            return TypeVariableImpl(classifier)
        }
        if (classifier !is KClass<*>) {
            throw UnsupportedOperationException("Unsupported type classifier: $type")
        }
        // With useObjectType an Int classifier gives java.lang.Integer rather than int.
        val jClass: Class<*> = if (useObjectType) classifier.javaObjectType else classifier.java
        val arguments = type.arguments
        if (arguments.isEmpty()) {
            return jClass
        }
        if (jClass.isArray) {
            if (jClass.componentType.isPrimitive) {
                return jClass
            }
            val projection = arguments.singleOrNull()
                ?: throw IllegalArgumentException("kotlin.Array must have exactly one type argument: $type")
            // A star (null) or in projection keeps the raw array class; for out or invariant, an
            // element that resolves to a plain class also keeps it, while Array<List<String>>
            // becomes a generic array of List<String>.
            return when (projection.variance) {
                null, KVariance.IN -> jClass
                KVariance.INVARIANT, KVariance.OUT -> {
                    val elementType = computeJavaType(projection.type!!, false)
                    if (elementType is Class<*>) jClass else GenericArrayTypeImpl(elementType)
                }
            }
        }
        return createParameterizedType(jClass, arguments)
    }

    fun projectionToJavaType(projection: KTypeProjection): Type {
        // Boxed classes are used for every argument since Java type arguments cannot be primitive.
        val variance = projection.variance ?: return WildcardTypeImpl.STAR
        val type = projection.type!!
        return when (variance) {
            KVariance.INVARIANT -> computeJavaType(type, true)
            KVariance.IN -> WildcardTypeImpl(null, computeJavaType(type, true))
            KVariance.OUT -> WildcardTypeImpl(computeJavaType(type, true), null)
        }
    }

    fun createParameterizedType(jClass: Class<*>, arguments: List<KTypeProjection>): ParameterizedTypeImpl {
        val ownerClass = jClass.declaringClass
            ?: return ParameterizedTypeImpl(jClass, null, arguments.map { projectionToJavaType(it) })
        if (Modifier.isStatic(jClass.modifiers)) {
            return ParameterizedTypeImpl(jClass, ownerClass, arguments.map { projectionToJavaType(it) })
        }
        // Inner classes take the trailing arguments for their outer class
        val ownParameterCount = jClass.typeParameters.size
        // Example: Outer<A>.Inner<B> arrives as [B, A]; Inner declares one parameter, so [B] stays
        // here and [A] builds the Outer owner.
        val owner = createParameterizedType(ownerClass, arguments.subList(ownParameterCount, arguments.size))
        return ParameterizedTypeImpl(
            jClass,
            owner,
            arguments.subList(0, ownParameterCount).map { projectionToJavaType(it) }
        )
    }
}

object CollectionUtils3 {
    /**
     * @return the union of both collections, reusing [collection1] when it is a [LinkedHashSet].
     */
    fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
        // The result is null only when collection1 is null and collection is empty.
        if (collection.isEmpty()) {
            return collection1
        }

        if (collection1 == null) {
            return collection
        }

        return if (collection1 is LinkedHashSet<T>) {
            collection1.also { it.addAll(collection) }
        } else {
            // Other inputs are copied into a new set, so a caller's list [1, 1] unioned with [2]
            // comes back as {1, 2} and the list itself is untouched.
            collection1.toMutableSet().also { it.addAll(collection) }
        }
    }

    /** Currently only remove useless empty scopes.
     * @return mutable set of scopes */
    fun filterScopes(list: ArrayList<Any?>): ScopeSet<Any?> {
        val scopes = ScopeSet<Any?>()
        list.forEach {
            // Elements that are not a ResolutionScope fail the cast; Empty is matched by identity.
            val scope = it as ResolutionScope?
            if (scope != null && scope !== ResolutionScope.Empty) {
                scopes.add(it)
            }
        }
        return scopes
    }
}
