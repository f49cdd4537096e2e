/*
 * Builds a telemetry SDK for an Android app entirely in the constructor and exposes it through
 * bridge getters, HTTP client setup and a startup hook. Spans, logs and metrics are first written
 * to disk. Each signal uses a writer over its own folder ("spans", "logs", "metrics") inside one
 * shared disk buffering configuration. Matching read-side senders over the same folders are
 * grouped in onApplicationStarted and handed to a background task that sends stored data through
 * the network exporters. The resource, sessionId and buffering configuration are computed once and
 * shared by all three signal pipelines.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.Arrays
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.function.Function

/**
 * Construction does all the setup eagerly, while the crash bridge and several other components are
 * created lazily on first use.
 */
class TelemetryInitializer(
    application: Application,
    @JvmField val appName: String,
    serverConfig: Passenger,
    diskBufferingConfiguration: EmptyArrays,
    @JvmField val topLevelScreens: EmptyResult,
    isDebugOpenTelemetryProfile: Boolean
) : ScreenDataProvider, SessionProvider {

    /**
     * Holds the last map given to setHeaders, replacing any earlier one; it is null until
     * setHeaders is first called.
     */
    @JvmField var sessionAttributes: Any? = null
    /**
     * Each of the three network exporters is built from serverConfig and serves both as the
     * write-side target and as the read-side destination for stored data.
     */
    @JvmField val spanSender: LazySpanExporter
    @JvmField val logSender: LazyLogExporter
    @JvmField val metricSender: LazyMetricExporter
    /**
     * Created on first access; the constructor touches it only when isDebugOpenTelemetryProfile is
     * true.
     */
    @JvmField val debugSpanExporter: Lazy<*>
    /**
     * Fixed for the life of this instance and passed to both the span and the log session ID
     * appenders.
     */
    @JvmField val sessionId: String
    @JvmField val resource: TelemetryResource
    /**
     * Read-side senders over the disk folders; they are used only by onApplicationStarted.
     */
    @JvmField val spanFromDisk: StoredSpanSender
    @JvmField val logFromDisk: StoredLogSender
    @JvmField val metricFromDisk: StoredMetricSender
    @JvmField val tracerProvider: TracingProvider
    @JvmField val meterProvider: MeteringProvider
    @JvmField val loggerProvider: LoggingProvider
    @JvmField val openTelemetry: TelemetrySdk
    @JvmField val lazyTracing: Lazy<*>
    @JvmField val lazyMetrics: Lazy<*>
    @JvmField val lazyLogging: Lazy<*>
    @JvmField val lazyDiagnostics: Lazy<*>
    @JvmField val lazyCrashBridge: Lazy<*>
    @JvmField val contextBridge: ContextBridgeImpl
    @JvmField val storageBridge: StorageBridgeImpl
    @JvmField val loggerBridge: LoggerBridgeImpl
    @JvmField val eventSinkBridge: EventSinkBridgeImpl
    @JvmField val lifecycleBridge: LifecycleBridgeImpl

    init {
        spanSender = LazySpanExporter(serverConfig)
        logSender = LazyLogExporter(serverConfig)
        metricSender = LazyMetricExporter(serverConfig)
        debugSpanExporter = lazy(DebugExporterInit(2))
        val random = RandomNumberGenerator.DEFAULT
        sessionId = SessionIdFormat.join(random.next(), random.next())

        val defaults = TelemetryResources.DEFAULT
        val resourceBuilder = ResourceBuilder(2)
        // Default attributes are copied in first, so the service, device and OS keys below are put
        // after them.
        val attributes = resourceBuilder.attributes as AttributeMapBuilder
        attributes.putAll(defaults.attributes)
        val defaultSchemaUrl = defaults.schemaUrl
        if (defaultSchemaUrl != null) {
            resourceBuilder.schemaUrl = defaultSchemaUrl
        }
        resourceBuilder.put(ServiceKeys.NAME, appName)
        resourceBuilder.put(VersionKeys.SERVICE_VERSION, "0.1.0")
        val model = Build.MODEL
        // Build.MODEL is reported as both the model identifier and the model name.
        resourceBuilder.put(DeviceKeys.MODEL_IDENTIFIER, model)
        resourceBuilder.put(DeviceKeys.MODEL_NAME, model)
        resourceBuilder.put(DeviceKeys.MANUFACTURER, Build.MANUFACTURER)
        resourceBuilder.put(OsKeys.NAME, "Android")
        resourceBuilder.put(OsKeys.TYPE, "linux")
        val release = Build.VERSION.RELEASE
        resourceBuilder.put(OsKeys.VERSION, release)
        resourceBuilder.put(
            OsKeys.DESCRIPTION,
            "Android Version $release (Build ${Build.ID} API level ${Build.VERSION.SDK_INT})"
        )
        // The schema URL is the default one when it exists; otherwise it is whatever the builder
        // already held.
        resource = TelemetryResources.create(attributes.build(), resourceBuilder.schemaUrl as String?)

        // This preferences file caches the computed folder size so later launches skip the storage
        // query.
        val debugPrefs = application.getSharedPreferences("opentelemetry.prefs", Context.MODE_PRIVATE)
        val bufferBuilder = DiskBufferConfigs.builder()
        // 1048576 bytes is 1 MiB, and the same value serves as the folder overhead and the minimum
        // folder size below.
        bufferBuilder.maxFileSize = 1048576
        bufferBuilder.setFlags = bufferBuilder.setFlags or 0x10
        // A stored positive size is reused as is; the default of -1 or a stored 0 triggers a new
        // computation.
        var maxFolderSize = debugPrefs.getInt("max_signal_folder_size", -1)
        if (maxFolderSize > 0) {
            InternalLog.DEFAULT.debug("Returning max folder size from preferences: $maxFolderSize")
        } else {
            // 62914560 bytes is 60 MiB, the most space this code ever requests.
            val maxNeeded = 62914560L
            val cacheDir = application.cacheDir
            InternalLog.DEFAULT.debug("Getting available space for $cacheDir, max needed is: 62914560")
            var availableSpace: Long
            // Reserve up to the needed size in the cache partition, falling back to the usable space.
            try {
                val storageManager = application.getSystemService(StorageManager::class.java)
                val uuid = storageManager.getUuidForPath(cacheDir)
                availableSpace = Math.min(
                    storageManager.getAllocatableBytes(uuid).toDouble(),
                    maxNeeded.toDouble()
                ).toLong()
                storageManager.allocateBytes(uuid, availableSpace)
            } catch (e: IOException) {
                val log = InternalLog.DEFAULT
                log.error(e, "Failed to get available space")
                log.debug("Getting legacy available space for $cacheDir max needed is: 62914560")
                availableSpace = Math.min(cacheDir.usableSpace.toDouble(), maxNeeded.toDouble()).toLong()
            }
            // The space is capped at 60 MiB, so it always fits in an Int.
            val availableSize = availableSpace.toInt()
            // The folder size is a third of the space minus 1 MiB; for example, 62914560 gives
            // 20971520 - 1048576 = 19922944. At least 6291456 bytes are needed to reach the 1 MiB
            // minimum.
            maxFolderSize = availableSize / 3 - 1048576
            if (maxFolderSize < 1048576) {
                InternalLog.DEFAULT.warn("Insufficient folder cache size: $maxFolderSize, it must be at least: 1048576")
                // A size of 0 is not persisted, so the computation runs again on the next
                // construction.
                maxFolderSize = 0
            } else {
                debugPrefs.edit().putInt("max_signal_folder_size", maxFolderSize).apply()
                InternalLog.DEFAULT.debug(
                    "Requested cache size: 62914560, available cache size: $availableSize, folder size: $maxFolderSize"
                )
            }
        }
        bufferBuilder.maxFolderSize = maxFolderSize
        bufferBuilder.setFlags = bufferBuilder.setFlags or 0x20
        val signalsCacheDir = File(application.cacheDir, "opentelemetry/signals")
        FileUtils.ensureDirectory(signalsCacheDir)
        bufferBuilder.signalsDirectory = signalsCacheDir
        val tempCacheDir = File(application.cacheDir, "opentelemetry/temp")
        FileUtils.ensureDirectory(tempCacheDir)
        // The temp folder is emptied on every construction, while the signals folder keeps its
        // files across launches.
        FileUtils.clearDirectory(tempCacheDir)
        bufferBuilder.temporaryFileProvider = TempFileProvider(tempCacheDir)
        val buffering = bufferBuilder.build()

        var spanTarget: SpanSender = spanSender
        if (isDebugOpenTelemetryProfile) {
            // In the debug profile, written spans go to both the network exporter and the debug
            // exporter.
            spanTarget = SpanSender.composite(spanTarget, debugSpanExporter.value as DebugSpanExporter)
        }
        val spanStorage = StorageBuilder()
        spanStorage.folderName = "spans"
        val minReadAge = buffering.minFileAgeForRead
        val maxWriteAge = buffering.maxFileAgeForWrite
        // The minimum read age must be strictly greater than the maximum write age; equal or
        // smaller values throw IllegalArgumentException. The same check guards each storage built
        // from these values.
        if (minReadAge <= maxWriteAge) {
            throw IllegalArgumentException("The configured max file age for writing must be lower than the configured min file age for reading")
        }
        spanStorage.configuration = buffering
        val spanWriteFunction = Function(spanTarget::export)
        val spanWriteStorage = spanStorage.build()
        // Pairs the span serializer and export function with the "spans" storage.
        val spanWriter = DiskSpanWriter(DiskSignalWriter(SpanSerializer.INSTANCE, spanWriteFunction, spanWriteStorage))

        val logTarget: LogSender = logSender
        val logStorage = StorageBuilder()
        logStorage.folderName = "logs"
        if (minReadAge <= maxWriteAge) {
            throw IllegalArgumentException("The configured max file age for writing must be lower than the configured min file age for reading")
        }
        logStorage.configuration = buffering
        val logWriteFunction = Function(logTarget::export)
        val logWriteStorage = logStorage.build()
        val logWriter = DiskLogWriter(DiskSignalWriter(TimeSource.LOG_SERIALIZER, logWriteFunction, logWriteStorage))

        val metricTarget: MetricSender = metricSender
        val metricSettings = MetricExportSettings()
        val metricStorage = StorageBuilder()
        metricStorage.folderName = "metrics"
        if (minReadAge <= maxWriteAge) {
            throw IllegalArgumentException("The configured max file age for writing must be lower than the configured min file age for reading")
        }
        metricStorage.configuration = buffering
        val metricWriteFunction = Function(metricTarget::export)
        val metricWriteStorage = metricStorage.build()
        val metricWriter = DiskMetricWriter(
            DiskSignalWriter(MetricSerializer.INSTANCE, metricWriteFunction, metricWriteStorage),
            metricSettings
        )

        // Repeats the write-side target choice; lazy returns the same debug exporter instance both
        // times.
        val readSpanTarget: SpanSender = if (isDebugOpenTelemetryProfile) {
            SpanSender.composite(spanSender, debugSpanExporter.value as DebugSpanExporter)
        } else {
            spanSender
        }
        // The read storage shares the folder name and buffering configuration with the writer
        // storage above; the log and metric readers follow the same pattern.
        val spanReadStorage = StorageBuilder()
        spanReadStorage.folderName = "spans"
        spanReadStorage.configuration = buffering
        val spanReadFunction = Function(readSpanTarget::export)
        val spanReadSource = spanReadStorage.build()
        spanFromDisk = StoredSpanSender(
            StoredSignalSender(SpanDeserializer.INSTANCE, spanReadFunction, spanReadSource, false)
        )

        val logReadStorage = StorageBuilder()
        logReadStorage.folderName = "logs"
        logReadStorage.configuration = buffering
        val logReadFunction = Function(logSender::export)
        val logReadSource = logReadStorage.build()
        logFromDisk = StoredLogSender(
            StoredSignalSender(LogDeserializer.INSTANCE, logReadFunction, logReadSource, false)
        )

        val metricReadStorage = StorageBuilder()
        metricReadStorage.folderName = "metrics"
        metricReadStorage.configuration = buffering
        val metricReadFunction = Function(metricSender::export)
        val metricReadSource = metricReadStorage.build()
        metricFromDisk = StoredMetricSender(
            StoredSignalSender(MetricDeserializer.INSTANCE, metricReadFunction, metricReadSource, false)
        )

        val tracerSetup = TracerSetup()
        val tracerResource = resource
        Objects.requireNonNull(tracerResource, "resource")
        tracerSetup.resource = tracerResource
        val spanProcessors = tracerSetup.spanProcessors
        // Span processors are added in this order: the session ID appender, then the dynamic
        // attributes processor fed by this instance, then the batch sender over the disk writer.
        spanProcessors.add(SessionIdSpanAppender(sessionId))
        spanProcessors.add(DynamicAttributesProcessor(SpanAttributesSupplier(1, this)))
        val unit = TimeUnit.MILLISECONDS
        // A 5000 ms delay becomes 5000000000 ns, and the export timeout is 30000 ms; the batch
        // senders get the no-op meter provider.
        val spanScheduleDelay = unit.toNanos(5000L)
        val spanExportTimeout = unit.toNanos(30000L)
        val noopMeters = NoopMeters.PROVIDER
        spanProcessors.add(BatchSpanSender(spanWriter, noopMeters, spanScheduleDelay, spanExportTimeout))
        val tracerConfigurator = tracerSetup.scopeConfigurator
        tracerProvider = TracingProvider(
            tracerSetup.clock,
            tracerSetup.idGenerator,
            tracerSetup.resource,
            tracerSetup.samplerSupplier,
            tracerSetup.spanLimits,
            spanProcessors,
            ScopeConfig(tracerConfigurator)
        )

        val metricReaders = IdentityHashMap<Any, Any>()
        val metricProducers = ArrayList<Any>()
        val metricViews = ArrayList<Any>()
        val clock = SharedHelpers.DEFAULT_CLOCK
        val meterConfigurator = ScopeConfigurators.newBuilder()
        val meterResource = resource
        Objects.requireNonNull(meterResource, "resource")
        // One scheduled thread named "PeriodicMetricReader" drives the disk metric writer once per
        // minute, or every 60000000000 ns.
        val readInterval = TimeUnit.MINUTES.toNanos(1L)
        val readerExecutor = Executors.newScheduledThreadPool(1, NamedThreadFactory("PeriodicMetricReader"))
        metricReaders[PeriodicMetricSender(metricWriter, readInterval, readerExecutor)] = MetricReaderSettings()
        meterProvider = MeteringProvider(
            metricViews, metricReaders, metricProducers, meterResource, clock, ScopeConfig(meterConfigurator)
        )

        val logProcessors = ArrayList<Any>()
        val logLimits = LogLimitSettings(0)
        val loggerConfigurator = ScopeConfigurators.newBuilder()
        val loggerResource = resource
        Objects.requireNonNull(loggerResource, "resource")
        // For logs the dynamic attributes processor runs before the session ID appender, the
        // reverse of the span order, and is followed by a batch sender with a 1000 ms delay.
        logProcessors.add(DynamicAttributesProcessor(LogAttributesSupplier(3, this)))
        logProcessors.add(SessionIdLogAppender(sessionId))
        val logScheduleDelay = unit.toNanos(1000L)
        val logExportTimeout = unit.toNanos(30000L)
        logProcessors.add(BatchLogSender(logWriter, noopMeters, logScheduleDelay, logExportTimeout))
        loggerProvider = LoggingProvider(loggerResource, logLimits, logProcessors, ScopeConfig(loggerConfigurator))

        val configuredPropagators = Arrays.asList<TextPropagator>(TraceContextFormat.INSTANCE, BaggageFormat.INSTANCE)
        val propagators = ArrayList<TextPropagator>()
        for (propagator in configuredPropagators) {
            propagators.add(propagator)
        }
        // With the two configured formats, trace context then baggage, the size check selects
        // CompositeTextPropagator.
        val textPropagator: TextPropagator = if (propagators.isEmpty()) {
            NoopTextPropagator.INSTANCE
        } else if (propagators.size == 1) {
            propagators[0]
        } else {
            CompositeTextPropagator(propagators)
        }
        Objects.requireNonNull(textPropagator, "textPropagator")
        val contextPropagators = PropagatorSet(textPropagator)

        var sdkTracerProvider: TracingProvider? = tracerProvider
        var sdkMeterProvider: MeteringProvider? = meterProvider
        var sdkLoggerProvider: LoggingProvider? = loggerProvider
        if (sdkTracerProvider == null) {
            val defaultSetup = TracerSetup()
            val defaultConfigurator = defaultSetup.scopeConfigurator
            sdkTracerProvider = TracingProvider(
                defaultSetup.clock,
                defaultSetup.idGenerator,
                defaultSetup.resource,
                defaultSetup.samplerSupplier,
                defaultSetup.spanLimits,
                defaultSetup.spanProcessors,
                ScopeConfig(defaultConfigurator)
            )
        }
        if (sdkMeterProvider == null) {
            val defaultResource = TelemetryResources.DEFAULT
            val defaultReaders = IdentityHashMap<Any, Any>()
            val defaultProducers = ArrayList<Any>()
            val defaultViews = ArrayList<Any>()
            val defaultConfigurator = ScopeConfigurators.newBuilder()
            sdkMeterProvider = MeteringProvider(
                defaultViews, defaultReaders, defaultProducers, defaultResource, clock, ScopeConfig(defaultConfigurator)
            )
        }
        if (sdkLoggerProvider == null) {
            val defaultProcessors = ArrayList<Any>()
            val defaultResource = TelemetryResources.DEFAULT
            val defaultLimits = LogLimitSettings(0)
            val defaultConfigurator = ScopeConfigurators.newBuilder()
            sdkLoggerProvider = LoggingProvider(
                defaultResource, defaultLimits, defaultProcessors, ScopeConfig(defaultConfigurator)
            )
        }
        // Combines the tracer, meter and logger providers with the propagator set into the SDK
        // used by configureHttpClient and onApplicationStarted.
        openTelemetry = TelemetrySdk(sdkTracerProvider, sdkMeterProvider, sdkLoggerProvider, contextPropagators)

        lazyTracing = lazy(TracingInit(4, this))
        lazyMetrics = lazy(MetricsInit(4, this))
        lazyLogging = lazy(LoggingInit(2, this))
        lazyDiagnostics = lazy(DiagnosticsInit(3, this))
        lazyCrashBridge = lazy(CrashBridgeInit(7, this))
        lazy(AnalyticsInit(5, this))
        // The bridges are built last, after every other field is assigned, and each receives this
        // instance.
        contextBridge = ContextBridgeImpl(3, this)
        storageBridge = StorageBridgeImpl(this)
        loggerBridge = LoggerBridgeImpl(3, this)
        eventSinkBridge = EventSinkBridgeImpl(this)
        lifecycleBridge = LifecycleBridgeImpl(this)
    }

    /**
     * One HttpTelemetry over the SDK supplies both the added interceptor and the event listener
     * factory, which replaces any factory already on the builder.
     */
    override fun configureHttpClient(builder: HttpClientSetup.Builder) {
        val httpTelemetry = HttpTelemetry(openTelemetry)
        builder.interceptors.add(httpTelemetry.interceptor)
        builder.eventListenerFactory = TracingEventListenerFactory(httpTelemetry)
    }

    /**
     * The first call creates the crash bridge and later calls return the same instance.
     */
    override fun getCrashBridge(): CrashBridge = lazyCrashBridge.value as CrashBridge

    override fun getLoggerBridge(): LoggerBridge = loggerBridge

    override fun setHeaders(headers: Map<String, String>) {
        sessionAttributes = headers
    }

    override fun getStorageBridge(): StorageBridge = storageBridge

    /**
     * Each call launches a new background DiskExportTask over all three stored senders, then adds
     * 1 to the "session.count" counter of the meter named after appName.
     */
    override fun onApplicationStarted(event: StartupEvent) {
        val metricReader = metricFromDisk
        val logReader = logFromDisk
        val spanReader = spanFromDisk
        val storedSenders = StoredSignalSenders(spanReader, metricReader, logReader)
        val scheduler = DiskExportScheduler(storedSenders)
        Launchers.launchDefault(Scopes.of(Dispatching.BACKGROUND), null, null, DiskExportTask(scheduler, null), 3)
        openTelemetry.meter(appName).counterBuilder("session.count").asLongs().build().add(1L)
    }

    override fun getLifecycleBridge(): LifecycleBridge = lifecycleBridge

    override fun getEventSinkBridge(): EventSinkBridge = eventSinkBridge

    override fun getContextBridge(): ContextBridge = contextBridge

    /**
     * Holds default settings: debug disabled, no session name, a fresh Passenger network config,
     * an EmptyArrays buffering value and the default top-level screens.
     */
    class ConfigBuilder(application: Application) {
        @JvmField var debugEnabled: Boolean = false
        @JvmField var sessionName: String? = null
        @JvmField val networkConfig: Passenger = Passenger()
        @JvmField val diskBuffering: EmptyArrays = EmptyArrays(11)
        @JvmField val topLevelScreens: EmptyResult = EmptyResult.DEFAULT
    }
}
