/*
 * Four overloads each return a factory. One builds a routing identifier over the settings store,
 * and one builds a log exporter from telemetry config. One dispatches the screen's primary side
 * effect, and one inflates a toolbar icon into the trailing container.
 */
package unnamed

import android.view.LayoutInflater
import android.widget.ImageView
import com.ixratia.uilib.components.WheelyToolbar
import com.ixratia.wheely.R
import java.util.Objects

fun FactoryLambda(
    component: ActivitySettingsHolder,
): () -> RoutingNetworkIdentifier =
    { RoutingNetworkIdentifier(component.activitySettingsStore) }

fun FactoryLambda(config: TelemetryConfig): () -> MF1 {
    return {
        val builder = YM0(
            "log",
            "http://localhost:4318/v1/logs",
        )
        builder.C("User-Agent", "OTel-OTLP-Exporter-Java/1.44.1")

        // fails while the url is not yet set
        config.url

        val launchId = MainApplication.APP_LAUNCH_ID
        // The endpoint is tracesEndpoint() put through n0 with "/traces", plus "/logs", and it
        // replaces the localhost url passed to YM0.
        val str = EnvironmentUrls.tracesEndpoint().n0("/traces") + "/logs"
        Objects.requireNonNull(str, "endpoint")

        builder.Z(str)
        builder.C("Authorization", "Bearer " + config.token)

        val headers1 = config.headers

        if (headers1 != null) {
            // builder.B is set only when config has headers.
            builder.B = HeaderAdapter(headers1)
        }

        MF1(builder, builder.Code())
    }
}

fun FactoryLambda(screen: HostScreen): () -> Unit = {
    val content = screen.binding.content
    SideEffectDispatcher.dispatch(screen, SideEffect.Primary)
}

/**
 * Inflating with attachToRoot false returns the ImageView itself, which is then added by hand, so
 * each call adds one more icon.
 */
fun FactoryLambda(toolbar: WheelyToolbar): () -> ImageView = {
    val imageView = LayoutInflater.from(toolbar.trailingContainer.context)
        .inflate(
            R.layout.item_toolbar_action_icon,
            toolbar.trailingContainer,
            false,
        ) as ImageView

    toolbar.trailingContainer.addView(imageView)
    imageView
}
