/*
 * One function object in which kind picks the deferred action run on arg: build a ride handler or
 * an API service, dispatch a catalog intent, make a delivery notes event, return a context, create
 * a screen, add a toolbar text view, or clear scheduled work. Each branch casts arg to the type it
 * needs, so a mismatched kind and arg throws ClassCastException.
 */
package unnamed

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.widget.TextView
import androidx.work.impl.WorkDatabase
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRequestSource
import com.ixratia.uilib.components.WheelyToolbar
import com.ixratia.wheely.R
import java.util.concurrent.TimeUnit

class LazyFactory2(
    @JvmField val kind: Int,
    @JvmField val arg: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> RideHandler(arg as RideContext)
        1 -> {
            val module = arg as NetworkModule
            val clientBuilder = module.retryHttpClient.delegate.newBuilder()
            // The client copied from the retry client gets a five-minute timeout. The toggle
            // wrapper and the preference module then turn it into the client Retrofit uses.
            clientBuilder.setTimeout(5L, TimeUnit.MINUTES)
            val toggleClient = FeatureToggleClient.ToggleFactory.wrap(clientBuilder)
            val client = PreferenceModule.fromBuilder(toggleClient)
            val converterFactory = module.converterFactory
            val baseUrl = module.baseUrl
            val retrofitBuilder = RetrofitClient.RetrofitBuilder()
            retrofitBuilder.client = client
            retrofitBuilder.converterFactory(converterFactory)
            retrofitBuilder.baseUrl(baseUrl)
            val service = retrofitBuilder.build().create(ApiService::class.java)
            service as ApiService
        }
        2 -> {
            val model = arg as CatalogViewModel
            val rideContext = model.rideContext
            val requestedFrom = CatalogRequestSource.PickupRoutePoint
            // Asks the catalog for the interactor for the current ride context, with the pickup
            // route point as the source; the branch itself returns Unit.
            model.dispatch(CatalogIntent.Interactor(rideContext, requestedFrom))
            Unit
        }
        3 -> {
            val rideContext = (arg as DeliveryRoutes.DeliveryComment).rideContext
            DeliveryNotesEvent.DeliveryNotesDone(rideContext)
        }
        4 -> arg as Context
        5 -> {
            val host = arg as ScreenHost
            ScreenFactory.create(host, host.arguments)
        }
        6 -> {
            val toolbar = arg as WheelyToolbar
            val container = toolbar.trailingContainer
            val view = LayoutInflater.from(container.context)
                .inflate(R.layout.item_toolbar_action_text, container, false) as TextView
            toolbar.trailingContainer.addView(view)
            view
        }
        else -> {
            val manager = arg as F63
            val context = manager.c
            val sDK_INT = Build.VERSION.SDK_INT
            val tag = rG2.b

            // On API 34 and above, cancelAll also runs on the object p31.Code returns for the
            // context.
            if (sDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                p31.Code(context).cancelAll()
            }

            val systemService = context.getSystemService("jobscheduler") as JobScheduler
            val list = rG2.Code(context, systemService)
            // Each job id from rG2.Code is passed to rG2.C; a null or empty list skips the loop.
            if (list != null && !list.isEmpty()) {
                for (obj in list) {
                    val info = obj as JobInfo
                    rG2.C(systemService, info.id)
                }
            }

            val database: WorkDatabase = manager.e
            database.o().t()
            rg2.Code(manager.d, database, manager.g)
            Unit
        }
    }
}
