/*
 * Presents an Application object whose Context behaviour comes from a context built for an Sdk,
 * while its lifecycle comes from a separate Application that is already set up. Construction reads
 * the given application's application context, calls createSdkAttributionContext(sdk) on it, and
 * wraps the result in a ContextWrapper held in contextWrapper. Resources, files, databases,
 * preferences, services, broadcasts, permissions, wallpaper and the context factories all forward
 * to contextWrapper. onCreate, onTerminate, memory and configuration events, and component,
 * activity-lifecycle and assist-data registrations, forward to application instead. The superclass
 * never receives a base context, so the routing depends entirely on these overrides.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Application
import android.content.AttributionSource
import android.content.BroadcastReceiver
import android.content.ComponentCallbacks
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.ContextParams
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.UserHandle
import android.view.Display
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.Executor

/**
 * Application that forwards lifecycle and callback registration to [application]
 * and all other context calls to a context created for the given SDK.
 */
@SuppressLint("MissingSuperCall", "MissingPermission", "NewApi")
class SdkApplicationWrapper(
    @JvmField val application: Application,
    sdk: Sdk,
) : Application() {
    @JvmField val contextWrapper: ContextWrapper

    /**
     * No base context is ever attached to this wrapper. Any attempt to attach one fails with
     * NotImplementedError, instead of replacing the routing set up in init.
     */
    public override fun attachBaseContext(base: Context?) {
        throw NotImplementedError("Not implemented")
    }

    /**
     * Runs the wrapped application's onTerminate. No superclass logic runs here.
     */
    override fun onTerminate() {
        application.onTerminate()
    }

    /**
     * Runs at construction. contextWrapper is a val without an initializer, so this block must
     * assign it exactly once, and no forwarding method can work before the block finishes. The
     * given application must already have its base context attached, because reading
     * applicationContext goes through that base.
     */
    init {
        val appContext = application.applicationContext
        // The extension is called on the application-level context rather than on the application
        // object. Whatever it returns becomes the single base behind every forwarded call.
        val attributionContext = appContext.createSdkAttributionContext(sdk)
        contextWrapper = ContextWrapper(attributionContext)
    }

    /**
     * Returns the attribution context beneath contextWrapper, not contextWrapper and not this
     * object. Code that unwraps base contexts therefore reaches the SDK context directly.
     */
    override fun getBaseContext(): Context = contextWrapper.baseContext

    override fun getClassLoader(): ClassLoader = contextWrapper.classLoader

    /**
     * Resources come from the attribution context. onConfigurationChanged below only notifies
     * application, and nothing in this class refreshes these Resources.
     */
    override fun getResources(): Resources = contextWrapper.resources

    /**
     * The declared return type is non-null. If the platform returns null for an unknown service
     * name, Kotlin's platform-type check throws NullPointerException here instead of handing the
     * null to the caller.
     */
    override fun getSystemService(name: String): Any = contextWrapper.getSystemService(name)

    override fun getSystemServiceName(serviceClass: Class<*>): String? =
        contextWrapper.getSystemServiceName(serviceClass)

    override fun getContentResolver(): ContentResolver = contextWrapper.contentResolver

    /**
     * This and the file, database and preference methods below resolve every name against the
     * attribution context's storage, not against application's.
     */
    override fun getDir(name: String?, mode: Int): File = contextWrapper.getDir(name, mode)

    @Throws(FileNotFoundException::class)
    override fun openFileOutput(
        name: String?,
        mode: Int,
    ): FileOutputStream =
        contextWrapper.openFileOutput(name, mode)

    override fun openOrCreateDatabase(
        name: String?,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?,
    ): SQLiteDatabase = contextWrapper.openOrCreateDatabase(name, mode, factory)

    override fun openOrCreateDatabase(
        name: String?,
        mode: Int,
        factory: SQLiteDatabase.CursorFactory?,
        errorHandler: DatabaseErrorHandler?,
    ): SQLiteDatabase = contextWrapper.openOrCreateDatabase(name, mode, factory, errorHandler)

    /**
     * Preferences opened here and preferences opened on application under the same name are the
     * same file only if both contexts use the same data directory. This class does nothing to
     * reconcile the two.
     */
    override fun getSharedPreferences(
        name: String?,
        mode: Int,
    ): SharedPreferences = contextWrapper.getSharedPreferences(name, mode)

    /**
     * Package name, op package name, code path and resource path are all reported by the
     * attribution context, not by application.
     */
    override fun getPackageName(): String = contextWrapper.packageName

    override fun getPackageManager(): PackageManager = contextWrapper.packageManager

    override fun getOpPackageName(): String = contextWrapper.opPackageName

    override fun getPackageCodePath(): String = contextWrapper.packageCodePath

    /**
     * Services are started and stopped from the attribution context. A stop request sent through
     * application targets a different context than a start sent here.
     */
    override fun startService(startIntent: Intent?): ComponentName? =
        contextWrapper.startService(startIntent)

    override fun stopService(name: Intent?): Boolean = contextWrapper.stopService(name)

    /**
     * Binding and unbinding both go through contextWrapper. A connection bound here should
     * therefore be unbound through this object, so that both calls reach the same context.
     */
    override fun bindService(
        service: Intent,
        conn: ServiceConnection,
        flags: Int,
    ): Boolean =
        contextWrapper.bindService(
            service,
            conn,
            flags,
        )

    override fun unbindService(conn: ServiceConnection) {
        contextWrapper.unbindService(conn)
    }

    /**
     * The lint suppression covers this overload and the one taking a permission and a scheduler,
     * both of which pass no export flag. The overloads that take flags pass the caller's flags
     * through unchanged.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
    ): Intent? =
        contextWrapper.registerReceiver(
            receiver,
            filter,
        )

    /**
     * Every broadcast in this class is sent from the attribution context, so the sending identity
     * is that context's.
     */
    override fun sendBroadcast(intent: Intent?) {
        contextWrapper.sendBroadcast(intent)
    }

    override fun sendStickyBroadcast(intent: Intent?) {
        contextWrapper.sendStickyBroadcast(intent)
    }

    override fun removeStickyBroadcast(intent: Intent?) {
        contextWrapper.removeStickyBroadcast(intent)
    }

    /**
     * Receivers get the broadcast one at a time, and only those holding receiverPermission receive
     * it when it is non-null.
     */
    override fun sendOrderedBroadcast(
        intent: Intent?,
        receiverPermission: String?,
    ) {
        contextWrapper.sendOrderedBroadcast(intent, receiverPermission)
    }

    override fun sendBroadcast(
        intent: Intent?,
        receiverPermission: String?,
    ) {
        contextWrapper.sendBroadcast(intent, receiverPermission)
    }

    override fun sendBroadcastAsUser(
        intent: Intent?,
        user: UserHandle?,
    ) {
        contextWrapper.sendBroadcastAsUser(intent, user)
    }

    /**
     * Arguments are forwarded in the same order. initialCode, initialData and initialExtras seed
     * the result, which ordered receivers may change before resultReceiver gets it on scheduler.
     */
    override fun sendOrderedBroadcast(
        intent: Intent,
        receiverPermission: String?,
        resultReceiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?,
    ) {
        contextWrapper.sendOrderedBroadcast(
            intent,
            receiverPermission,
            resultReceiver,
            scheduler,
            initialCode,
            initialData,
            initialExtras,
        )
    }

    /**
     * receiverPermission limits delivery within the given user to receivers that hold it.
     */
    override fun sendBroadcastAsUser(
        intent: Intent?,
        user: UserHandle?,
        receiverPermission: String?,
    ) {
        contextWrapper.sendBroadcastAsUser(intent, user, receiverPermission)
    }

    /**
     * Combines the user targeting of sendBroadcastAsUser with the ordered result chain, forwarding
     * every argument in place.
     */
    override fun sendOrderedBroadcastAsUser(
        intent: Intent?,
        user: UserHandle?,
        receiverPermission: String?,
        resultReceiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?,
    ) {
        contextWrapper.sendOrderedBroadcastAsUser(
            intent,
            user,
            receiverPermission,
            resultReceiver,
            scheduler,
            initialCode,
            initialData,
            initialExtras,
        )
    }

    override fun sendStickyBroadcastAsUser(
        intent: Intent?,
        user: UserHandle?,
    ) {
        contextWrapper.sendStickyBroadcastAsUser(intent, user)
    }

    /**
     * Forwards all six arguments unchanged. The result-receiver semantics match the ordered
     * broadcast above, but the intent also stays sticky.
     */
    override fun sendStickyOrderedBroadcast(
        intent: Intent?,
        resultReceiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?,
    ) {
        contextWrapper.sendStickyOrderedBroadcast(
            intent,
            resultReceiver,
            scheduler,
            initialCode,
            initialData,
            initialExtras,
        )
    }

    override fun sendStickyOrderedBroadcastAsUser(
        intent: Intent?,
        user: UserHandle?,
        resultReceiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?,
    ) {
        contextWrapper.sendStickyOrderedBroadcastAsUser(
            intent,
            user,
            resultReceiver,
            scheduler,
            initialCode,
            initialData,
            initialExtras,
        )
    }

    /**
     * Removes a sticky broadcast that was sent for the same user through this context.
     */
    override fun removeStickyBroadcastAsUser(
        intent: Intent?,
        user: UserHandle?,
    ) {
        contextWrapper.removeStickyBroadcastAsUser(intent, user)
    }

    /**
     * Broadcasts are delivered on scheduler's thread, or on the main thread when scheduler is
     * null. Only senders holding broadcastPermission reach the receiver when that permission is
     * non-null.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
    ): Intent? =
        contextWrapper.registerReceiver(
            receiver,
            filter,
            broadcastPermission,
            scheduler,
        )

    /**
     * Must receive the same receiver instance that was registered through this object. Both calls
     * reach contextWrapper, so the pair matches.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver?) {
        contextWrapper.unregisterReceiver(receiver)
    }

    /**
     * Launching from a non-Activity context generally needs FLAG_ACTIVITY_NEW_TASK on the intent,
     * and this method adds no flags itself.
     */
    override fun startActivity(intent: Intent?) {
        contextWrapper.startActivity(intent)
    }

    override fun getApplicationInfo(): ApplicationInfo = contextWrapper.applicationInfo

    override fun getPackageResourcePath(): String = contextWrapper.packageResourcePath

    /**
     * Callbacks land in application's own registry, not in the attribution context. They therefore
     * hear the trim-memory, low-memory and configuration events that application dispatches, and
     * onTrimMemory, onLowMemory and onConfigurationChanged below route those events to
     * application.
     */
    override fun registerComponentCallbacks(callback: ComponentCallbacks?) {
        application.registerComponentCallbacks(callback)
    }

    /**
     * Must receive the instance passed to registerComponentCallbacks. Both calls go to
     * application, so the registration is found.
     */
    override fun unregisterComponentCallbacks(callback: ComponentCallbacks?) {
        application.unregisterComponentCallbacks(callback)
    }

    /**
     * Activity callbacks are held by application and fire for activities that application's
     * lifecycle tracks. Unregistering must also go through this object or application.
     */
    override fun registerActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks?) {
        application.registerActivityLifecycleCallbacks(callback)
    }

    override fun unregisterActivityLifecycleCallbacks(callback: Application.ActivityLifecycleCallbacks?) {
        application.unregisterActivityLifecycleCallbacks(callback)
    }

    /**
     * Listeners are stored on application, and the matching unregister below removes them from the
     * same place.
     */
    override fun registerOnProvideAssistDataListener(listener: Application.OnProvideAssistDataListener?) {
        application.registerOnProvideAssistDataListener(listener)
    }

    override fun unregisterOnProvideAssistDataListener(listener: Application.OnProvideAssistDataListener?) {
        application.unregisterOnProvideAssistDataListener(listener)
    }

    override fun getAssets(): AssetManager = contextWrapper.assets

    override fun getTheme(): Resources.Theme = contextWrapper.theme

    /**
     * The theme is set on the attribution context, so the change is shared with anyone else
     * holding that context. getTheme reads it back from there.
     */
    override fun setTheme(resid: Int) {
        contextWrapper.setTheme(resid)
    }

    /**
     * Returns what the attribution context reports as its application context, not this wrapper
     * and not necessarily application.
     */
    override fun getApplicationContext(): Context = contextWrapper.applicationContext

    /**
     * This, getAttributionTag, getParams, getDisplay and isUiContext are called without any
     * API-level check. The NewApi suppression on the class covers them.
     */
    override fun getAttributionSource(): AttributionSource = contextWrapper.attributionSource

    override fun getAttributionTag(): String? = contextWrapper.attributionTag

    override fun getParams(): ContextParams? = contextWrapper.params

    override fun getDisplay(): Display? = contextWrapper.display

    /**
     * The executor and looper are those of the attribution context, so work posted here runs on
     * the thread its main looper belongs to.
     */
    override fun getMainExecutor(): Executor = contextWrapper.mainExecutor

    override fun getMainLooper(): Looper = contextWrapper.mainLooper

    override fun isRestricted(): Boolean = contextWrapper.isRestricted

    override fun isUiContext(): Boolean = contextWrapper.isUiContext

    /**
     * Each call re-runs application.onCreate, so this method must not be called more often than
     * the wrapped application's setup tolerates. The superclass onCreate is skipped, which the
     * MissingSuperCall suppression allows.
     */
    override fun onCreate() {
        application.onCreate()
    }

    /**
     * The level is passed through unchanged; for example, TRIM_MEMORY_UI_HIDDEN (20) reaches
     * application as 20, and application passes it on to its registered component callbacks.
     */
    override fun onTrimMemory(level: Int) {
        application.onTrimMemory(level)
    }

    override fun onLowMemory() {
        application.onLowMemory()
    }

    /**
     * Only application and its callbacks are told about newConfig, and contextWrapper's
     * configuration is left as it is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        application.onConfigurationChanged(newConfig)
    }

    /**
     * Throws FileNotFoundException when name does not exist in the attribution context's files
     * directory.
     */
    @Throws(FileNotFoundException::class)
    override fun openFileInput(name: String?): FileInputStream = contextWrapper.openFileInput(name)

    override fun deleteFile(name: String?): Boolean = contextWrapper.deleteFile(name)

    override fun fileList(): Array<String> = contextWrapper.fileList()

    override fun databaseList(): Array<String> = contextWrapper.databaseList()

    override fun deleteDatabase(name: String?): Boolean = contextWrapper.deleteDatabase(name)

    override fun getDatabasePath(name: String?): File = contextWrapper.getDatabasePath(name)

    /**
     * Moves the named database from sourceContext into the attribution context's storage. The
     * result is false when the move does not succeed.
     */
    override fun moveDatabaseFrom(
        sourceContext: Context?,
        name: String?,
    ): Boolean = contextWrapper.moveDatabaseFrom(sourceContext, name)

    /**
     * Permission checks run against the attribution context. Each returns
     * PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1).
     */
    override fun checkPermission(
        permission: String,
        pid: Int,
        uid: Int,
    ): Int = contextWrapper.checkPermission(permission, pid, uid)

    override fun checkCallingPermission(permission: String): Int = contextWrapper.checkCallingPermission(permission)

    override fun checkCallingOrSelfPermission(permission: String): Int =
        contextWrapper.checkCallingOrSelfPermission(permission)

    override fun checkSelfPermission(permission: String): Int = contextWrapper.checkSelfPermission(permission)

    /**
     * The enforce variants return normally when access is granted. Otherwise they throw
     * SecurityException, with message included in its text.
     */
    override fun enforcePermission(
        permission: String,
        pid: Int,
        uid: Int,
        message: String?,
    ) {
        contextWrapper.enforcePermission(permission, pid, uid, message)
    }

    /**
     * The grant is issued from the attribution context to toPackage. revokeUriPermission below
     * removes grants for the same uri and modeFlags.
     */
    override fun grantUriPermission(
        toPackage: String?,
        uri: Uri?,
        modeFlags: Int,
    ) {
        contextWrapper.grantUriPermission(toPackage, uri, modeFlags)
    }

    override fun revokeUriPermission(
        uri: Uri?,
        modeFlags: Int,
    ) {
        contextWrapper.revokeUriPermission(uri, modeFlags)
    }

    override fun checkCallingUriPermission(
        uri: Uri?,
        modeFlags: Int,
    ): Int = contextWrapper.checkCallingUriPermission(uri, modeFlags)

    /**
     * Produces one result per URI in list order, so a list of 3 URIs yields an IntArray of 3
     * results.
     */
    override fun checkCallingUriPermissions(
        uris: MutableList<Uri>,
        modeFlags: Int,
    ): IntArray = contextWrapper.checkCallingUriPermissions(uris, modeFlags)

    override fun checkCallingOrSelfUriPermission(
        uri: Uri?,
        modeFlags: Int,
    ): Int = contextWrapper.checkCallingOrSelfUriPermission(uri, modeFlags)

    override fun checkCallingOrSelfUriPermissions(
        uris: MutableList<Uri>,
        modeFlags: Int,
    ): IntArray = contextWrapper.checkCallingOrSelfUriPermissions(uris, modeFlags)

    override fun enforceCallingUriPermission(
        uri: Uri?,
        modeFlags: Int,
        message: String?,
    ) {
        contextWrapper.enforceCallingUriPermission(uri, modeFlags, message)
    }

    /**
     * Either readPermission or writePermission is checked, depending on whether modeFlags asks for
     * read or write access, alongside any explicit URI grants.
     */
    override fun checkUriPermission(
        uri: Uri?,
        readPermission: String?,
        writePermission: String?,
        pid: Int,
        uid: Int,
        modeFlags: Int,
    ): Int =
        contextWrapper.checkUriPermission(
            uri,
            readPermission,
            writePermission,
            pid,
            uid,
            modeFlags,
        )

    override fun revokeUriPermission(
        toPackage: String?,
        uri: Uri?,
        modeFlags: Int,
    ) {
        contextWrapper.revokeUriPermission(toPackage, uri, modeFlags)
    }

    override fun getFileStreamPath(name: String?): File = contextWrapper.getFileStreamPath(name)

    /**
     * All directory getters below come from the attribution context. The external variants can
     * return null or contain null entries when shared storage is unavailable.
     */
    override fun getFilesDir(): File = contextWrapper.filesDir

    override fun getNoBackupFilesDir(): File = contextWrapper.noBackupFilesDir

    override fun getCacheDir(): File = contextWrapper.cacheDir

    override fun getCodeCacheDir(): File = contextWrapper.codeCacheDir

    override fun getDataDir(): File = contextWrapper.dataDir

    override fun getExternalCacheDir(): File? = contextWrapper.externalCacheDir

    override fun getExternalCacheDirs(): Array<File> = contextWrapper.externalCacheDirs

    override fun getExternalFilesDir(type: String?): File? = contextWrapper.getExternalFilesDir(type)

    override fun getExternalFilesDirs(type: String?): Array<File> = contextWrapper.getExternalFilesDirs(type)

    override fun getObbDir(): File = contextWrapper.obbDir

    override fun getObbDirs(): Array<File> = contextWrapper.obbDirs

    override fun getExternalMediaDirs(): Array<File> = contextWrapper.externalMediaDirs

    override fun enforceCallingPermission(
        permission: String,
        message: String?,
    ) {
        contextWrapper.enforceCallingPermission(permission, message)
    }

    override fun enforceCallingOrSelfUriPermission(
        uri: Uri?,
        modeFlags: Int,
        message: String?,
    ) {
        contextWrapper.enforceCallingOrSelfUriPermission(uri, modeFlags, message)
    }

    /**
     * Moves the named preferences from sourceContext into the attribution context's storage and
     * returns false when that does not succeed.
     */
    override fun moveSharedPreferencesFrom(
        sourceContext: Context?,
        name: String?,
    ): Boolean = contextWrapper.moveSharedPreferencesFrom(sourceContext, name)

    override fun deleteSharedPreferences(name: String?): Boolean = contextWrapper.deleteSharedPreferences(name)

    override fun checkUriPermissions(
        uris: MutableList<Uri>,
        pid: Int,
        uid: Int,
        modeFlags: Int,
    ): IntArray = contextWrapper.checkUriPermissions(uris, pid, uid, modeFlags)

    override fun checkUriPermission(
        uri: Uri?,
        pid: Int,
        uid: Int,
        modeFlags: Int,
    ): Int = contextWrapper.checkUriPermission(uri, pid, uid, modeFlags)

    override fun enforceUriPermission(
        uri: Uri?,
        pid: Int,
        uid: Int,
        modeFlags: Int,
        message: String?,
    ) {
        contextWrapper.enforceUriPermission(uri, pid, uid, modeFlags, message)
    }

    override fun enforceUriPermission(
        uri: Uri?,
        readPermission: String?,
        writePermission: String?,
        pid: Int,
        uid: Int,
        modeFlags: Int,
        message: String?,
    ) {
        contextWrapper.enforceUriPermission(
            uri,
            readPermission,
            writePermission,
            pid,
            uid,
            modeFlags,
            message,
        )
    }

    override fun enforceCallingOrSelfPermission(
        permission: String,
        message: String?,
    ) {
        contextWrapper.enforceCallingOrSelfPermission(permission, message)
    }

    /**
     * Once the service starts, it must call startForeground within the platform's time limit.
     */
    override fun startForegroundService(startIntent: Intent?): ComponentName? =
        contextWrapper.startForegroundService(startIntent)

    /**
     * Throws PackageManager.NameNotFoundException when packageName is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    override fun createPackageContext(
        packageName: String?,
        flags: Int,
    ): Context = contextWrapper.createPackageContext(packageName, flags)

    @Throws(PackageManager.NameNotFoundException::class)
    override fun createContextForSplit(splitName: String?): Context =
        contextWrapper.createContextForSplit(splitName)

    /**
     * Contexts created here and by the factories below come from the attribution context. They are
     * plain contexts, not instances of this class, so their lifecycle calls and registrations are
     * not routed to application.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context =
        contextWrapper.createConfigurationContext(overrideConfiguration)

    override fun createDisplayContext(display: Display): Context = contextWrapper.createDisplayContext(display)

    override fun createContext(contextParams: ContextParams): Context = contextWrapper.createContext(contextParams)

    override fun createWindowContext(
        type: Int,
        options: Bundle?,
    ): Context = contextWrapper.createWindowContext(type, options)

    override fun createWindowContext(
        display: Display,
        type: Int,
        options: Bundle?,
    ): Context = contextWrapper.createWindowContext(display, type, options)

    /**
     * The new context stores files in device-protected storage. isDeviceProtectedStorage below
     * reports whether contextWrapper itself already does.
     */
    override fun createDeviceProtectedStorageContext(): Context = contextWrapper.createDeviceProtectedStorageContext()

    override fun isDeviceProtectedStorage(): Boolean = contextWrapper.isDeviceProtectedStorage

    /**
     * Each distinct instanceName gets its own isolated process instance of the service.
     * ServiceConnection callbacks run on executor.
     */
    override fun bindIsolatedService(
        service: Intent,
        flags: Int,
        instanceName: String,
        executor: Executor,
        conn: ServiceConnection,
    ): Boolean = contextWrapper.bindIsolatedService(service, flags, instanceName, executor, conn)

    /**
     * conn must already be bound through this object for the group and importance to apply.
     */
    override fun updateServiceGroup(
        conn: ServiceConnection,
        group: Int,
        importance: Int,
    ) {
        contextWrapper.updateServiceGroup(conn, group, importance)
    }

    /**
     * The new context is built from contextWrapper, so it starts from the SDK attribution context
     * and differs only in attributionTag.
     */
    override fun createAttributionContext(attributionTag: String?): Context =
        contextWrapper.createAttributionContext(attributionTag)

    override fun bindServiceAsUser(
        service: Intent,
        conn: ServiceConnection,
        flags: Int,
        user: UserHandle,
    ): Boolean = contextWrapper.bindServiceAsUser(service, conn, flags, user)

    /**
     * flags pass through as given, for example RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED, so the
     * caller chooses the export state.
     */
    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        flags: Int,
    ): Intent? = contextWrapper.registerReceiver(receiver, filter, flags)

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        broadcastPermission: String?,
        scheduler: Handler?,
        flags: Int,
    ): Intent? = contextWrapper.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags)

    /**
     * ServiceConnection callbacks run on executor rather than on the main thread.
     */
    override fun bindService(
        service: Intent,
        flags: Int,
        executor: Executor,
        conn: ServiceConnection,
    ): Boolean = contextWrapper.bindService(service, flags, executor, conn)

    /**
     * appOp, when non-null, limits delivery to receivers whose app op allows it. All other
     * arguments follow the ordered broadcast above.
     */
    override fun sendOrderedBroadcast(
        intent: Intent,
        receiverPermission: String?,
        appOp: String?,
        resultReceiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialCode: Int,
        initialData: String?,
        initialExtras: Bundle?,
    ) {
        contextWrapper.sendOrderedBroadcast(
            intent,
            receiverPermission,
            appOp,
            resultReceiver,
            scheduler,
            initialCode,
            initialData,
            initialExtras,
        )
    }

    /**
     * This overload takes flags and options but no initialCode. Each of its nine arguments is
     * forwarded in the same position.
     */
    override fun sendOrderedBroadcast(
        intent: Intent,
        flags: Int,
        receiverPermission: String?,
        appOp: String?,
        resultReceiver: BroadcastReceiver?,
        scheduler: Handler?,
        initialData: String?,
        initialExtras: Bundle?,
        options: Bundle?,
    ) {
        contextWrapper.sendOrderedBroadcast(
            intent,
            flags,
            receiverPermission,
            appOp,
            resultReceiver,
            scheduler,
            initialData,
            initialExtras,
            options,
        )
    }

    /**
     * options carry broadcast options for the sticky broadcast and are passed through unchanged.
     */
    override fun sendStickyBroadcast(
        intent: Intent,
        options: Bundle?,
    ) {
        contextWrapper.sendStickyBroadcast(intent, options)
    }

    override fun startActivity(
        intent: Intent?,
        options: Bundle?,
    ) {
        contextWrapper.startActivity(intent, options)
    }

    /**
     * The intents are started in array order, each from the attribution context, under the same
     * new-task rule as startActivity.
     */
    override fun startActivities(intents: Array<out Intent>?) {
        contextWrapper.startActivities(intents)
    }

    override fun startActivities(
        intents: Array<out Intent>?,
        options: Bundle?,
    ) {
        contextWrapper.startActivities(intents, options)
    }

    /**
     * Bits set in flagsMask are replaced on the intent by the same bits from flagsValues. For
     * example, a flagsMask of 0x3 with flagsValues of 0x1 sets bit 0, clears bit 1 and leaves
     * every other bit alone.
     */
    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSender(
        intent: IntentSender?,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
        options: Bundle?,
    ) {
        contextWrapper.startIntentSender(
            intent,
            fillInIntent,
            flagsMask,
            flagsValues,
            extraFlags,
            options,
        )
    }

    @Throws(IntentSender.SendIntentException::class)
    override fun startIntentSender(
        intent: IntentSender?,
        fillInIntent: Intent?,
        flagsMask: Int,
        flagsValues: Int,
        extraFlags: Int,
    ) {
        contextWrapper.startIntentSender(
            intent,
            fillInIntent,
            flagsMask,
            flagsValues,
            extraFlags,
        )
    }

    /**
     * Wallpaper reads and writes go through the attribution context. The setters below need the
     * wallpaper permission, and the class-level MissingPermission suppression silences the lint
     * check for it.
     */
    override fun getWallpaper(): Drawable = contextWrapper.wallpaper

    @Deprecated("Deprecated in Java")
    override fun peekWallpaper(): Drawable = contextWrapper.peekWallpaper()

    override fun getWallpaperDesiredMinimumWidth(): Int = contextWrapper.wallpaperDesiredMinimumWidth

    override fun getWallpaperDesiredMinimumHeight(): Int = contextWrapper.wallpaperDesiredMinimumHeight

    /**
     * Throws IOException when the bitmap cannot be written.
     */
    @Throws(IOException::class)
    override fun setWallpaper(bitmap: Bitmap?) {
        contextWrapper.setWallpaper(bitmap)
    }

    @Throws(IOException::class)
    override fun setWallpaper(data: InputStream?) {
        contextWrapper.setWallpaper(data)
    }

    @Throws(IOException::class)
    override fun clearWallpaper() {
        contextWrapper.clearWallpaper()
    }

    /**
     * Returns false when the instrumentation cannot be started. className names the
     * instrumentation component.
     */
    override fun startInstrumentation(
        className: ComponentName,
        profileFile: String?,
        arguments: Bundle?,
    ): Boolean = contextWrapper.startInstrumentation(className, profileFile, arguments)

    /**
     * Uses an API without a version check, which the class-level NewApi suppression covers. The
     * permissions are revoked from the attribution context's package once its process is killed.
     */
    override fun revokeSelfPermissionsOnKill(permissions: MutableCollection<String>) {
        contextWrapper.revokeSelfPermissionsOnKill(permissions)
    }
}
