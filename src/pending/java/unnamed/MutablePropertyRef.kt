/*
 * A mutable property reference whose variant picks the target. Variant 0 reads and writes
 * activeFilter on a ContactsQueryConfig receiver, and any other variant reads and writes state on
 * a ScoreCardPresenter. A receiver of the wrong type makes the casts throw.
 */
package unnamed

import kotlinx.coroutines.Job

class MutablePropertyRef(flags: Int, receiver: Any, ownerClass: Class<*>, name: String, signature: String, val variant: Int) : MutablePropertyReferenceBase(receiver, ownerClass, name, signature, flags) {

    override fun get(): Any? {
        when (this.variant) {
            0 -> return (receiver as ContactsQueryConfig).activeFilter
            else -> return (receiver as ScoreCardPresenter).state
        }
    }

    /**
     * The value must be a Job, or the cast throws.
     */
    override fun set(value: Any?) {
        when (this.variant) {
            0 -> (receiver as ContactsQueryConfig).activeFilter = (value as Job)
            else -> (receiver as ScoreCardPresenter).state = (value as Job)
        }
    }

}
