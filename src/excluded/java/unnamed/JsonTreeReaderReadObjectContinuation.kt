/*
 * Holds the suspended state of readObject: the fields keep its locals across suspensions, and each
 * resumption re-enters readObject with this object as continuation.
 */
package unnamed

internal class JsonTreeReaderReadObjectContinuation(
  val reader: JsonTreeReaderState,
  completion: Continuation<LinkedHashMap<String, Any>>?
) : ContinuationImpl(completion) {
  var label = 0
  var parentReader: JsonTreeReaderState? = null

  var objectContent: LinkedHashMap<String, Any>? = null

  var currentKey: String? = null

  var lexer: ReaderScope? = null

  var result: Any? = null

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    // Setting the sign bit marks this as a resumption, so readObject continues from the saved
    // label instead of starting fresh.
    this.label = label or Int.MIN_VALUE

    return JsonTreeReaderState.readObject(reader, null, this)
  }
}
