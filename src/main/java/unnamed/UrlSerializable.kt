package unnamed

/** The models name the URL-string contract [UrlSource] as UrlSerializable. */
typealias UrlSerializable = UrlSource
