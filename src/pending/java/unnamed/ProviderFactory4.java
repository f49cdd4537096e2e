/*
 * Builds one of six values on each invoke from a target object, with the kind picking the branch.
 * The values are a geo-search REST API, a context holder, a booking event, a phone-number store,
 * the result of running another function, or a toolbar unread indicator view. Each branch casts
 * the target to the type it expects, so a mismatched pairing of kind and target throws
 * ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import com.ixratia.app.EnvironmentProvider;
import com.ixratia.commons.remote.errors.ErrorConverterFactory;
import com.ixratia.uilib.components.WheelyToolbar;

public final class ProviderFactory4 implements Function0 {
    public final Object target;
    public final int kind;

    public ProviderFactory4(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The kind selects which dependency is built from the target.
        switch (this.kind) {
            case 0: {
                // Kind 0 reads the environment's API host on each invoke, so the base URL follows
                // whichever environment is current when the API is built.
                final NetworkModule networkModule = (NetworkModule)this.target;
                final FeatureToggleClient retryHttpClient = networkModule.retryHttpClient;

                final String str = "https://" + EnvironmentProvider.getEnvironment()
                                                                    .apiConfig
                                                                    .host + "/geosearch/v6/";
                Intrinsics.checkNotNullParameter(str, "<this>");
                // The URL string is parsed and built into the endpoint used as the client's base
                // URL.
                final EndpointUrl.Builder builder = new EndpointUrl.Builder();
                builder.parse(null, str);
                final EndpointUrl baseUrl = builder.build();


                Intrinsics.checkNotNullParameter(retryHttpClient, "client");
                // The module's gson field, typed as an ErrorConverterFactory, is checked non-null
                // and used as the converter factory.
                final ErrorConverterFactory errorTransformer = networkModule.gson;
                Intrinsics.checkNotNullParameter(errorTransformer, "converterFactory");
                final RestClient.Builder restBuilder = new RestClient.Builder();
                // The client is set directly on the field, while the base URL and converter go
                // through builder methods; all three are set before build.
                restBuilder.client = retryHttpClient;



                restBuilder.baseUrl(baseUrl);

                restBuilder.converterFactory(errorTransformer);
                final RestClient restClient = restBuilder.build();

                // The created object is checked non-null before being cast to GeoSearchApi.
                final Object api = restClient.create(GeoSearchApi.class);
                Intrinsics.checkNotNullExpressionValue(api, "create(...)");
                return (GeoSearchApi)api;
            }
            case 1: {
                // Kind 1 wraps the target's activity in a new ContextHolder2.
                return new ContextHolder2(((ActivitySettingsHolder)this.target).getActivity());
            }
            case 2: {
                // Kind 2 needs a non-null ride context from the confirmation reference; a null one
                // throws before the event is built.
                final RideContext rideContext = ((BookingConfirmation.ConfirmationReference)this.target).rideContext;
                Intrinsics.checkNotNullParameter(rideContext, "context");

                return new BookingEvent.ReferenceDone(rideContext);
            }
            case 3: {


                // Kind 3 starts the store from an empty phone number, the terms and privacy
                // resource ids looked up with null, and false. The reducer, the action class and
                // the target resource reference complete it.
                final PhoneNumberState phoneNumberState = new PhoneNumberState("", LegalUrls.getTermsResId(null), LegalUrls.getPrivacyInfoResId(null), false);
                final PickerReducer pickerReducer = new PickerReducer();
                return new ReduxStore<>(
                    phoneNumberState,
                    pickerReducer,
                    Reflection.factory.getOrCreateKotlinClass(PhoneNumberAction.class),
                    (ResourceRef)this.target);

            }
            case 4: {
                ((Function0)this.target).invoke();
                return Unit.INSTANCE;
            }
            // Every kind other than 0 to 4, not only 5, lands here. It inflates the unread
            // indicator layout into the toolbar's navigation top content stub and casts the result
            // to ImageView.
            default:
                return (ImageView) ExtensionUtils.inflateStub(((WheelyToolbar)this.target).navigationTopContentStub, com.ixratia.wheely.R.layout.item_toolbar_unread_indicator);
        }
    }
}
