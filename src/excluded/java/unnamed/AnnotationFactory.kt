/*
 * Builds an instance of annotationClass as a dynamic proxy. An AnnotationInvocationHandler answers
 * its calls using the value map, the method list and two lazyUnsafe-wrapped computations, one over
 * the map and one over the class and map.
 */
package unnamed

import java.lang.reflect.Method
import java.lang.reflect.Proxy

object AnnotationFactory {
    fun <T> createAnnotation(
        annotationClass: Class<T>,
        map: Map<String, Any?>,
        methods: List<Method>,
    ): T {
        val mapComputation = SharedHelpers3.lazyUnsafe(DeferredComputation(0, map))

        val classComputation = SharedHelpers3.lazyUnsafe(AnnotationClassComputation(annotationClass, map))

        val proxy = Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            AnnotationInvocationHandler(annotationClass, map, classComputation, mapComputation, methods),
        )
        return proxy as T
    }
}
