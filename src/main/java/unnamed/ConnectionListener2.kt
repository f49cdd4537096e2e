/*
 * Callbacks for a connection opening and closing, each with address, type and time.
 */
package unnamed

interface ConnectionListener2 {
    fun onOpen(fqAddress: String, type: Int, timestamp: FlightTime)

    fun onClose(fqAddress: String, type: Int, source: FlightTime)
}
