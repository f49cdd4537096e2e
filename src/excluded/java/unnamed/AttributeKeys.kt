/*
 * Holds typed string keys for the session id and SDK version; init also creates three numeric keys
 * that it does not store.
 */
package unnamed

/**
 * Attribute keys.
 */
internal object AttributeKeys {
    // session attributes
    val SESSION_ID_KEY = TaggedKey.of(ValueType.STRING, "session.id")

    val RUM_SDK_VERSION_KEY = TaggedKey.of(ValueType.STRING, "rum.sdk.version")

    init {
        TaggedKey.of(ValueType.LONG, "storage.free")
        TaggedKey.of(ValueType.LONG, "heap.free")
        TaggedKey.of(ValueType.DOUBLE, "battery.percent")
    }
}
