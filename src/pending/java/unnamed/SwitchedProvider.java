/*
 * Each invoke runs the branch chosen by kind and keeps no state besides the two fields, so
 * repeated calls repeat the work. Kinds 0 to 5 read an API host, wrap a setting, prepare a cache
 * directory, build a startup tracer, clear a pagination cursor and format a message time. Any
 * other kind returns source itself.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * One Function0 for several providers. kind picks the branch, and source must be the type that
 * branch casts to, or a ClassCastException follows.
 */
public final class SwitchedProvider implements Function0 {
    public final int kind;
    public final Object source;

    public SwitchedProvider(int i, Object o) {
        this.kind = i;
        this.source = o;
    }

    @Override
    public final Object invoke() {
        String api = null;
        switch (this.kind) {
            case 0: {
                RemoteConfig config = ((ApiHostSource) this.source).configStore.getConfig();
                if (config != null) {
                    RemoteConfig.Hosts hosts = config.getHosts();
                    if (hosts != null) {
                        api = hosts.getApi();
                    }
                }
                // A null config, hosts object or api value all lead to the empty string, so this
                // branch never returns null.
                return api == null ? "" : api;
            }
            case 1:
                return new ActivitySettings(((ActivitySettingsHolder) this.source).value);
            case 2: {
                Bitmap.Config[] configs = BitmapUtils.SUPPORTED_CONFIGS;
                File cacheDirectory = ((Context) this.source).getCacheDir();
                // getCacheDir can return null, and that case is reported as an
                // IllegalStateException rather than a null result.
                if (cacheDirectory == null) {
                    throw new IllegalStateException("cacheDir == null");
                }
                // The result of mkdirs is ignored, so the directory is returned even when it could
                // not be created.
                cacheDirectory.mkdirs();
                return cacheDirectory;
            }
            case 3: {
                TelemetryInitializer telemetryInitializer = (TelemetryInitializer) this.source;
                SdkApplicationWrapper sdkAppWrapper = telemetryInitializer.sdkProvider;
                new ArrayCapacity(12);
                TelemetryHooks telemetryHooks = new TelemetryHooks();
                TracerConfig tracerConfig = TracerDefaults.DEFAULT_CONFIG;
                // The tracer is built for the SDK wrapper under the name
                // "io.opentelemetry.startup", with fresh telemetry hooks.
                StartupTracerBuilder tracerBuilder = new StartupTracerBuilder<>(sdkAppWrapper, "io.opentelemetry.startup", telemetryHooks);
                StartupSpanListener spanListener = new StartupSpanListener();
                tracerBuilder.listeners.add(spanListener);
                return tracerBuilder.build();
            }
            case 4:
                ((Pagination) this.source).cursor = null;
                return VoidResult.INSTANCE;
            case 5: {
                TimePoint.Companion companion = TimePoint.Companion;
                SendBirdInteractor.ChatMessage chatMessage = (SendBirdInteractor.ChatMessage) this.source;
                // The creation time, in epoch milliseconds, is turned into a time point and then
                // formatted using the message's argument.
                long createdAt = chatMessage.message.getCreatedAt();
                companion.getClass();
                return TimeFormatter.format(TimePoint.Companion.fromEpochMillis(createdAt), chatMessage.argument);
            }
            // Any kind above 5, such as 7, returns source unchanged.
            default:
                return this.source;
        }
    }
}
