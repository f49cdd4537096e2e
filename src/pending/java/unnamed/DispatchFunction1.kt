/*
 * Packs several one-argument bodies into one class: kind selects the body, and both receiver and
 * value are cast to the types it needs.
 */
package unnamed

import java.io.ByteArrayInputStream

class DispatchFunction1(private val kind: Int, private val receiver: Any) : Function1<Any?, Any?> {
    override operator fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // Only the first list element is used, and it must be a ReduxStore.
                val list = value as List<*>
                return (receiver as StoreProvider).invoke(list[0] as ReduxStore<*, *>)
            }

            1 -> {
                val name = value as Tv1
                val implementation = receiver as Qb0.com9
                val map = implementation.Code
                val parser = J02.r
                val bytes = map[name] as ByteArray?
                val scope = implementation.`this$0`
                // When map has no bytes for name the list is empty; otherwise items are pulled
                // from the stream until the generator returns null, and each is deserialized into
                // result in order.
                val collection: Collection<J02> = if (bytes != null) {
                    val stream = ByteArrayInputStream(bytes)
                    generateSequence(Qb0.com9.cON(parser, stream, scope)).toList()
                } else {
                    emptyList()
                }
                val result = ArrayList<Any?>(collection.size)
                for (proto in collection) {
                    val deserializer = scope.Code.c
                    result.add(deserializer.B(proto))
                }
                scope.e(name, result)
                return k24.a(result)
            }

            else -> {
                // Every kind other than 0 and 1 lands here and returns Unit.
                val builder = value as Cr2.cON.cON_2
                val signature = receiver as String
                builder.C(signature, VU1.Code)
                builder.C(signature, VU1.Code)
                builder.Z(signature, VU1.C)
                return Unit
            }
        }
    }
}
