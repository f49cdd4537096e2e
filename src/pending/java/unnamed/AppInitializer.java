package unnamed;

import android.app.Application;
import android.content.Context;

import com.ixratia.app.EnvironmentProvider;

public final class AppInitializer implements LogoutMiddleware.EnvChangeListener {
    public final EnvironmentProvider environmentProvider;
    public final Application application;

    public AppInitializer(EnvironmentProvider environmentProvider, Application application) {
        this.environmentProvider = environmentProvider;
        this.application = application;
    }

    @Override
    public final void invoke() {
        Checks.checkArgumentNotNull(null, "");

        environmentProvider.getClass();
        Checks.checkArgumentNotNull(application, "application");

        Context context = EnvironmentProvider.appContext;
        if (context != null) {
            context.getSharedPreferences(
                "com.ixratia.app.EnvironmentProvider",
                Context.MODE_PRIVATE
            ).edit();
            throw null;
        }
        Checks.failUninitialized("ctx");
        throw null;
    }
}
