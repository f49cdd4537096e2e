package unnamed

import android.content.Context
import com.ixratia.app.EnvironmentProvider
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.OkHttpClient

/**
 * Reference to the six-argument NetworkModule constructor. The Function6 type arguments give the
 * parameter types in descriptor order, and invoke passes them through unchanged.
 */
object ApiComponentFactory : FunctionReferenceImpl(
    6, NetworkModule::class.java, "<init>", "<init>(Landroid/content/Context;" +
        "Lokhttp3/OkHttpClient;Lcom/ixratia/app/EnvironmentProvider;Lcom/ixratia/app/data/SecureTokenHolder;" +
        "Lcom/ixratia/commons/remote/IHostConfigProvider;Lcom/ixratia/app/data/remote/ApiComponent\$OnFailedToRefreshToken;)V", 0
), Function6<Context, OkHttpClient, EnvironmentProvider, AuthTokenStore, HostConfigProvider, NetworkModule.Callback, Any?> {
    override fun invoke(
        p1: Context,
        p2: OkHttpClient,
        p3: EnvironmentProvider,
        p4: AuthTokenStore,
        p5: HostConfigProvider,
        p6: NetworkModule.Callback
    ): NetworkModule = NetworkModule(p1, p2, p3, p4, p5, p6)
}
