/*
 * Registers under the context exception handler key and discards every exception passed to it.
 */
package unnamed

class ExceptionHandler : ContextElementBase(ContextExceptionHandler.Key), ContextExceptionHandler {
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: ExecutionContext, exception: Throwable) {
        // Exceptions are ignored.
    }
}
