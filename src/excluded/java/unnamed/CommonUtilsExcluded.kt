/*
 * Gathers unrelated static helpers that share no state apart from the executor field, which
 * sharedExecutor fills once and then keeps returning. The instance side is a flag supplier whose
 * kind chooses which of three flag sources get reads. Both coroutine helpers wrap a thrown failure
 * in FailedState before the coroutine sees it. constrainSize splits a packed size into its high
 * and low 32 bits and clamps each half. signedTimestamps unwraps a certificate extension through
 * two DER levels and then reads a length-prefixed list of entries.
 */
package unnamed

// Moved out of CommonUtils (src/main/java/unnamed/CommonUtils.kt) unchanged: library internals that
// nothing in src/main or src/pending calls through CommonUtils (GMS flag suppliers for kinds 18/20,
// coroutines' symbols/resumption/startUndispatched, compose's unit density and font-scale provider,
// constrainSize, material's parent elevation, Certificate Transparency SCT parsing, a mode handler
// factory and a shared single-thread executor).

import android.view.View
import android.view.ViewParent
import androidx.compose.runtime.Composable
import com.appmattus.certificatetransparency.internal.exceptions.SerializationException
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.security.cert.X509Certificate
import java.time.Instant
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CommonUtilsExcluded(@JvmField val kind: Int) : FlagSupplier {

    /**
     * Kind 18 reads the primary source, 20 the secondary, and every other kind the default source;
     * each cast throws ClassCastException if the supplier returns another type.
     */
    override fun get(): Any? = when (kind) {
        18 -> (PrimaryFlagSource.supplier.get() as PrimaryFlags).primaryValue()
        20 -> (SecondaryFlagSource.supplier.get() as SecondaryFlags).secondaryValue()
        else -> (DefaultFlagSource.supplier.get() as DefaultFlags).defaultValue()
    }

    companion object {
        @JvmField
        var executor: ThreadPoolExecutor? = null

        @JvmField
        val UNDEFINED = MarkerSymbol(4, "UNDEFINED")

        @JvmField
        val REUSABLE_CLAIMED = MarkerSymbol(4, "REUSABLE_CLAIMED")

        @JvmField
        val UNIT_DENSITY = FixedDensity(1.0f, 1.0f)

        /** Provides the current density with a font scale of 1 to [content]. */
        @Composable
        @JvmStatic
        fun WithDefaultFontScale(content: ComposableContent) {
            // Keeps the ambient density but sets the font scale to 1, so sp sizes inside content
            // ignore the font scale while dp sizes are unchanged.
            val localDensity = CompositionLocals.localDensity
            val density = localDensity.current.density
            LocalProviders.provide(localDensity.provides(FixedDensity(density, 1.0f)), content)
        }

        /**
         * If action throws, the upstream cause is attached as suppressed before rethrowing, so
         * neither failure is lost. The identity check covers action rethrowing cause itself,
         * because Throwable.addSuppressed rejects adding a throwable to itself.
         */
        @JvmStatic
        suspend fun invokeSafely(
            collector: FlowSink,
            action: suspend FlowSink.(Throwable?) -> Unit,
            cause: Throwable?
        ) {
            try {
                action.invoke(collector, cause)
            } catch (e: Throwable) {
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /**
         * size holds the width in its high 32 bits and the height in its low 32 bits. Each half is
         * clamped to its range and then repacked; for example, width 300 and height 50 under
         * widths 0..200 and heights 100..500 give 200 by 100.
         */
        @JvmStatic
        fun constrainSize(constraints: Long, size: Long): Long {
            return IntSizes.of(
                RangeUtils.clamp(
                    (size shr 32).toInt(),
                    ConstraintValues.minWidth(constraints),
                    ConstraintValues.maxWidth(constraints)
                ),
                RangeUtils.clamp(
                    (size and 0xffffffffL).toInt(),
                    ConstraintValues.minHeight(constraints),
                    ConstraintValues.maxHeight(constraints)
                )
            )
        }

        /**
         * Mode 1 gives a SecondaryModeHandler; 0 and every other value give a new
         * DefaultModeHandler.
         */
        @JvmStatic
        fun modeHandlerFor(mode: Int): ModeHandler {
            if (mode != 0) {
                if (mode != 1) {
                    return DefaultModeHandler()
                }
                return SecondaryModeHandler()
            }
            return DefaultModeHandler()
        }

        /**
         * Only a DispatchingResumable gets the dispatch logic, and any other continuation is
         * resumed in place. The state saved for later dispatch wraps a failure in FailedState but
         * keeps a successful result as it is.
         */
        @JvmStatic
        fun resumeCancellableWith(continuation: Resumable, result: Any?) {
            if (continuation is DispatchingResumable) {
                val failure = ResultInspector.exceptionOrNull(result)
                val resumeState = if (failure == null) result else FailedState(failure, false)
                val delegate = continuation.delegate
                val context = delegate.context
                val dispatcher = continuation.dispatcher
                // The state and resume mode are saved on the continuation, and the continuation
                // itself is handed to the dispatcher, which resumes it later.
                if (dispatcher.isDispatchNeeded(context)) {
                    continuation.state = resumeState
                    continuation.resumeMode = 1
                    dispatcher.dispatch(delegate.context, continuation)
                } else {
                    val eventLoop = EventLoops.current()
                    // If an unconfined event loop is already running on this thread, the
                    // continuation is queued on it instead of being resumed in this stack frame.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        continuation.state = resumeState
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // Otherwise this call owns the loop. The use count goes up before resuming
                        // and comes down in finally, so it stays balanced even when resumption
                        // throws.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = delegate.context.get(ActiveJob.Key.INSTANCE)
                            // A job that is no longer active makes the continuation resume with
                            // the job's cancellation exception instead of result.
                            if (job != null && !job.isActive) {
                                continuation.resumeWith(ResultFactory.failure(job.getCancellationException()))
                            } else {
                                val countOrElement = continuation.countOrElement
                                val resumeContext = delegate.context
                                // Thread context elements are installed before resuming. They are
                                // restored afterwards only when there is no tracker or when its
                                // clearThreadContext returns true.
                                val oldValue = ThreadContexts.update(resumeContext, countOrElement)
                                val undispatched = if (oldValue !== ThreadContexts.NO_ELEMENTS) {
                                    UndispatchedTracker.track(delegate, resumeContext, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        ThreadContexts.restore(resumeContext, oldValue)
                                    }
                                }
                            }
                            // Drains every unconfined event queued during resumption, including
                            // continuations queued by nested calls of this method.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            // Any throwable from resuming or draining goes to handleFatalException
                            // instead of reaching the caller.
                            continuation.handleFatalException(e)
                        } finally {
                            eventLoop.decrementUseCount(true)
                        }
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun updateParentElevation(view: View, drawable: ElevatedDrawable) {
            val overlay = drawable.drawableState.elevationOverlay
            if (overlay != null && overlay.enabled) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0f
                while (parent is View) {
                    elevation += ViewHelpers.ElevationApi.getElevation(parent)
                    parent = parent.getParent()
                }
                val state = drawable.drawableState
                if (state.parentElevation != elevation) {
                    state.parentElevation = elevation
                    drawable.updateElevation()
                }
            }
        }

        /** Reads the signed certificate timestamps embedded in the certificate's SCT extension. */
        @JvmStatic
        @Throws(IOException::class)
        fun X509Certificate.signedTimestamps(): List<CertificateTimestamp> {
            // getExtensionValue returns null when the certificate lacks this extension, and the !!
            // then throws NullPointerException.
            val extensionValue = getExtensionValue("1.3.6.1.4.1.11129.2.4.2")!!
            val settings = DerSettings.DEFAULT
            var slice = ByteSlices.wrap(extensionValue)
            // The list is wrapped in two nested octet strings.
            for (level in 0 until 2) {
                val element = DerParser.parse(slice, settings)
                if (!element.tag.isTagNumber(4)) {
                    throw IllegalStateException("Not an octet string")
                }
                slice = element.content
            }
            val bytes = slice.toByteArray(0, slice.size)
            val timestamps = ArrayList<CertificateTimestamp>()
            val input = ByteArrayInputStream(bytes)
            // The first two bytes are skipped, and the second is checked only for EOF. The loop
            // relies on the remaining byte count instead.
            input.read()
            if (input.read() < 0) {
                throw EOFException()
            }
            // The loop needs more than two bytes left and ignores any shorter tail. Entry lengths
            // are big-endian: high 1 and low 2 give 258. A short entry read throws EOFException.
            while (input.available() > 2) {
                val high = input.read()
                val low = input.read()
                if (low < 0) {
                    throw EOFException()
                }
                val length = high shl 8 or low
                val entry: ByteArray
                if (length < 1) {
                    entry = ByteArray(0)
                } else {
                    entry = ByteArray(length)
                    if (length != input.read(entry, 0, length)) {
                        throw EOFException()
                    }
                }
                val entryInput = ByteArrayInputStream(entry)
                // Each entry holds, in order: a version, a 32-byte log id, a timestamp in epoch
                // milliseconds, opaque extensions, hash and signature algorithm numbers, and an
                // opaque signature. Any version number other than V1 is rejected.
                val versionNumber = StreamReads.readNumber(entryInput, 1).toInt()
                val version = SctVersion.values().firstOrNull { it.number == versionNumber }
                    ?: SctVersion.UNKNOWN_VERSION
                if (version != SctVersion.V1) {
                    throw SerializationException("Unknown version: $version")
                }
                val logId = ByteArray(32)
                val read = entryInput.read(logId)
                if (read < 32) {
                    throw IOException("Not enough bytes: Expected 32, got $read.")
                }
                val timestamp = Instant.ofEpochMilli(StreamReads.readNumber(entryInput, 8))
                val extensions = StreamReads.readOpaque(entryInput)
                val hashNumber = StreamReads.readNumber(entryInput, 1).toInt()
                val hashType = SignatureBlock.HashType.values().firstOrNull { it.number == hashNumber }
                    ?: throw SerializationException("Unknown hash algorithm: " + hashNumber.toString(16))
                val signatureNumber = StreamReads.readNumber(entryInput, 1).toInt()
                val signatureType = SignatureBlock.SignatureType.values().firstOrNull { it.number == signatureNumber }
                    ?: throw SerializationException("Unknown signature algorithm: " + signatureNumber.toString(16))
                val signature = StreamReads.readOpaque(entryInput)
                val signatureBlock = SignatureBlock(hashType, signatureType, signature)
                timestamps.add(
                    CertificateTimestamp(version, LogIdentifier(logId), timestamp, signatureBlock, extensions)
                )
            }
            return timestamps.toList()
        }

        /**
         * Runs block at once on the calling thread, with receiver first and coroutine second. If
         * the block suspends, this returns COROUTINE_SUSPENDED. Otherwise the coroutine completes
         * once with the result, and this suspends while children are still running, rethrows a
         * failed outcome, or returns the unboxed value.
         */
        @JvmStatic
        fun startUndispatched(
            coroutine: ScopedCoroutine,
            receiver: ScopedCoroutine,
            block: (ScopedCoroutine, ScopedCoroutine) -> Any?
        ): Any? {
            val result: Any? = try {
                block.invoke(receiver, coroutine)
            } catch (e: Throwable) {
                FailedState(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            val state = coroutine.makeCompletingOnce(result)
            if (state === JobStates.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            if (state is FailedState) {
                throw state.cause
            }
            return JobStates.unboxState(state)
        }

        @JvmStatic
        @Synchronized
        fun sharedExecutor(): ThreadPoolExecutor {
            if (executor == null) {
                executor = ThreadPoolExecutor(
                    1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(), WorkerThreadFactory()
                ).also { it.allowCoreThreadTimeOut(true) }
            }
            return executor!!
        }
    }
}
