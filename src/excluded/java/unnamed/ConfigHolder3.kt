package unnamed

import android.view.View
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf
import org.json.JSONObject

/**
 * Each member casts source to a different type, so an instance works only for the members that
 * match what it was built with. A mismatch throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class ConfigHolder3(private val source: Any) : CorruptionHandler, DragHandler, ItemProvider2, ValueHolder {
    /**
     * One ItemValue for each index of vector, each sharing the same first and second.
     */
    constructor(first: Float, second: Float, vector: ValueVector) : this(
        (0 until vector.size).map { index ->
            ItemValue(first, second, vector.get(index))
        }
    )

    /**
     * Empty map source, so getFloatForView returns NaN until entries exist.
     */
    constructor() : this(HashMap<Any, Any>())

    override fun getValue(): Any {
        val context = ((source as BindingHolder).source as ContextHolder).context
        return PlatformProvider(context)
    }

    /**
     * Reads the raw config bytes through [source] and parses them.
     *
     * @param data raw bytes handed to the reader
     * @return the parsed [DescriptorPair] on success, otherwise an [ErrorResult]
     */
    fun decode(data: ByteArray): RegistryResult {
        // A failure while reading the bytes is returned as ErrorResult instead of thrown.
        val json: RegistryResult = try {
            val configJson = data.let { (source as ByteSource).read(it) }
            ByteArrayResult(configJson)
        } catch (t: Throwable) {
            ErrorResult(t)
        }
        return when (json) {
            is ByteArrayResult -> {
                try {
                    // The bytes are decoded with the platform default charset.
                    val root = JSONObject(String(json.value as ByteArray))

                    // A missing key, or one whose getter throws, gives null instead of an
                    // exception.
                    val errorCode = root.optStringCompat(StringUtil.value())?.lowercase()

                    // Any code other than CollectionMarker, including a missing one, maps to
                    // MeEmpty.
                    val statusString: LoadStatus = when (errorCode) {
                        CollectionMarker.value() -> BeEmpty
                        else -> MeEmpty()
                    }

                    val stateObj = root.optJSONObject(EmptyDefault.value())
                    val stateStr = stateObj?.optStringCompat(FeatureKey.value())?.lowercase()
                    // An unknown or missing state gives null here and becomes DefaultInstance3
                    // below.
                    val stateEnum: LoadStatus? = when (stateStr) {
                        StateKey.value() -> DefaultInstance3
                        ZeroSpecKey.value() -> ZeroSpec
                        DefaultModeKey.value() -> DefaultMode
                        else -> null
                    }

                    // Each missing or unreadable field takes its default: both timeouts 1500, both
                    // retry delays 30, both max retry counts 5000, both flags false, and
                    // backgroundMode true.
                    val sv = DescriptorPair(
                        CacheConfig2(
                            state = stateEnum ?: DefaultInstance3,
                            forceReset = stateObj?.optBooleanCompat(DefaultOption.value()) ?: false,
                            resetTimeoutMs = stateObj?.optLongOrNullCompat(CacheKey.value()) ?: 1_500L,
                            resetRetryDelayMs = stateObj?.let { LoadStatus.readInt(ConfigKey.value(), it) } ?: 30,
                            resetMaxRetries = stateObj?.let { LoadStatus.readInt(MaxKey.value(), it) } ?: 5_000,
                            session = stateObj?.optBooleanCompat(RetryKey.value()) ?: false,
                            sessionTimeoutMs = stateObj?.optLongOrNullCompat(ClockKey.value()) ?: 1_500L,
                            sessionRetryDelayMs = stateObj?.let { LoadStatus.readInt(LimitKey.value(), it) } ?: 30,
                            sessionMaxRetries = stateObj?.let { LoadStatus.readInt(WaitKey.value(), it) } ?: 5_000,
                            backgroundMode = stateObj?.optBooleanCompat(FlagKey.value()) ?: true
                        ),
                        statusString
                    )
                    ByteArrayResult(sv)
                } catch (e: Throwable) {
                    ErrorResult(e)
                }
            }
            is ErrorResult -> json
        }
    }

    override fun get(i: Int): ItemSpec {
        return (source as ArrayList<*>)[i] as ItemValue
    }

    fun getFloatForView(view: View, str: String): Float {
        val hashMap = this.source as HashMap<Any, *>
        // Returns NaN for an unknown view, an unknown or null entry, or an empty array. Otherwise
        // it returns the first element.
        if (!hashMap.containsKey(view)) {
            return Float.NaN
        }
        val hashMap2 = hashMap.get(view) as HashMap<String, FloatArray>?
        if (hashMap2 != null && hashMap2.containsKey(str)) {
            val getter = hashMap2.get(str)
            return if (getter == null) {
                Float.NaN
            } else {
                if (getter.isNotEmpty()) {
                    val str2 = getter
                    str2[0]
                } else {
                    Float.NaN
                }
            }
        }
        return Float.NaN
    }

    override suspend fun handleDrag(
        context: DragScope,
        constraints: Float,
        dragAmount: Float,
        composable: StepCallback,
    ): DragResult {
        return ButtonMetrics.showDuration(context, constraints, MathUtils.scaleOrClamp(0f, dragAmount), this.source as TypedProvider, composable)
    }

    override fun getValue(thisRef: Any, property: KProperty<*>): Any? {
        val graph: DependencyGraph = source as AppGraph
        val serviceClass = ResolvedService::class
        // Classes listed as type-keyed are looked up by their full type, the rest by their class.
        val key = if (DependencyKeys.typeKeyedClasses.contains(serviceClass)) {
            DependencyKey.ByType(typeOf<ResolvedService>())
        } else {
            DependencyKey.ByClass(serviceClass)
        }
        return graph.providers.provider(key).get()
    }
}

/**
 * These return null when the key is absent or the typed getter throws, rather than a fallback
 * value.
 */
private fun JSONObject.optStringCompat(key: String): String? =
    runCatching { getString(key) }.getOrNull()

private fun JSONObject.optBooleanCompat(key: String): Boolean? =
    runCatching { getBoolean(key) }.getOrNull()

private fun JSONObject.optLongOrNullCompat(key: String): Long? =
    runCatching { getLong(key) }.getOrNull()
