/*
 * Callable slots numbered 0 to 7. Invoking slot 1 reads EntryRegistry.entries and returns
 * ProviderDefaults.instance; every other index returns Unit.
 */
package unnamed

class ProviderSlot(val index: Int) : Function0<Any> {
	override fun invoke(): Any = when (index) {
		1 -> {
			// The value read here is discarded before the next line.
			EntryRegistry.entries
			ProviderDefaults.instance
		}
		else -> Unit
	}

	companion object {
		val SLOT_0 = ProviderSlot(0)
		val SLOT_1 = ProviderSlot(1)
		val SLOT_2 = ProviderSlot(2)
		val SLOT_3 = ProviderSlot(3)
		val SLOT_4 = ProviderSlot(4)
		val SLOT_5 = ProviderSlot(5)
		val SLOT_6 = ProviderSlot(6)
		val SLOT_7 = ProviderSlot(7)
	}
}
