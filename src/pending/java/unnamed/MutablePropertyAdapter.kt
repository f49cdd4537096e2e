/*
 * A property reference to the job of the bound RateJourneyInteractor receiver; get reads it and
 * set writes it directly.
 */
package unnamed

import kotlinx.coroutines.Job

class MutablePropertyAdapter(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReferenceBase(receiver, owner, name, signature, flags) {

    override fun get(): Any? {
        return (receiver as RateJourneyInteractor).job
    }

    override fun set(value: Any?) {
        (receiver as RateJourneyInteractor).job = value as Job?
    }
}
