package unnamed

class ReflectionUtils {

    /**
     * Provides variadic method invocation.
     */
    object MethodInvoker {
        fun invokeMethod(target: Any, methodName: String, vararg args: Any?): Any? {
            // getMethod finds only a public method with no parameters, so args must be empty.
            return target::class.java.getMethod(methodName).invoke(target, *args)
        }
    }
}
