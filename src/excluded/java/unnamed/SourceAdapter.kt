/*
 * Wraps one untyped object and casts it, on each call, to the role that call needs:
 * ByteSourceReader for the read methods, a context holder for the testing directory,
 * PendingSession for errors, ProviderHolder for class lookup. Each method therefore works only
 * when sensorSource really has that type, and otherwise throws ClassCastException. The
 * constructors differ only in the static type they accept; each stores its argument as
 * sensorSource.
 */
package unnamed

import android.content.pm.PackageManager
import android.hardware.SensorManager
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.net.ProtocolException
import java.util.ArrayList

class SourceAdapter(
    val sensorSource: Any,
) : ResultCallback11, LazyProvider {
    /**
     * The value read from SystemServices.config is discarded; only the manager itself is kept.
     */
    constructor(sensorManager: SensorManager) : this(sensorManager as Any) {
        SystemServices.config
    }

    @Throws(EOFException::class, ProtocolException::class)
    fun source(): ByteBlock = (sensorSource as ByteSourceReader).readBytes()

    override fun getLocalTestingDir(): Any? {
        val holder = (sensorSource as ContextSource).holder as ContextHolder9
        val context = holder.context
        return try {
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData would not be filled
            // in.
            val metaData = context.packageManager.getApplicationInfo(context.packageName, 128).metaData
            // A missing bundle or key yields null. Otherwise the string names a directory under
            // the app's external files directory, so "tests" resolves to a tests folder there.
            val string = metaData?.getString("local_testing_dir") ?: return null
            File(context.getExternalFilesDir(null), string)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    // Cancels this session and every session registered before it.
    override fun onError(error: Throwable) {
        val pending = sensorSource as PendingSession
        pending.cancel()
        val registry = pending.registry
        // Sessions are cancelled in snapshot order until this one is reached, so later sessions
        // stay active. If this session is not in the snapshot, every listed session is cancelled.
        for (session in registry.snapshotActive() as ArrayList<Session>) {
            if (session === pending) {
                break
            }
            session.cancel()
        }
        // Only the removal from pendingSessions holds the registry lock; the cancel loop above
        // runs outside it.
        synchronized(registry.lock) {
            registry.pendingSessions.remove(pending)
        }
    }

    @Throws(IOException::class)
    fun readInt(): Int = (sensorSource as ByteSourceReader).readByte()

    @Throws(IOException::class)
    fun readSlice(byteCount: Long): ByteBlock = (sensorSource as ByteSourceReader).readSlice(byteCount.toInt())

    @Throws(IOException::class)
    fun readLong(): Long = (sensorSource as ByteSourceReader).readInt().toLong()

    constructor(reader: ByteSourceReader) : this(reader as Any) {
        Buffer2()
        ArrayList<Any?>()
    }

    @Throws(IOException::class)
    fun readByte(): Int = (sensorSource as ByteSourceReader).readSignedInt()

    @Throws(IOException::class)
    fun readFixedLong(): Long = (sensorSource as ByteSourceReader).readLong()

    @Throws(EOFException::class, ProtocolException::class)
    fun readString(): String = (sensorSource as ByteSourceReader).readString()

    @Throws(IOException::class)
    fun skip(byteCount: Int) {
        (sensorSource as ByteSourceReader).skip(byteCount)
    }

    @Throws(IOException::class)
    fun readFixedInt(): Int = (sensorSource as ByteSourceReader).readFixedInt()

    @Throws(IOException::class)
    fun readVarLong(): Long = (sensorSource as ByteSourceReader).readFixedLong()

    @Throws(IOException::class)
    fun close() {
        (sensorSource as ByteSourceReader).close()
    }

    fun findClass(descriptorSource: CardDescriptorSource): ResolvedDescriptor? {
        val source = descriptorSource.source
        val outer = descriptorSource.visibility
        // An outer descriptor is resolved recursively first, and the name is then looked up among
        // its type's classifiers. Otherwise the name is searched in the first package fragment of
        // the source's parent. The result is null when neither is set, when any step finds
        // nothing, or when the classifier is not a ResolvedDescriptor.
        return if (outer != null) {
            findClass(outer)?.returnTypeOrNull?.findClassifier(
                descriptorSource.name,
                LookupOrigin.FROM_JAVA_LOADER,
            ) as? ResolvedDescriptor
        } else if (source != null) {
            val parentName = source.parent()
            (sensorSource as ProviderHolder).packageFragments(parentName).firstOrNull()?.let {
                val scope = it.content.classScope
                scope.findClass(descriptorSource.name, descriptorSource)
            }
        } else {
            null
        }
    }

    override fun onSuccess(o: Any?) {
        // The cast succeeds only for null, since Void has no instances; any other value throws
        // ClassCastException.
        o as Void?
    }
}
