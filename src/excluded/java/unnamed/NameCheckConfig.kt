package unnamed

/**
 * Validators [checks] for functions matched by [name], [type] or [nameList], plus
 * [additionalChecks] that maps a function to a message or null.
 */
class NameCheckConfig(
    val name: Key2?,
    val type: NameMatcher?,
    val nameList: Collection<Key2>?,
    val additionalChecks: (FunctionDescriptor2) -> kotlin.String?,
    vararg val checks: Validator
) {
    /**
     * Single-name form, with type and nameList left null. additionalChecks follows the vararg, so
     * it must be passed by name and defaults to returning no message.
     */
    @JvmOverloads
    constructor(
        name: Key2,
        vararg checks: Validator,
        additionalChecks: (FunctionDescriptor2) -> kotlin.String? = { null }
    ) : this(name, null, null, additionalChecks, *checks)

    /**
     * Name-list form, with name and type left null.
     */
    @JvmOverloads
    constructor(
        nameList: Collection<Key2>,
        vararg checks: Validator,
        additionalChecks: (FunctionDescriptor2) -> kotlin.String? = { null }
    ) : this(null, null, nameList, additionalChecks, *checks)
}
