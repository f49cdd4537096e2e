/*
 * Declares a connection contract and three nested interfaces. A SessionFactory creates Sessions
 * for a JavaClassMapping. Sessions open child sessions and Transmitter channels per Key2.
 * Transmitters send, flush and reply. Only declarations appear here, so no call order is enforced.
 */
package unnamed

interface ProtocolConnection {
    fun getRequest(): JavaClassMapping

    fun getState(): State2?

    fun connect(r:Handler2?)

    fun getName(): String?

    fun setListener(l: SessionFactory?)

    interface SessionFactory {
        fun reset()

        fun create(iface: JavaClassMapping, session: AnnotationHolder?): Session?
    }

    interface Session {
        fun close()

        fun open(iface: JavaClassMapping, key: Key2): Session?

        fun openChannel(key: Key2): Transmitter

        fun set(key: Key2, value: Any)

        fun forward(key: Key2, iface: JavaClassMapping, targetKey: Key2)

        fun notify(key: Key2, data: ArrayType)
    }

    interface Transmitter {
        fun openSession(iface: JavaClassMapping?): Session?

        fun bind(iface: JavaClassMapping?, key: Key2)

        fun send(data: Any)

        fun flush()

        fun reply(data: ArrayType)
    }
}
