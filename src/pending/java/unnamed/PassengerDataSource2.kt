/*
 * Exposes a data holder, pairs of service id and description, and a passenger location source.
 */
package unnamed

interface PassengerDataSource2 : DataSource {

    val dataHolder: DataHolder

    val items: ArrayList<Pair<ServiceId, ServiceDescription>>

    val locationSource: PassengerLocationSource

}
