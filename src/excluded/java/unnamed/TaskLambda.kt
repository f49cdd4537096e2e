/*
 * Runs one of three jobs chosen by kind. Kind 0 offers entra to a channel. Kind 1 clears state
 * keyed by a StateKey. Any other kind wires up and returns an SdkClient from one SdkComponents
 * built on the Context. In that branch several pieces are shared: the same storage backs the
 * reader on the identification path and the writer on the report path. The same executor drives
 * both HttpExecutors and the client, and the endpoint goes to both the identification client and
 * RequestInfo.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.os.UserManager

class TaskLambda(
    val payload: Any,
    val kind: Int,
    val entra: Any
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            // Unit is returned whether or not the offer succeeds.
            0 -> {
                (payload as Channel).offer(entra)
                return Unit
            }
            1 -> {
                val holder = entra as ListHolder2
                val lock = holder.lock
                val key = payload as StateKey
                // Nothing happens while the key equals the holder's current lock. Otherwise the
                // jobs matched by KeyMatcher for this key are removed first, then any held value
                // is invalidated.
                if (key != lock) {
                    holder.job.removeAll(KeyMatcher(3, key))
                    holder.value?.also { it.invalidate() }
                }
                return Unit
            }
            else -> {
                val sdkContext = payload as SdkContext
                val options = entra as SdkOptions
                // Throws if the SdkContext's context is not an Android Context.
                val context = sdkContext.context as Context
                val components = SdkComponents(context)
                val storage = components.storage
                // The same storage fills both of the reader's first two parameters.
                val storageReader = StorageReader(storage, storage, true)
                val executor = components.executor
                val httpExecutor = HttpExecutor(executor, storageReader)
                val apiKey = options.apiKey
                val endpoint = options.endpoint
                val deviceId = components.deviceId
                val extended = options.extended
                val tags = options.tags
                val identificationClient = IdentificationClient(httpExecutor, apiKey, endpoint, deviceId, extended, tags)
                val digestFactory = DigestFactory(8)
                val codecInfoReader = CodecInfoReader(digestFactory)
                val resolver: ContentResolver = components.contentResolver
                val settingsReader = SettingsReader(resolver)
                val deviceLambda = DeviceLambdas(20)
                val platformLambda = PlatformLambdas(19)
                val manager: PackageManager = components.packageManager
                val packageReader = PackageReader()
                // The package manager is assigned before the reader is handed to SignalCollector.
                packageReader.packageManager = manager
                val sensorManager: SensorManager = components.sensorManager
                val sensorReader = SensorReader(sensorManager)
                val userManager: UserManager = components.userManager
                val userReader = UserReader(userManager)
                val displaySource = components.displaySource
                val audioSource = components.audioSource
                val sessionOwner = components.sessionOwner
                val deviceSource = components.deviceSource
                val deviceSourceFactory = components.deviceSourceFactory
                val localeSource = components.localeSource
                val backgroundExecutor = components.backgroundExecutor
                val timeSource = components.timeSource
                val batterySource = components.batterySource
                // Every device reader and component source gathered above feeds this one
                // collector.
                val signalCollector = SignalCollector(
                    packageReader,
                    sensorReader,
                    userReader,
                    deviceId,
                    sessionOwner,
                    deviceSource,
                    codecInfoReader,
                    settingsReader,
                    deviceLambda,
                    platformLambda,
                    deviceSourceFactory,
                    localeSource,
                    backgroundExecutor,
                    timeSource,
                    batterySource,
                    displaySource,
                    audioSource
                )
                // Unlike the identification path, report requests use an HttpExecutor with no
                // storage reader.
                val directExecutor = HttpExecutor(executor, null)
                val version = components.version
                val clock = components.clock
                val requestInfo = RequestInfo(0)
                // RequestInfo is filled in before ReportSender receives it.
                requestInfo.version = version
                requestInfo.endpoint = endpoint
                requestInfo.clock = clock
                val reportSender = ReportSender(directExecutor, requestInfo)
                val contextReader = ContextReader(context)
                val storageWriter = StorageWriter(storage)
                val storageCache = StorageCache(storageWriter)
                val responseParser = components.responseParser
                val reportPipeline = ReportPipeline(reportSender, contextReader, storageCache, responseParser)
                // The client gets the identification client, the collector, the report pipeline
                // and the shared executor.
                return SdkClient(identificationClient, signalCollector, reportPipeline, executor)
            }
        }
    }
}
