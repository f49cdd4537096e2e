/*
 * Function reference that casts its bound receiver to InputStateHolder and sets that holder's
 * input flag to false.
 */
package unnamed

class ClearInputFlagAction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int,
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), uE0<Unit> {
    override fun invoke() {
        val holder = this.receiver as InputStateHolder
        holder.inputFlag.set(false)
    }
}
