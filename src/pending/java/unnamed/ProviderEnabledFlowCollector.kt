/*
 * Emits the result of registering a GPS listener on the given client into this collector.
 */
package unnamed

suspend fun ProviderEnabledFlowCollector.emitProviderEnabled(locationManager: GmsLocationClient) {
    emit(locationManager.registerListener(LocationProviderType.GPS))
}
