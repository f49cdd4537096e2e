package unnamed

/** The chat's connection state under the name ChatReducer and ChatModalHolder give it. */
typealias ChatConnectionState = ConnectionState4
