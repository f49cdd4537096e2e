package unnamed

/**
 * The base the callable-reference classes (constructor and method references) extend, with the
 * arity and the referenced declaration they describe. The library's FunctionReferenceImpl cannot
 * stand here: Kotlin sees it as a Function<Any?>, which clashes with each subclass's function type.
 */
abstract class FunctionReferenceBase(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
) {
    constructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
        this(arity, null, owner, name, signature, flags)
}
