/*
 * Property reference over the receiver: kind 0 reads and writes JobOwner.job, and any other kind
 * reads and writes SignInController.signInJob.
 */
package unnamed

class ReceiverPropertyAccessor(
	flags: Int,
	obj: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	@JvmField val kind: Int
) : PropertyReferenceBase(
	obj, owner, name, signature, flags
) {
	override fun get(): Any? {
		return when (kind) {
			0 -> (receiver as JobOwner).job
			else -> (receiver as SignInController).signInJob
		}
	}

	/**
	 * Casts the value to TaskJob?, so a value of another type throws.
	 */
	override fun set(value: Any?) {
		when (kind) {
			0 -> (receiver as JobOwner).job = value as TaskJob?
			else -> (receiver as SignInController).signInJob = value as TaskJob?
		}
	}
}
