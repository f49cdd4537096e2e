/*
 * Listener that, when invoked, saves the current environment's ordinal in private shared
 * preferences through EnvironmentProvider's static context. It throws
 * UninitializedPropertyAccessException if that context was never set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.ixratia.app.EnvironmentProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AppInitializer implements LogoutMiddleware.EnvChangeListener {
    public final EnvironmentProvider environmentProvider;
    public final Application application;

    public AppInitializer(EnvironmentProvider environmentProvider, Application application) {
        this.environmentProvider = environmentProvider;
        this.application = application;
    }

    @Override
    public final void invoke() {
        unnamed.Environment environment = EnvironmentProvider.getEnvironment();
        Intrinsics.checkNotNullParameter(environment, "");

        environmentProvider.getClass();
        Intrinsics.checkNotNullParameter(application, "application");

        Context context = EnvironmentProvider.appContext;
        if (context != null) {
            // Because the ordinal is stored, reordering the Environment constants changes what
            // saved values mean; apply writes asynchronously and reports no failure.
            context.getSharedPreferences(
                "com.ixratia.app.EnvironmentProvider",
                Context.MODE_PRIVATE
            ).edit().putInt("env_prod", environment.ordinal()).apply();
            return;
        }
        // throw null is never reached, because the call above always throws.
        Intrinsics.throwUninitializedPropertyAccessException("ctx");
        throw null;
    }
}
