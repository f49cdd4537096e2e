package unnamed

// Exposes a plain list callback as a suspending function reference
class ListReferenceInvoker(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), suspend (List<*>) -> Unit {
    /**
     * Forwards the list to the receiver without suspending; the receiver must be a one-argument
     * function.
     */
    override suspend fun invoke(list: List<*>) {
        (receiver as Function1<List<*>, Unit>).invoke(list)
    }
}
