/*
 * Brackets a sheet's visibility: onShow starts the instrumenter for key from the current execution
 * context and keeps the result, and onDismiss ends it.
 */
package unnamed

class ContextBinding(
    val instrumenter: Instrumenter<Any?, Void?>,
    val key: String,
    val registry: TelemetryInitializer
) : RideSheetListener {
    lateinit var context: ExecutionContext

    override fun onShow() {
        val current = ExecutionContext.current()
        context = instrumenter.start(current, key)
        registry.topLevelScreens.contains(key::class)
    }

    override fun onDismiss() {
        // Calling onDismiss before onShow throws, because context is lateinit and still unset.
        instrumenter.end(context, key, null, null)
        registry.topLevelScreens.contains(key::class)
    }
}
