package unnamed

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class HandledException(@JvmField val cause: Throwable, handledFlag: Boolean) {

	// The field name must match the string the updater looks up
	@Volatile
	private var `_handled$volatile`: Int = if (handledFlag) 1 else 0

	companion object {

		@JvmField
		val updater: AtomicIntegerFieldUpdater<HandledException> =
			AtomicIntegerFieldUpdater.newUpdater(HandledException::class.java, "_handled\$volatile")

	}

	final override fun toString(): String = "${javaClass.simpleName}[$cause]"
}
