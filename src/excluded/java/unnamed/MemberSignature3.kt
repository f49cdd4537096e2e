package unnamed

private sealed class MemberSignature3 {
    abstract fun describe(): String

    /**
     * Final here, so data subclasses keep describe() as toString instead of the generated one.
     */
    final override fun toString(): String = describe()

    // The name directly followed by the descriptor.
    data class ConcatSignature(val name: String, val desc: String): MemberSignature3() {
        override fun describe(): String = "$name$desc"
    }

    // The name and the descriptor separated by a colon.
    data class ColonSignature(val name: String, val desc: String): MemberSignature3() {
        override fun describe(): String = "$name:$desc"
    }
}
