/*
 * Produces one of nine unrelated values on demand, chosen by the id fixed at construction, and
 * casts the stored value to whatever type that branch expects. Ids 0 to 8 each have their own
 * case, and any other id falls to the default, which formats a chat message time. A value of the
 * wrong type throws ClassCastException. Nothing is cached here, so each invoke repeats its
 * branch's work.
 */
package unnamed;

import com.ixratia.app.android.SingleScreenActivity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixratia.commons.remote.errors.ErrorConverterFactory;
import com.ixratia.uilib.components.WheelyProgressBar;
import com.ixratia.uilib2.components.BigButton;

import java.io.File;

public final class SwitchSupplier3 implements Producer {
    public final int id;
    public final Object value;

    public SwitchSupplier3(int id, Object value) {
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object target = this.value;
        switch (this.id) {
            case 0:
                {
                    // Builds a new REST client on every call from the provider's authenticated
                    // client, error converter factory and base URL, then creates the ApiV8Service
                    // from it.
                    ApiServiceProvider provider = (ApiServiceProvider) target;
                    NetworkClient client = provider.authenticatedClient;
                    ErrorConverterFactory converterFactory = provider.converterFactory;
                    ServiceUrl baseUrl = provider.baseUrl;
                    RestClient.Builder builder = new RestClient.Builder();
                    builder.client = client;
                    builder.addConverterFactory(converterFactory);
                    builder.baseUrl(baseUrl);
                    Object service = builder.build().create(ApiV8Service.class);
                    return (ApiV8Service) service;
                }
            case 1:
                {
                    // reading the static field forces BigButton's class initialization
                    int classInit = BigButton.classInitTrigger;
                    BigButton button = (BigButton) target;
                    Context context = button.getContext();
                    // Creates the button's progress spinner, later sized by the cell accessory
                    // dimensions and given the solid spinner base color.
                    WheelyProgressBar bar = new WheelyProgressBar(context, null, 6, 0);
                    bar.setId(BigButton.progressBarId);
                    bar.setColor(ViewResources.color(com.ixratia.wheely.R.color.solid_spinner_base, bar));
                    // The bar is stored on the button before addView because addView reads it back
                    // from button.progressBar.
                    button.progressBar = bar;
                    int width = ViewResources.dimension(com.ixratia.wheely.R.dimen.cell_accessory_width, button);
                    int height = ViewResources.dimension(com.ixratia.wheely.R.dimen.cell_accessory_height, button);
                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
                    params.n = 0;
                    params.p = 0;
                    params.c = 0;
                    params.f = 0;
                    // Gives the bar 19 dp margins above and below and no side margins.
                    params.setMargins(0, ViewResources.dp(19, button), 0, ViewResources.dp(19, button));
                    button.addView(button.progressBar, params);
                    return VoidResult.INSTANCE;
                }
            case 2:
                {
                    // Wraps the activity held by the settings holder in a new ContextHolder7.
                    SingleScreenActivity activity = ((ActivitySettingsHolder) target).activity;
                    return new ContextHolder7(activity);
                }
            case 3:
                {
                    ScopeHolder this_runScope = (ScopeHolder) target;
                    // Launches ScopeBlock in the holder's scope and returns whatever
                    // CoroutineLauncher.launch returns.
                    return CoroutineLauncher.launch(this_runScope.scope, null, new ScopeBlock(this_runScope, null), 3);
                }
            case 4:
                {
                    RideContext rideContext = (RideContext) target;
                    return new RidePaymentMethodFactory(rideContext);
                }
            case 5:
                return HostConfigData.copyOf((HostConfigData) target);
            case 6:
                {
                    // reading the static field forces ImageUtils' class initialization
                    Bitmap.Config[] configs = ImageUtils.bitmapConfigs;
                    File cacheDir = ((Context) target).getCacheDir();
                    // A null cache directory is reported as IllegalStateException. Otherwise
                    // mkdirs runs and its result is ignored, so an existing directory is returned
                    // as it is.
                    if (cacheDir == null) {
                        throw new IllegalStateException("cacheDir == null");
                    }
                    cacheDir.mkdirs();
                    return cacheDir;
                }
            case 7:
                {
                    TelemetryInitializer initializer = (TelemetryInitializer) target;
                    Telemetry openTelemetry = initializer.openTelemetry;
                    NameExtractor nameExtractor = new NameExtractor(8);
                    InstrumenterDefaults defaults = TracingInstrumenter.defaults;
                    // Builds a tracing instrumenter on the initializer's telemetry under the name
                    // io.opentelemetry.screen. The screen attributes extractor is added to the
                    // builder so that it is in place when build runs.
                    TracingInstrumenterBuilder builder = new TracingInstrumenterBuilder<>(openTelemetry, "io.opentelemetry.screen", nameExtractor);
                    ScreenAttributesExtractor extractor = new ScreenAttributesExtractor();
                    builder.extractors.add(extractor);
                    TracingInstrumenter instrumenter = builder.build();
                    return new ScreenTracer(instrumenter, initializer);
                }
            case 8:
                return StateMapper.map(((RateJourneyBottomSheet) target).state, 48);
            default:
                {
                    // Any id other than 0 to 8 treats the value as a chat message copy and turns
                    // its creation time, given in epoch milliseconds, into a local date-time in
                    // the copy's zone.
                    TimeInstant.Companion companion = TimeInstant.Companion;
                    SendBirdInteractor.ChatMessageCopy messageCopy = (SendBirdInteractor.ChatMessageCopy) target;
                    long createdAt = messageCopy.message.getCreatedAt();
                    return DateTimeUtils.toLocalDateTime(TimeInstant.Companion.ofEpochMillis(createdAt), messageCopy.zone);
                }
        }
    }
}
