package unnamed

class ReadDeepRecursiveCoroutine(val reader: f51) {

    /**
     * Tokens 1 and 0 differ only in the flag passed to L. Any token other than 0, 1, 6 or 8 goes
     * to C.l.
     */
    suspend fun read(
        scope: m50,
    ): PolymorphicSerializableBase {
        return with(reader) {
            // dispatch on the kind of the next token reported by the lexer
            return when (C.r()) {
                1.toByte() -> L(true)
                0.toByte() -> L(false)
                6.toByte() -> C(scope)
                8.toByte() -> Z()
                else -> C.l("Can't begin reading element, unexpected token")
            }
        }
    }
}
