/*
 * Reads the attestation value from the NetworkModule at list position 0 through the held property
 * reference.
 */
package unnamed

class AttestationApiProvider(private val prop: AttestationProperty)
    : Function1<List<Any?>, Any?> {

    override fun invoke(args: List<Any?>): Any? {
        return prop.get(args[0] as NetworkModule)
    }
}
