/*
 * Packs three unrelated one-argument callbacks into one Function1, chosen by the variant fixed at
 * construction and fed three captured objects. Variant 0 narrows a country catalog to the cities
 * that pass a CityFilter built from a search state and two strings. Variant 1 registers two
 * bindings into a dependency module, one for a StoreScope and one for a ReduxStore. Any other
 * variant turns a booking Result into a success or failure event for a profile action handler, and
 * logs an analytics event when the failure is a GeneralSecurityException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

public final class BranchingFunction implements Function1 {
    /**
     * Picks the branch in invoke: 0 and 1 select their own cases, and every other value falls to
     * the booking-result case.
     */
    public final int variant;
    /**
     * The three captured values are cast differently per variant; for example first is the search
     * state in case 0, the StoreScope in case 1 and the action handler otherwise.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public BranchingFunction(Object obj, Object obj2, Object obj3, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj) {
        Event2 event;
        int i = this.variant;
        Object noMatch = null;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        // Selects the body given by the variant passed at construction.
        switch (i) {
            case 0:
                CountryCatalog country = (CountryCatalog) obj;
                Intrinsics.checkNotNullParameter(country, "country");
                ItemSequence cities = CollectionUtils2.asSequence((Iterable) country.getCities());
                String cat = (String) secondValue;
                String lang = (String) thirdValue;
                com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSearchState searchState = (com.ixratia.app.architecture.screens.home.ride.catalog.CatalogSearchState) firstValue;
                // The filtered sequence is collected into a list here so its emptiness can be
                // tested; the country keeps its name but only the matching cities.
                List list = SequenceUtils.toList(SequenceUtils.filter(cities, new CityFilter(searchState, cat, lang, 0)));
                // A country with no matching city yields null rather than an empty country.
                if (list.isEmpty()) {
                    return noMatch;
                }
                return new CountryCatalog(country.getName(), list);
            case 1:
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                SingleKind bindingKind = SingleKind.INSTANCE;
                KClass classKey = Reflection.getOrCreateKotlinClass(StoreScope.class);
                Key bindingRef;
                // Types listed in SUPPORTED_TYPES are keyed by their full KType, and all others by
                // their KClass alone.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(classKey)) {
                    KType type = Reflection.typeOf(StoreScope.class);
                    bindingRef = new DependencyKey.ByType(type);
                } else {
                    bindingRef = new DependencyKey.ByClass(classKey);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                // The optional global callback sees each binding key before its definition is
                // registered.
                BindingRefCallback init = SerializableTypeRegistry.onBindingRef;
                if (init != null) {
                    init.invoke(bindingRef);
                }
                StoreScope storeScope = (StoreScope) firstValue;
                StoreScopeAction action = new StoreScopeAction(4, storeScope);
                MainThreadLambda definition = new MainThreadLambda(3, action);
                EmptyList extraTypes = EmptyList.INSTANCE;
                Object scopeQualifier = module.scope;
                LinkedHashMap bindings = module.definitions;
                // Registers the StoreScope definition under the module's scope qualifier into the
                // module's definitions map, which the second registration below also fills.
                ModuleHelpers.register(scopeQualifier, extraTypes, definition, bindings, bindingRef);
                KClass storeClassKey = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key storeBindingRef;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClassKey)) {
                    TypeProjection projection = TypeProjection.DEFAULT;
                    // The store key type is built from ProviderFactory, ReduxStore and a Location2
                    // type projection, so this binding is keyed by its type arguments as well.
                    ConfigItem storeType = CommonUtils.parameterizedType(ProviderFactory.class, ReduxStore.class, TypeProjection.Factory.of(Reflection.typeOf(Location2.class)));
                    storeBindingRef = new DependencyKey.ByType(storeType);
                } else {
                    storeBindingRef = new DependencyKey.ByClass(storeClassKey);
                }
                BindingRefCallback init2 = SerializableTypeRegistry.onBindingRef;
                if (init2 != null) {
                    init2.invoke(storeBindingRef);
                }
                Location2 location = (Location2) secondValue;
                StoreConfig storeConfig = (StoreConfig) thirdValue;
                DeferredAction7 deferredAction = new DeferredAction7(location, 3, storeConfig);
                MainThreadLambda storeDefinition = new MainThreadLambda(3, deferredAction);
                ModuleHelpers.register(module.scope, extraTypes, storeDefinition, bindings, storeBindingRef);
                return Unit.INSTANCE;
            default:
                // obj must be a Result whose value holds either a BookingInfo or a failure that
                // exceptionOrNull extracts.
                Result result = (Result) obj;
                BookingInfo bookingInfo = (BookingInfo) secondValue;
                String id = bookingInfo.getId();
                Object value = result.value;
                Intrinsics.checkNotNullParameter(id, "id");
                Throwable failure = Result.exceptionOrNull(value);
                if (failure != null) {
                    // The failure event carries the id of the captured booking, since a failed
                    // result has no booking of its own.
                    event = new Event2.Failure(ThrowableErrorKt.toError(failure), id);
                } else {
                    Event2.Success success = new Event2.Success((BookingInfo) value, (RideContext) thirdValue);
                    event = success;
                }
                ProfileActionHandler profileActionHandler = (ProfileActionHandler) firstValue;
                profileActionHandler.getClass();
                // The event is dispatched for every result; the analytics step below runs in
                // addition only for security failures.
                profileActionHandler.dispatch(event);
                Throwable th = Result.exceptionOrNull(result.value);
                // Success, or any other failure type, gives null here and skips the analytics
                // step.
                GeneralSecurityException generalSecurityException = th instanceof GeneralSecurityException ? (GeneralSecurityException) th : null;
                if (generalSecurityException != null) {
                    String message = generalSecurityException.getMessage();
                    // A null message is replaced by an empty string before it becomes the reason
                    // attribute.
                    if (message == null) {
                        message = "";
                    }
                    MappedSequence sequence = PairMapper.map(PairFilter.filter(ArrayUtils.asSequence(new Pair2[]{new Pair2<>("reason", message)})));
                    // Collects the mapped pairs into the event attributes.
                    LinkedHashMap linkedHashMap = new LinkedHashMap<>();
                    // Applies the sequence's transformer to each filtered item while building the
                    // map; a repeated key keeps its last value.
                    for (Iterator iterator = sequence.source.iterator(); iterator.hasNext();) {
                        Object item = iterator.next();
                        Pair2 pair = (Pair2) sequence.transformer.invoke(item);
                        linkedHashMap.put(pair.first, pair.second);
                    }
                    Map attributes = MapUtils.toReadOnly(linkedHashMap);
                    List sources = ListUtils.listOf(EventSource.SNOWPLOW);
                    ActionEvent analyticsEvent = new ActionEvent("Profile - Locations - Edit - Fail", attributes, sources);
                    // Logging is launched as a coroutine in the analytics scope, so invoke returns
                    // Unit without waiting for it.
                    Coroutines.launch(AnalyticsKt.scope, null, null, new LogEventBlock(analyticsEvent, null), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
