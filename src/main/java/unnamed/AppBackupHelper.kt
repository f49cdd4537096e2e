package unnamed

import android.app.backup.BackupDataInputStream
import android.app.backup.BackupDataOutput
import android.app.backup.BackupHelper
import android.content.Context
import android.os.ParcelFileDescriptor
import java.io.DataInputStream

/**
 * Written from its caller, WheelyBackupAgent (key "jks"); no file of the first commit holds it. Guess: the backup of the
 * app's key store, the SecureFileStorage that AuthTokenStore keeps the sign-in token in.
 * Its files are sealed with a key of the AndroidKeyStore, which no backup carries and a reinstall loses, so the platform's
 * FileBackupHelper (fixed file names, bytes as stored) can't do it: each stored value goes out by its name, and comes
 * back sealed again under this install's key. It keeps no state: every backup sends each value again.
 */
class AppBackupHelper(context: Context) : BackupHelper {
    /** The store AuthTokenStore opens: the directory and the key alias named after the package. */
    private val storage = SecureFileStorage(context, context.packageName)

    override fun performBackup(oldState: ParcelFileDescriptor?, data: BackupDataOutput, newState: ParcelFileDescriptor) {
        synchronized(storage) {
            for (name in storage.fileNameCache.value.keys) {
                val value = storage.readBytes(name) ?: continue
                data.writeEntityHeader(name, value.size)
                data.writeEntityData(value, value.size)
            }
        }
    }

    override fun restoreEntity(data: BackupDataInputStream) {
        val value = ByteArray(data.size()).also { DataInputStream(data).readFully(it) }
        // As CachedStore.save writes a value: its file by name, sealed with a fresh IV.
        synchronized(storage) {
            storage.fileFor(data.key).writeBytes(storage.encrypt(value))
        }
    }

    override fun writeNewStateDescription(newState: ParcelFileDescriptor) {}
}
