package com.ixratia.app.android

import android.app.Application
import android.os.ParcelFileDescriptor
import com.ixratia.commons.auth.model.AuthenticationToken
import java.io.File
import java.security.Security
import java.util.concurrent.ExecutorService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.BackupAgentController
import org.robolectric.annotation.Config
import org.robolectric.shadows.BackupDataInputBuilder
import org.robolectric.shadows.BackupDataOutputFactory
import unnamed.AuthTokenStore
import unnamed.DeviceKeyStore

/**
 * The backup manager's agent, created as the host creates it (attached to the app's context, onCreate), backs up the
 * sign-in token through its "jks" helper; on a fresh install (no files, a new key store) its restore brings the token back.
 * Robolectric's BackupDataOutput/BackupDataInput keep the entities in memory; the state file's headers are native and
 * do nothing here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WheelyBackupAgentTest {

    @After
    fun removeKeyStore() {
        Security.removeProvider(DeviceKeyStore.name)
    }

    @Test
    fun theTokenBackedUpIsRestoredOnAFreshInstall() {
        DeviceKeyStore.install()
        val app = RuntimeEnvironment.getApplication()
        val tokens = AuthTokenStore(app)
        tokens.token = AuthenticationToken(null, "refresh", "access")
        (tokens.store.executor as ExecutorService).submit {}.get()
        val state = File(app.cacheDir, "state")

        val output = BackupDataOutputFactory.newInstance()
        BackupAgentController.of(WheelyBackupAgent()).create().get()
            .onBackup(null, output, ParcelFileDescriptor.open(state, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE))
        val entities = shadowOf(output).entities
        assertEquals(listOf("jks:AuthenticationToken"), entities.map { it.key() })

        // reinstalled: the app's files and the device's keys are gone
        app.filesDir.deleteRecursively()
        DeviceKeyStore.install()
        val input = BackupDataInputBuilder.newBuilder().apply { entities.forEach { addEntity(it) } }.build()
        BackupAgentController.of(WheelyBackupAgent()).create().get()
            .onRestore(input, 1, ParcelFileDescriptor.open(state, ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE))

        assertEquals("access", AuthTokenStore(app).token?.access_token)
    }
}
