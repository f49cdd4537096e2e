package unnamed

// Plain values that ApiService2 takes in paths and headers; its callers pass the raw strings.

/** The "Authorization" header value that confirms a change with the user's pin. */
typealias Pin = String

typealias PaymentMethodId = String

typealias FavoriteLocationId = String

typealias CommentId = String

/** The ETag of an earlier answer, sent back as If-None-Match. */
typealias ETag = String

/** The "Authorization" header value of the user the push token belonged to ("Bearer ..."). */
typealias PlatformToken = String
