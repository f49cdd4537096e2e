/*
 * Constructor reference to ConfigProvider2, which takes a Context and an EnvironmentProvider in
 * that order. invoke builds a new instance on every call, and the arity 2 and the descriptor must
 * stay in step with its parameter list.
 */
package unnamed

import android.content.Context
import com.ixratia.app.EnvironmentProvider
import kotlin.jvm.internal.FunctionReferenceImpl

object ContextProviderFactory : FunctionReferenceImpl(
    2, ConfigProvider2::class.java, "<init>",
    "<init>(Landroid/content/Context;Lcom/ixratia/app/EnvironmentProvider;)V", 0
), Function2<Context, EnvironmentProvider, Any?> {
    override fun invoke(p1: Context, p2: EnvironmentProvider): ConfigProvider2 = ConfigProvider2(p1, p2)
}
