/*
 * Discards each emitted value and instead emits what registering a GPS listener with the checker
 * returns.
 */
package unnamed

internal class ProviderEnabledMapper<T>(
    private val downstream: ValueEmitter<Any?>,
    private val locationProviderChecker: LocationProvider2,
) : ValueEmitter<Any?> {

    override suspend fun emit(value: Any?) {
        downstream.emit(locationProviderChecker.registerListener(LocationProviderType.GPS))
    }
}
