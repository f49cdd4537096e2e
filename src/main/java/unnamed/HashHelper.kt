package unnamed

/** The hash step of the first commit's hashCode bodies (in no file; written from SelectButtonViewModel): adds the value's hash, then multiplies by the factor. */
object HashHelper {
    @JvmStatic
    fun hashCombine(acc: Int, factor: Int, value: Any?): Int = (acc + value.hashCode()) * factor
}
