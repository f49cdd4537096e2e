/*
 * Resolves a font family, weight, style and synthesis into a loaded typeface result, adjusting the
 * weight first. Results are shared through a request-keyed cache on fontLoader, guarded by its
 * callbackHost lock, and only results that report isReady are stored there.
 */
package unnamed

class FontResolver(
    val platformLoader: AppOpsHelper,
    weightAdapter: DefaultFontWeightAdjuster,
) : FontFamilyResolver {
    val weightAdapter: FontWeightAdjuster = weightAdapter
    val fontLoader: CardNonceHandler = SharedInstances2.firstSingleton
    val downloadScope: CoroutineScopeHolder = CoroutineScopeHolder(SharedInstances2.defaultScopeSource)
    val resolverCache = ResolverCache()
    val cacheLoader = IndexedLambda(1, this)

    override fun resolve(
        fontFamily: FontFamily,
        fontWeight: FontWeight,
        fontStyle: Int,
        fontSynthesis: Int,
    ): FlaggedValue {
        // The adjusted weight goes into the request, so the cache is keyed by the adjusted weight
        // rather than the caller's.
        val adjustedWeight: FontWeight =
            weightAdapter.adjust(fontWeight)
        return loadTypeface(
            TypefaceRequest(

                fontFamily,
                adjustedWeight,
                fontStyle,
                fontSynthesis,
                null
            )
        )
    }

    /**
     * Returns the cached result for [request] when it is ready; otherwise loads it
     * and caches the result once it is ready.
     */
    fun loadTypeface(
        request: TypefaceRequest
    ): FlaggedValue {
        val loader = fontLoader
        val loadCall = ResolverLoader(this, 0, request)
        synchronized(loader.callbackHost) {
            val cached = loader.cache.get(request) as FlaggedValue?
            if (cached != null) {
                if (cached.isReady()) {
                    return cached
                }
                // A cached entry that is not ready is evicted, so the request is loaded again.
                loader.cache.remove(request)
            }
        }
        // Loading runs outside the lock, so two threads may load the same request at the same
        // time.
        val result: FlaggedValue = try {
            loadCall.invoke(
                LoaderRequest(
                    loader,
                    request,
                )
            ) as FlaggedValue
        } catch (e: Exception) {
            // Any exception from the loader is rethrown wrapped, with the original as its cause.
            throw IllegalStateException("Could not load font", e)
        }
        synchronized(loader.callbackHost) {
            // An entry stored meanwhile by another thread is kept. Results that are not ready are
            // still returned but never cached.
            if (loader.cache.get(request) == null && result.isReady()) {
                loader.cache.put(request, result)
            }
        }
        return result
    }
}
