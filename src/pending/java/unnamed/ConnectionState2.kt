/*
 * Starts connected; handler is built afterwards, receiving this state and the activity.
 */
package unnamed

class ConnectionState2(val connection: MainActivity) {
    var connected: Boolean = true
    val handler: ConnectionStateHandler

    init {
        this.handler = ConnectionStateHandler(this, connection)
    }
}
