/*
 * Builds one of six app setup values, chosen by kind, each from the object held in target: an
 * activity tracker registered on the application, the main activity's bottom sheet, a started
 * rate-journey flow, an OTLP HTTP metric exporter, a spacer added to a cell, or a
 * feature-toggle-wrapped HTTP client. Kinds above 4 use the default tracker path, and kind 0
 * leaves the switch for the HTTP client.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixratia.app.design.BottomSheet;
import com.ixratia.uilib2.atoms.Spacer;
import com.ixratia.uilib2.components.BaseCell;

import java.util.Objects;

public final class SetupTask
implements Thunk {
    public final int kind;
    public final Object target;

    public SetupTask(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                String launchId = MainApplication.APP_LAUNCH_ID;
                ActivityTracker activityTracker = new ActivityTracker();
                Application application = (MainApplication)this.target;
                NullChecks.checkNotNullParameter(application, "application");
                // The tracker's callbacks then receive lifecycle events for every activity of the
                // application.
                application.registerActivityLifecycleCallbacks(activityTracker.callbacks);
                return activityTracker;
            }
            case 4: {
                MainActivity.Companion companion = MainActivity.Companion;
                View view = ((MainActivity)this.target).findViewById(com.ixratia.wheely.R.id.app_bottom_sheet);
                NullChecks.checkNotNullExpressionValue(view, "findViewById(...)");
                // The cast fails if the view found under that id is not a BottomSheet.
                return (BottomSheet)view;
            }
            case 3: {
                RateJourneyActions actions = RateJourneyActions.INSTANCE;
                RateJourneyBottomSheet sheet = (RateJourneyBottomSheet)this.target;
                RateContext rateContext = sheet.rateContext;
                NullChecks.checkNotNullParameter(rateContext, "rateContext");
                // Dispatches a Start action built from the sheet's own rate context, then returns
                // the unit value.
                sheet.dispatch(new RateJourneyAction.Start(rateContext, false));
                return UnitValue.INSTANCE;
            }
            case 2: {
                // The localhost endpoint is only a starting value; setEndpoint below replaces it.
                ExportClientBuilder builder = new ExportClientBuilder<>("metric", "http://localhost:4318/v1/metrics");
                MetricSettings metricSettings = new MetricSettings();
                builder.options = new ExportOptions();
                builder.addHeader("User-Agent", "OTel-OTLP-Exporter-Java/1.44.1");
                TokenConfig tokenConfig = (TokenConfig)this.target;
                // Both url and token must be set on the config before this runs; a null one throws
                // instead of building.
                if (tokenConfig.url == null) {
                    NullChecks.throwUninitializedPropertyAccessException("url");
                    throw null;
                }
                String launchId = MainApplication.APP_LAUNCH_ID;
                // The metrics endpoint comes from the API base URL: a base ending in /v1/traces
                // becomes /v1/metrics, and a base without that suffix simply gets /metrics
                // appended.
                String endpoint = StringExtensions.removeSuffix(EnvironmentUrls.getApiBaseUrl(), "/traces").concat("/metrics");
                Objects.requireNonNull(endpoint, "endpoint");
                builder.setEndpoint(endpoint);
                String token = tokenConfig.token;
                if (token == null) {
                    NullChecks.throwUninitializedPropertyAccessException("token");
                    throw null;
                }
                builder.addHeader("Authorization", "Bearer ".concat(token));
                HeaderSource headerSource = tokenConfig.headerSource;
                // A header source, when present, is wrapped as the builder's header provider.
                if (headerSource != null) {
                    builder.headerProvider = new HeaderAdapter(headerSource);
                }
                HttpSender sender = builder.build();
                return new HttpMetricExporter(builder, sender, metricSettings);
            }
            case 1: {
                int layoutId = BaseCell.DEFAULT_ID;
                BaseCell cell = (BaseCell)this.target;
                Context context = cell.getContext();
                NullChecks.checkNotNullExpressionValue(context, "getContext(...)");
                Spacer spacer = new Spacer(context, null, 6);
                spacer.setId(BaseCell.SPACER_ID);
                spacer.setSize(cell.spacerSize);
                cell.spacer = spacer;
                // Width 0 and height -2 (WRAP_CONTENT) let the constraints set the spacer's width.
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(0, -2);
                layoutParams.n = 0;
                layoutParams.p = 0;
                layoutParams.d = BaseCell.ANCHOR_ID;
                // cell.spacer was assigned above, so the view added here is the new spacer.
                cell.addView(cell.spacer, layoutParams);
                return UnitValue.INSTANCE;
            }
            case 0: 
        }
        ReceiverFlow enabled = FeatureToggleClient.ENABLED;
        // Builds the network module's HTTP client and returns it wrapped by the feature-toggle
        // factory.
        return FeatureToggleClient.ToggleFactory.wrap(((NetworkModule)this.target).httpClientBuilder.build());
    }
}
