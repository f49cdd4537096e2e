package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.compose.runtime.Composable
import com.appmattus.certificatetransparency.internal.exceptions.SerializationException
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.app.obj.UserProfile
import io.sentry.ILogger
import java.io.ByteArrayInputStream
import java.io.EOFException
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.security.cert.X509Certificate
import java.time.Instant
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class CommonUtils(@JvmField val kind: Int) : ILogger, FlagSupplier {

    /**
     * Every level is reported as enabled, so all messages reach standard output.
     */
    override fun B(level: io.sentry.SentryLevel?): Boolean = true

    /**
     * Kinds 18 and 20 read their own flag sources; every other kind reads the default source.
     */
    override fun get(): Any? = when (kind) {
        18 -> (PrimaryFlagSource.supplier.get() as PrimaryFlags).primaryValue()
        20 -> (SecondaryFlagSource.supplier.get() as SecondaryFlags).secondaryValue()
        else -> (DefaultFlagSource.supplier.get() as DefaultFlags).defaultValue()
    }

    /**
     * Expects a non-null throwable. The formatted message is printed with the throwable's text and
     * full stack trace.
     */
    override fun Code(level: io.sentry.SentryLevel?, throwable: Throwable?, message: String, vararg args: Any?) {
        val formatted = String.format(message, *args)
        val description = throwable!!.toString()
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val stackTrace = writer.toString()
        System.out.println("$level: $formatted \n $description\n$stackTrace")
    }

    override fun F(level: io.sentry.SentryLevel?, message: String, vararg args: Any?) {
        val formatted = String.format(message, *args)
        System.out.println("$level: $formatted")
    }

    /**
     * With a throwable, message is a format string whose only argument is the throwable's
     * toString(). Without one, it is printed through F.
     */
    override fun Z(level: io.sentry.SentryLevel?, message: String, throwable: Throwable?) {
        if (throwable == null) {
            F(level, message)
        } else {
            val formatted = String.format(message, throwable.toString())
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            val stackTrace = writer.toString()
            System.out.println("$level: $formatted\n$stackTrace")
        }
    }

    override fun toString(): String = when (kind) {
        2 -> "coil.request.NullRequestData"
        else -> super.toString()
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

        @JvmField
        val NULL_REQUEST_DATA = CommonUtils(2)

        @JvmField
        val DEFAULT_INSTANCE = CommonUtils(3)

        @JvmField
        val BYTE_BUFFER = ByteArray(1024)

        @JvmField
        val INT_BUFFER = IntArray(1024)

        /**
         * Checks run in this order, so the first broken rule names the error. Both minimums must
         * be non-negative and each maximum at least its minimum.
         */
        @JvmStatic
        fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            if (maxWidth < minWidth) {
                Preconditions.throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
            }
            if (maxHeight < minHeight) {
                Preconditions.throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
            }
            if (minWidth < 0 || minHeight < 0) {
                Preconditions.throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
            }
            return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bits 2 and 8 of the mask select an unbounded maximum width and height.
        @JvmStatic
        fun createConstraintsWithDefaults(maxWidth: Int, maxHeight: Int, mask: Int): Long {
            return createConstraints(
                0,
                if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
                0,
                if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight
            )
        }

        /** Provides the current density with a font scale of 1 to [content]. */
        @Composable
        @JvmStatic
        fun WithDefaultFontScale(content: ComposableContent) {
            val localDensity = CompositionLocals.localDensity
            val density = localDensity.current.density
            LocalProviders.provide(localDensity.provides(FixedDensity(density, 1.0f)), content)
        }

        /**
         * An exception from action is rethrown with cause attached as suppressed.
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
                // Throwable.addSuppressed rejects an exception suppressing itself, hence the
                // identity check.
                if (cause != null && cause !== e) {
                    e.addSuppressed(cause)
                }
                throw e
            }
        }

        /**
         * Largest value the other dimension may take once one dimension needs size's bits. The two
         * share 31 bits and each stores value + 1. For example, size 5000 needs 13 bits, leaving
         * 18, so up to 2^18 - 2 = 262142.
         */
        @JvmStatic
        fun maxAllowedForSize(size: Int): Int = when {
            size < 8191 -> 262142
            size < 32767 -> 65534
            size < 65535 -> 32766
            size < 262143 -> 8190
            else -> throw IllegalArgumentException("Can't represent a size of $size in Constraints")
        }

        /**
         * 255 makes any sum exceed 31, so packConstraints rejects sizes of 262143 and above.
         */
        @JvmStatic
        fun bitsNeededForSize(size: Int): Int =
            if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255

        @JvmStatic
        fun throwIfNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * size holds the width in its high 32 bits and the height in its low 32. Each is clamped
         * into the constraints' range.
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
         * Each bound of other is clamped into the range of constraints, so the result never leaves
         * constraints.
         */
        @JvmStatic
        fun constrainConstraints(constraints: Long, other: Long): Long {
            return createConstraints(
                RangeUtils.clamp(
                    ConstraintValues.minWidth(other),
                    ConstraintValues.minWidth(constraints),
                    ConstraintValues.maxWidth(constraints)
                ),
                RangeUtils.clamp(
                    ConstraintValues.maxWidth(other),
                    ConstraintValues.minWidth(constraints),
                    ConstraintValues.maxWidth(constraints)
                ),
                RangeUtils.clamp(
                    ConstraintValues.minHeight(other),
                    ConstraintValues.minHeight(constraints),
                    ConstraintValues.maxHeight(constraints)
                ),
                RangeUtils.clamp(
                    ConstraintValues.maxHeight(other),
                    ConstraintValues.minHeight(constraints),
                    ConstraintValues.maxHeight(constraints)
                )
            )
        }

        @JvmStatic
        fun constrainHeight(height: Int, constraints: Long): Int {
            return RangeUtils.clamp(height, ConstraintValues.minHeight(constraints), ConstraintValues.maxHeight(constraints))
        }

        @JvmStatic
        fun constrainWidth(width: Int, constraints: Long): Int {
            return RangeUtils.clamp(width, ConstraintValues.minWidth(constraints), ConstraintValues.maxWidth(constraints))
        }

        /**
         * Bits 0-1 hold a code for the width field size (13, 15, 16 or 18 bits). minWidth starts
         * at bit 2 and minHeight right after it. maxWidth + 1 starts at bit 33 and maxHeight + 1
         * right after that, ending at bit 63.
         */
        @JvmStatic
        fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
            // An unbounded maximum takes no bits, so the minimum decides the field size instead.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsNeededForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsNeededForSize(widthValue)
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(
                    "Can't represent a width of $widthValue and height of $heightValue in Constraints"
                )
            }
            // An unbounded maximum is stored as 0, any other maximum as value + 1.
            val maxWidthPlusOne = maxWidth + 1
            // Int.MAX_VALUE + 1 overflows to a negative number, whose sign mask clears it to 0.
            // Any other maximum keeps value + 1.
            val maxWidthValue = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
            val maxHeightPlusOne = maxHeight + 1
            val maxHeightValue = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
            val focus = when (widthBits) {
                13 -> 0
                18 -> 3
                15 -> 1
                16 -> 2
                else -> 0
            }
            // Codes 0, 1, 2 and 3 give offsets 0, 2, 3 and 5, so minHeight starts at bit 15, 17,
            // 18 or 20. For example, widthBits 15 gives code 1, minHeight at bit 17 and maxHeight
            // at bit 48.
            val minHeightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
            return (maxWidthValue.toLong() shl 33) or (focus.toLong() or (minWidth.toLong() shl 2)) or
                (minHeight.toLong() shl (minHeightOffset + 15)) or
                (maxHeightValue.toLong() shl (minHeightOffset + 46))
        }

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

        /** Stores [paymentMethod] as the selected one and returns [user] without debts and with that method. */
        @JvmStatic
        fun withPaymentMethod(
            user: UserProfile,
            paymentMethod: PaymentMethod,
            preferences: UserPreferences
        ): ExtendedUser {
            preferences.selectedPaymentMethodId = paymentMethod.id
            // Null credit and payment method lists count as empty.
            val credits = (user.credits ?: emptyList()).filter { !it.isDebt() }
            val paymentMethods = (user.payment_methods ?: emptyList()).toMutableList()
            // A method whose id is already listed is kept as it is, not replaced by paymentMethod.
            // Otherwise paymentMethod is appended at the end.
            if (paymentMethods.firstOrNull { it.id == paymentMethod.id } == null) {
                paymentMethods.add(paymentMethod)
            }
            val updatedUser = user.copy(credits = credits, payment_methods = paymentMethods)
            return ExtendedUser(updatedUser, paymentMethod.id)
        }

        @JvmStatic
        fun findInChildren(id: Int, view: View): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        /** The last part of the qualified name, prefixed by an enclosing class when there is one. */
        @JvmStatic
        fun ClassRef.displayName(): String {
            // "a.b.Outer.Inner" gives "Outer.Inner", while "a.b.Inner" gives "Inner". Without a
            // qualified name, simpleName is used.
            return qualifiedName?.let { qualifiedName ->
                val parts = qualifiedName.split(".")
                val last = parts.last()
                val outer = if (parts.size > 2) {
                    parts[parts.size - 2].takeIf { Character.isUpperCase(it.first()) }
                } else {
                    null
                }
                outer?.let { "$it.$last" } ?: last
            } ?: simpleName ?: ""
        }

        @JvmStatic
        fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
            var minWidth = ConstraintValues.minWidth(constraints) + horizontal
            if (minWidth < 0) {
                minWidth = 0
            }
            var maxWidth = ConstraintValues.maxWidth(constraints)
            if (maxWidth != Int.MAX_VALUE) {
                maxWidth += horizontal
                if (maxWidth < 0) {
                    maxWidth = 0
                }
            }
            var minHeight = ConstraintValues.minHeight(constraints) + vertical
            if (minHeight < 0) {
                minHeight = 0
            }
            var maxHeight = ConstraintValues.maxHeight(constraints)
            if (maxHeight != Int.MAX_VALUE) {
                val shifted = maxHeight + vertical
                maxHeight = if (shifted >= 0) shifted else 0
            }
            return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
        }

        // Bits 1 and 2 of the mask replace the horizontal and vertical offsets with 0.
        @JvmStatic
        fun offsetConstraintsWithDefaults(horizontal: Int, vertical: Int, mask: Int, constraints: Long): Long {
            return offsetConstraints(
                if ((mask and 1) != 0) 0 else horizontal,
                if ((mask and 2) != 0) 0 else vertical,
                constraints
            )
        }

        @JvmStatic
        fun resumeCancellableWith(continuation: Resumable, result: Any?) {
            if (continuation is DispatchingResumable) {
                val failure = ResultInspector.exceptionOrNull(result)
                // A failed result is wrapped so that the stored state carries the failure.
                val resumeState = if (failure == null) result else FailedState(failure, false)
                val delegate = continuation.delegate
                val context = delegate.context
                val dispatcher = continuation.dispatcher
                if (dispatcher.isDispatchNeeded(context)) {
                    // State and mode are stored on the continuation before dispatch, since
                    // dispatch receives only the continuation.
                    continuation.state = resumeState
                    continuation.resumeMode = 1
                    dispatcher.dispatch(delegate.context, continuation)
                } else {
                    val eventLoop = EventLoops.current()
                    // Inside an active unconfined loop, the resumption is queued on that loop
                    // instead of running here.
                    if (eventLoop.isUnconfinedLoopActive()) {
                        continuation.state = resumeState
                        continuation.resumeMode = 1
                        eventLoop.dispatchUnconfined(continuation)
                    } else {
                        // The use count is raised for the direct resumption and always lowered in
                        // finally.
                        eventLoop.incrementUseCount(true)
                        try {
                            val job = delegate.context.get(ActiveJob.Key.INSTANCE)
                            // When the job is no longer active, the continuation is resumed with
                            // its cancellation exception and result is dropped.
                            if (job != null && !job.isActive) {
                                continuation.resumeWith(ResultFactory.failure(job.getCancellationException()))
                            } else {
                                val countOrElement = continuation.countOrElement
                                val resumeContext = delegate.context
                                val oldValue = ThreadContexts.update(resumeContext, countOrElement)
                                val undispatched = if (oldValue !== ThreadContexts.NO_ELEMENTS) {
                                    UndispatchedTracker.track(delegate, resumeContext, oldValue)
                                } else {
                                    null
                                }
                                try {
                                    delegate.resumeWith(result)
                                } finally {
                                    // The previous thread context is restored unless a tracker
                                    // exists and clearThreadContext returns false.
                                    if (undispatched == null || undispatched.clearThreadContext()) {
                                        ThreadContexts.restore(resumeContext, oldValue)
                                    }
                                }
                            }
                            // Unconfined work queued during the resumption runs now, before the
                            // use count drops.
                            while (eventLoop.processUnconfinedEvent()) {
                            }
                        } catch (e: Throwable) {
                            // A throwable from the resumption or the drained events goes to
                            // handleFatalException instead of the caller.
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
            // Throws NullPointerException when the certificate lacks the extension.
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
            // The first two bytes are the list's total length. Only their presence is checked; the
            // value is not used.
            input.read()
            if (input.read() < 0) {
                throw EOFException()
            }
            while (input.available() > 2) {
                // Each entry has a two-byte big-endian length prefix, so 0x00 0x76 means 118
                // bytes. A short read throws EOFException.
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
                // Entry layout: version (only V1 accepted), a 32-byte log id, an 8-byte
                // millisecond timestamp, extensions, hash and signature algorithm numbers, then
                // the signature.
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
                // Unknown algorithm numbers are reported in hexadecimal.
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
         * Runs block on the current thread. A thrown exception becomes a failed state so it
         * completes the coroutine like any other result, and is then rethrown here.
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
            // Completion that still waits for children is reported as suspended.
            if (state === JobStates.COMPLETING_WAITING_CHILDREN) {
                return COROUTINE_SUSPENDED
            }
            if (state is FailedState) {
                throw state.cause
            }
            return JobStates.unboxState(state)
        }

        /**
         * Created lazily with one thread and an unbounded queue. The core thread may time out
         * after 10 idle seconds, so no thread stays alive between bursts of work.
         */
        @JvmStatic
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
