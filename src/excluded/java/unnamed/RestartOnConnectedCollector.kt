package unnamed

class RestartOnConnectedCollector(private val block: suspend () -> Any?) {
    // Each connection update triggers a new request; the flag itself is not read.
    public suspend fun invoke(value: ValueEmitter<Any?>, restart: Boolean) {
        // The block runs again on every call, and its result is emitted even when it is null.
        value.emit(block())
    }
}
