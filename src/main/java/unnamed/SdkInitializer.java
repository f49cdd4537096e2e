package unnamed;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustInstance;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SdkInitializer implements StartupTask {
    public final Application application;
    public final HostConfigProvider hostConfigProvider;
    public final ApiService2 passengerApi;
    public final ApiService passengerV1Api;

    public SdkInitializer(Application application, ApiService2 passengerApi, ApiService passengerV1Api, HostConfigProvider hostConfigProvider) {
        this.application = application;
        this.passengerApi = passengerApi;
        this.passengerV1Api = passengerV1Api;
        this.hostConfigProvider = hostConfigProvider;
    }

    /**
     * All null checks run before any list changes, so a missing dependency adds no tracker. The
     * same SharedTracker goes into both the primary and secondary lists. Each call appends again,
     * so running this twice registers every tracker twice. The Adjust default instance must not be
     * null.
     */
    @Override
    public final void invoke() {
        List trackers = Analytics.INSTANCE.getTrackers();
        Application application = this.application;
        Intrinsics.checkNotNullParameter(application, "application");
        ApiService2 passengerApi = this.passengerApi;
        Intrinsics.checkNotNullParameter(passengerApi, "passengerApi");
        ApiService passengerV1Api = this.passengerV1Api;
        Intrinsics.checkNotNullParameter(passengerV1Api, "passengerV1Api");
        HostConfigProvider hostConfigProvider = this.hostConfigProvider;
        Intrinsics.checkNotNullParameter(hostConfigProvider, "hostConfigProvider");
        AnalyticsEventLogger sharedTracker = new AnalyticsEventLogger();
        List primary = UserPropertyKt.getUserPropertyTrackers();
        primary.add(sharedTracker);
        AdjustInstance defaultInstance = Adjust.getDefaultInstance();
        Intrinsics.checkNotNullExpressionValue(defaultInstance, "getDefaultInstance(...)");
        primary.add(new AdjustTracker(application, defaultInstance));
        List secondary = Analytics.INSTANCE.getTrackers();
        secondary.add(sharedTracker);
        secondary.add(new SnowPlowTracker(application, hostConfigProvider));
        secondary.add(new PassengerApiTracker(application, passengerApi, passengerV1Api));
    }
}
