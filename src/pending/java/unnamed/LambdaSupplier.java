/*
 * Implements uE0.invoke by casting payload to the type the chosen case expects. Cases include
 * building a RemoteApi, updating view state, zeroing a view's scale, registering view
 * instrumentation, picking serializers, tracking a receipt-share event and finding the first pin
 * whose decryption result is not a K92.cON. Any caseId outside 0 to 8 runs the default branch. The
 * payload must match the case, or the cast throws ClassCastException.
 */
package unnamed;

import com.ixratia.commons.remote.errors.ErrorConverterFactory;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

// Holds several lambda bodies; caseId selects the one to run.
public final class LambdaSupplier implements uE0 {
    public final int caseId;
    public final Object payload;

    public LambdaSupplier(int caseId, Object payload) {
        this.caseId = caseId;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        Object target = payload;
        switch (caseId) {
            case 0: {
                NetworkModule module = (NetworkModule) target;
                LX2 client = module.authenticatedClient;
                ErrorConverterFactory converterFactory = module.converterFactory;
                xN0 baseUrl = module.baseUrl;
                // Case 0 assembles the API from the module's authenticated client, error converter
                // factory and base URL.
                R92.com9 builder = new R92.com9();
                builder.C = client;
                builder.C(converterFactory);
                builder.Code(baseUrl);
                Object api = builder.L().Code(RemoteApi.class);
                return (RemoteApi) api;
            }
            case 1:
                return new ComponentWrapper(((ComponentHolder) target).component);
            case 2: {
                TextViewModel viewModel = (TextViewModel) target;
                String text = TextSources.read(new TextSource(viewModel.input));
                // The view model is updated only when a text was read; a null text leaves it
                // unchanged.
                if (text != null) {
                    viewModel.update(TextState.create(null, text, null, null, false, 125));
                }
                return HT2.C;
            }
            case 3:
                return ScreenLoader.load((ScreenLoader) target);
            case 4: {
                ViewAnimator animator = (ViewAnimator) target;
                // A scale of 0 on both axes makes the view render at zero size while it keeps its
                // layout bounds.
                animator.animatedView.setScaleX(0.0F);
                animator.animatedView.setScaleY(0.0F);
                return HT2.C;
            }
            case 5: {
                TelemetryProvider provider = ((TelemetryModule) target).provider;
                ViewLambda viewLambda = new ViewLambda(9);
                LambdaAdapter adapter = new LambdaAdapter(viewLambda);
                TelemetryConfig defaults = TelemetryDefaults.DEFAULT;
                // Registers one listener under the name io.opentelemetry.view, then returns a
                // fresh ResultLambda(10) rather than the builder.
                InstrumentationBuilder builder = new InstrumentationBuilder<>(provider, "io.opentelemetry.view", adapter);
                ListenerLambda listener = new ListenerLambda(1);
                builder.listeners.add(listener);
                builder.register();
                return new ResultLambda(10);
            }
            case 6: {
                JF0 generated = ((XS1) target).Code;
                g71[] serializers;
                // Falls back to k24.b when there is no generated serializer or when it returns
                // null child serializers.
                if (generated != null) {
                    serializers = generated.childSerializers();
                    if (serializers != null) {
                        return serializers;
                    }
                }
                serializers = k24.b;
                return serializers;
            }
            case 7:
                return ((ResourceProvider) target).getString(com.ixratia.wheely.R.string.replaceable_hosts_qa);
            case 8: {
                kJ1[] params = new kJ1[1];
                String id = ((Screens.Receipt) (Screen) target).id;
                params[0] = new kJ1<>("id", id);
                BP2 sequence = ParamMapper.apply(ParamFilter.apply(Hj.P(params)));
                // LinkedHashMap keeps the mapped pairs in sequence order, and a repeated key keeps
                // its last value.
                LinkedHashMap map = new LinkedHashMap<>();
                for (Iterator iterator = sequence.C.iterator(); iterator.hasNext();) {
                    Object element = iterator.next();
                    kJ1 pair = (kJ1) sequence.Code.invoke(element);
                    map.put(pair.C, pair.Z);
                }
                Map properties = bl1.P(map);
                List channels = OA3.m(EventSource.SNOWPLOW);
                ActionEvent event = new ActionEvent("History - Journey - Receipt - Share - Success", properties, channels);
                // The event is tagged for the Snowplow channel only and handed to ff3.h along with
                // AnalyticsTracker.scope.
                ff3.h(AnalyticsTracker.scope, null, null, new TrackEventTask(event, null), 3);
                return HT2.C;
            }
            default: {
                SigningCertificateInfo certificatesManager = (SigningCertificateInfo) target;
                Iterator<Object> it = CollectionUtils2.toIterable((Iterable) certificatesManager.encodedList1).iterator();
                int index = 0;
                // index of the first entry that decrypts without failure
                while (it.hasNext()) {
                    int next = index + 1;
                    // index turns negative only after int overflow past Integer.MAX_VALUE entries,
                    // which throws instead of returning a wrong index.
                    if (index < 0) {
                        ListUtils.throwIndexOverflow();
                        throw null;
                    }
                    Integer boxedIndex = index;
                    String pin = (String) it.next();
                    Object decrypted;
                    try {
                        // A throwing decryptString is caught and wrapped, so one bad pin does not
                        // end the search. An entry counts as a match unless its wrapped value is a
                        // K92.cON.
                        decrypted = certificatesManager.decryptString(pin);
                    } catch (Throwable th) {
                        decrypted = N92.C(th);
                    }
                    K92 result = new K92<>(decrypted);
                    kJ1 pair = new kJ1<>(boxedIndex, result);
                    if (!(((K92) pair.Z).C instanceof K92.cON)) {
                        // For example, if the first pin's result is a K92.cON and the second's is
                        // not, this returns 1.
                        return ((Number) pair.C).intValue();
                    }
                    index = next;
                }
                // An empty list, or one in which every result is a K92.cON, ends here.
                throw new NoSuchElementException("Sequence contains no element matching the predicate.");
            }
        }
    }
}
