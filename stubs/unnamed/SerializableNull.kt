// Stand-in for the chat SDK's JSON-null marker (the chat SDK, com.sendbird.android, is served by no
// registry); MapDeserializer puts it where the JSON holds null.
package unnamed

import java.io.Serializable

object SerializableNull : Serializable {
    private fun readResolve(): Any = SerializableNull
}
