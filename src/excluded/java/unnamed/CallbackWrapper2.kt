/*
 * Runs the callback on the storage and returns the index unchanged.
 */
package unnamed

public class CallbackWrapper2<Output>(
	val callback: StorageModification
) : OutputFormatter<Output> {


	override fun parse(storage: ParseStorage, input: String, index: Int): Any {
		callback.invoke(storage)
		return index
	}
}
