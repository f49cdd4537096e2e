package unnamed

class ReflectionUtils {

    /**
     * Provides variadic method invocation.
     */
    object MethodInvoker {
        fun invokeMethod(target: Any, methodName: String, vararg args: Any?): Any? {
            // getMethod finds the public method whose parameter types are the arguments' classes.
            return target::class.java.getMethod(methodName, *args.map { it?.javaClass }.toTypedArray()).invoke(target, *args)
        }
    }
}
