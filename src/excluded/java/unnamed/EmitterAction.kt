/*
 * Applies an action to a value chosen by kind. Kind 0 stores an available and selected
 * SelectionCandidate into a ValueHolder4 and returns true. Any other kind copies network and
 * emitter settings from an EmitterSettingsProvider onto an EventEmitter and returns Unit. Once the
 * emitter is built, and unless it uses a custom connection, each connection-related setting is
 * followed by a rebuild. That rebuild assembles an EmitterConnection from the emitter's current
 * fields, so later rebuilds see earlier changes.
 */
package unnamed

/**
 * A kind of 0 selects the candidate branch, and every other value selects the emitter branch.
 */
class EmitterAction(val kind: Int, val target: Any) : (Any) -> Any {
    override fun invoke(value: Any): Any {
        when (kind) {
            0 -> {
                val candidate = value as SelectionCandidate
                // A candidate that is unavailable or unselected leaves the holder unchanged, but
                // the result is still true.
                if (candidate.isAvailable && candidate.isSelected) {
                    (target as ValueHolder4).value = candidate
                }
                return true
            }
            else -> {
                val emitter = value as EventEmitter
                val provider = target as EmitterSettingsProvider
                emitter.httpMethod = provider.networkSettings().method()
                // These four values are read once, before any setting is applied, so every rebuild
                // guard and builder below uses them as they stood on entry.
                val tlsVersions = emitter.tlsVersions
                val hasCustomConnection = emitter.hasCustomConnection
                val isBuilt = emitter.isBuilt
                val context = emitter.context
                // Once built, the connection is recreated after each change unless a custom one is used.
                if (!hasCustomConnection && isBuilt) {
                    // When emitter.timeout is null, the let yields null and null is what reaches
                    // setConnection.
                    emitter.setConnection(emitter.timeout?.let { timeout ->
                        val builder = EmitterConnection.Builder(emitter.uri, context)
                        builder.method(emitter.httpMethod)
                        builder.tlsVersions(tlsVersions)
                        builder.timeout = timeout
                        builder.postPath = emitter.postPath
                        builder.client = emitter.client
                        builder.cookieJar = emitter.cookieJar
                        builder.serverAnonymisation = emitter.serverAnonymisation
                        builder.headers = emitter.headers
                        EmitterConnection(builder)
                    })
                }

                // This rebuild is guarded the same way, so the new connection carries the protocol
                // just set along with the other current fields.
                emitter.protocol = provider.networkSettings().protocol()
                if (!hasCustomConnection && isBuilt) {
                    emitter.setConnection(emitter.timeout?.let { timeout ->
                        val builder = EmitterConnection.Builder(emitter.uri, context)
                        builder.method(emitter.httpMethod)
                        builder.tlsVersions(tlsVersions)
                        builder.timeout = timeout
                        builder.postPath = emitter.postPath
                        builder.client = emitter.client
                        builder.cookieJar = emitter.cookieJar
                        builder.serverAnonymisation = emitter.serverAnonymisation
                        builder.headers = emitter.headers
                        EmitterConnection(builder)
                    })
                }

                // The provider's connection is set whatever the build state, and any rebuild later
                // in this method replaces it again.
                emitter.setConnection(provider.networkSettings().connection())

                val postPath = provider.networkSettings().postPath()
                emitter.postPath = postPath
                if (!hasCustomConnection && isBuilt) {
                    emitter.setConnection(emitter.timeout?.let { timeout ->
                        val builder = EmitterConnection.Builder(emitter.uri, context)
                        builder.method(emitter.httpMethod)
                        builder.tlsVersions(tlsVersions)
                        builder.timeout = timeout
                        // The freshly read postPath is passed directly rather than read back from
                        // the emitter.
                        builder.postPath = postPath
                        builder.client = emitter.client
                        builder.cookieJar = emitter.cookieJar
                        builder.serverAnonymisation = emitter.serverAnonymisation
                        builder.headers = emitter.headers
                        EmitterConnection(builder)
                    })
                }

                val client = provider.networkSettings().client()
                // The client and cookie jar are adopted only before the emitter is built; once it
                // is built, the provider's values are ignored.
                if (!isBuilt) {
                    emitter.client = client
                }
                val cookieJar = provider.networkSettings().cookieJar()
                if (!isBuilt) {
                    emitter.cookieJar = cookieJar
                }

                val timeout = provider.networkSettings().timeout()
                emitter.timeout = timeout
                if (!hasCustomConnection && isBuilt) {
                    // Unlike the other rebuilds, this one uses the timeout just read instead of
                    // wrapping emitter.timeout in let, and asserts it is non-null.
                    val builder = EmitterConnection.Builder(emitter.uri, context)
                    builder.method(emitter.httpMethod)
                    builder.tlsVersions(tlsVersions)
                    builder.timeout = timeout!!
                    builder.postPath = emitter.postPath
                    builder.client = emitter.client
                    builder.cookieJar = emitter.cookieJar
                    builder.serverAnonymisation = emitter.serverAnonymisation
                    builder.headers = emitter.headers
                    emitter.setConnection(EmitterConnection(builder))
                }

                emitter.requestCallback = provider.emitterSettings().requestCallback()
                val emitRange = provider.emitterSettings().emitRange()
                // The emit range changes only while the emitter is not running, so a running
                // emitter keeps its old range.
                if (!emitter.isRunning.get()) {
                    emitter.emitRange = emitRange
                }
                val eventStore = provider.emitterSettings().eventStore()
                // An event store already present is kept, and the provider's store fills in only
                // when none is set.
                if (emitter.eventStore == null) {
                    emitter.eventStore = eventStore
                }
                emitter.byteLimitPost = provider.emitterSettings().byteLimitPost()
                emitter.byteLimitGet = provider.emitterSettings().byteLimitGet()
                val threadPoolSize = provider.emitterSettings().threadPoolSize()
                // Like the client, the thread pool size is applied only before building.
                if (!isBuilt) {
                    emitter.threadPoolSize = threadPoolSize
                }
                provider.emitterSettings().bufferOption()
                val retryStatusCodes = provider.emitterSettings().retryStatusCodes()
                // A null map from the provider becomes an empty HashMap, so this path never stores
                // null.
                emitter.retryStatusCodes.set(retryStatusCodes ?: HashMap())

                val serverAnonymisation = provider.emitterSettings().serverAnonymisation()
                emitter.serverAnonymisation = serverAnonymisation
                if (!hasCustomConnection && isBuilt) {
                    // currentTimeout and the fresh serverAnonymisation local feed the rebuild,
                    // while the other fields come from the emitter.
                    emitter.setConnection(emitter.timeout?.let { currentTimeout ->
                        val builder = EmitterConnection.Builder(emitter.uri, context)
                        builder.method(emitter.httpMethod)
                        builder.tlsVersions(tlsVersions)
                        builder.timeout = currentTimeout
                        builder.postPath = emitter.postPath
                        builder.client = emitter.client
                        builder.cookieJar = emitter.cookieJar
                        builder.serverAnonymisation = serverAnonymisation
                        builder.headers = emitter.headers
                        EmitterConnection(builder)
                    })
                }

                val headers = provider.networkSettings().headers()
                emitter.headers = headers
                if (!hasCustomConnection && isBuilt) {
                    // The newly read headers go into the builder directly, after having just been
                    // stored on the emitter.
                    emitter.setConnection(emitter.timeout?.let { currentTimeout ->
                        val builder = EmitterConnection.Builder(emitter.uri, context)
                        builder.method(emitter.httpMethod)
                        builder.tlsVersions(tlsVersions)
                        builder.timeout = currentTimeout
                        builder.postPath = emitter.postPath
                        builder.client = emitter.client
                        builder.cookieJar = emitter.cookieJar
                        builder.serverAnonymisation = emitter.serverAnonymisation
                        builder.headers = headers
                        EmitterConnection(builder)
                    })
                }

                val retryFailedRequests = provider.emitterSettings().retryFailedRequests()
                emitter.retryFailedRequests.set(retryFailedRequests)
                return Unit
            }
        }
    }
}
