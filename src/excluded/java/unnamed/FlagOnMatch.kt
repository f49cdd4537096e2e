/*
 * Session factory that never opens a session; it only sets the shared holder to true when the
 * mapping equals FlagKeys.MATCH.
 */
package unnamed

class FlagOnMatch(val state: BooleanHolder) : ProtocolConnection.SessionFactory {
    override fun reset() {
        // do nothing
    }

    override fun match(mapping: JavaClassMapping, holder: AnnotationHolder): ProtocolConnection.Session? {
        if (mapping == FlagKeys.MATCH) {
            state.value = true
        }
        return null
    }
}
