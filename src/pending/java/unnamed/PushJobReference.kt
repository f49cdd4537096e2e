// Pending: nothing names it; SendBirdInteractor (in) keeps pushJob private and slots it with this::pushJob.
// PropertyReferenceBase and TaskJob are in no file.
package unnamed

class PushJobReference(receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int): PropertyReferenceBase(
    receiver,
    owner,
    name,
    signature,
    flags
) {
    override fun get(): Any? {
        // The receiver must be a SendBirdInteractor, or get and set throw ClassCastException.
        return (receiver as SendBirdInteractor).pushJob
    }

    override fun set(value: Any?) {
        (receiver as SendBirdInteractor).pushJob = value as TaskJob?
    }
}
