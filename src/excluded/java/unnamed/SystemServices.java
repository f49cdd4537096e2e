/*
 * Gathers Android system services and the helpers built on them into one object of final fields.
 * Each service lookup goes through TaskResultBase.runWithTimeout and getOrDefault with a null
 * fallback, so any service can end up null. A LazyState is evaluated during construction and
 * unwrapped into a RetryControllerImpl, or null when it fails, and that value feeds
 * PermissionChecker. The static config and defaultMode are shared by every instance.
 */
package unnamed;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.UserManager;

public final class SystemServices {
    public static final CacheConfig2 config;
    public static final LogLevel2 defaultMode;
    public final ContextHelper appOps;
    public final ContentResolver contentResolver;
    public final EventQueue eventQueue;
    public final RetryControllerImpl holder;
    public final ConnectivityMonitor connectivity;
    /**
     * Copies the static defaultMode, which the static block has already set before any instance
     * exists.
     */
    public final LogLevel2 defaultModeRef = defaultMode;
    public final String localeTag;
    public final LocationHelper locationProvider;
    public final LogSink logSink;
    public final PackageManager packageManager;
    public final PermissionChecker permissionChecker;
    public final LazyState lazyState;
    public final CommonUtils2 retryPolicy;
    public final LazyState.Version stateKey;
    public final CommonUtils2 buildId;
    public final Scheduler scheduler;
    public final SensorManager sensorManager;
    public final UserManager userManager;
    public final String contextString;

    static {
        // One CacheConfig2 built once for the class and shared by every instance.
        config = new CacheConfig2(DefaultInstance3.INSTANCE, false, 1500L, 30, 5000, false, 1500L, 30, 5000, true);
        defaultMode = LogLevel2.DEFAULT;
    }

    public SystemServices(Context context) {
        // null is the fallback given to getOrDefault, so a service that cannot be obtained here
        // leaves its field null, and later users must allow for that.
        UserManager userManager = (UserManager) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new ContextFactory2(context, 2)), null);
        SensorManager sensorManager = (SensorManager) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new LazyServiceSupplier(1, context)), null);
        PackageManager packageManager = (PackageManager) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new SystemInfoSupplier2(context, 1)), null);
        ContentResolver contentResolver = (ContentResolver) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new ContextResolver(context, 1)), null);
        ConnectivityManager connectivityManager = (ConnectivityManager) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new ContextFactory2(context, 1)), null);
        String str = (String) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new ServiceLookupLambda(context, 1)), null);
        AppOpsManager appOpsManager = (AppOpsManager) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new ServiceSupplier(2, context)), null);
        LocationManager locationManager = (LocationManager) TaskResultBase.getOrDefault(TaskResultBase.runWithTimeout(new ConfigLambda(5, context)), null);
        CommonUtils2 commonUtils22 = new CommonUtils2(21);
        String tag = TagProvider.INSTANCE.getTag();
        LogSink noOpCallback = LogSinks.DEFAULT;
        EventQueue eventQueue = new EventQueue();
        int i = StateDefaults.DEFAULT;
        NullChecks.checkParameter(context, "context");
        // Reading lazyResult.getValue() forces the lazy computation now, inside the constructor.
        LazyState lazyState = new LazyState(new ContextFactory2(context, 0));
        Object obj = ((Outcome) lazyState.lazyResult.getValue()).value;
        // A successful Outcome wraps a ValueHolder, which is unwrapped to its value; a failure is
        // kept as is so its error can be read.
        if (!(obj instanceof Outcome.Failure)) {
            obj = ((ValueHolder) obj).value;
        }
        Throwable error = Outcome.exceptionOrNull(obj);
        // A failed lookup is only logged, and construction continues without the controller.
        if (error != null) {
            Logger.INSTANCE.error(error);
        }
        // The controller is null on failure; otherwise it is the unwrapped value.
        RetryControllerImpl retryControllerImpl = (RetryControllerImpl) (obj instanceof Outcome.Failure ? null : obj);
        LazyState.Version version = LazyState.Version.V_5;
        // The monitor receives the connectivity manager even when its lookup yielded null.
        ConnectivityMonitor connectivityMonitor = new ConnectivityMonitor(context, connectivityManager);
        CommonUtils2 retryPolicy = new CommonUtils2(20);
        Scheduler scheduler = new Scheduler(22);
        // PermissionChecker receives the controller and both managers, any of which may be null.
        PermissionChecker permissionChecker = new PermissionChecker(retryControllerImpl, packageManager, appOpsManager);
        LocationHelper locationHelper = new LocationHelper(context, locationManager);
        ContextHelper contextHelper = new ContextHelper(context, 1);
        // Every final field is set exactly once in this closing block, after all locals exist.
        this.userManager = userManager;
        this.sensorManager = sensorManager;
        this.packageManager = packageManager;
        this.contentResolver = contentResolver;
        this.contextString = str;
        this.buildId = commonUtils22;
        this.localeTag = tag;
        this.logSink = noOpCallback;
        this.eventQueue = eventQueue;
        this.lazyState = lazyState;
        this.holder = retryControllerImpl;
        this.stateKey = version;
        this.connectivity = connectivityMonitor;
        this.retryPolicy = retryPolicy;
        this.scheduler = scheduler;
        this.permissionChecker = permissionChecker;
        this.locationProvider = locationHelper;
        this.appOps = contextHelper;
    }
}
