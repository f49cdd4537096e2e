/*
 * A single Function1 whose id selects the body invoke runs. The cases register a dependency
 * module, test a view's visibility, relax Json parsing, select fields from flight, onboarding and
 * app state, and map a pair to a class. Ids without a case fall back to a null test. The argument
 * is cast to the type the chosen case expects, so a mismatched argument throws ClassCastException,
 * and a null one fails the not-null check in every case except the fallback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.ixratia.app.android.SingleScreenActivity;
import android.view.View;

import com.ixratia.app.architecture.screens.home.ride.catalog.DragDropLinearLayout;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class MultiLambda implements Function1 {
    public final int id;

    public MultiLambda(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            // Registers this module's bindings into handlerRegistry.definitions, keyed by Key3.
            case 0: {
                Module handlerRegistry = (Module) obj;
                // A null module throws here before anything is registered.
                Intrinsics.checkNotNullParameter(handlerRegistry, "$this$module");
                SingleKind defaultBindingKind = SingleKind.INSTANCE;
                ReflectionFactory factory = Reflection.factory;
                KClass scopeClass = Reflection.getOrCreateKotlinClass(CoroutineScope.class);
                Key scopeKey;
                // Every key in this case is built the same way: a class listed in SUPPORTED_TYPES
                // gets a key by its full KType, and any other class gets a key by KClass alone.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(scopeClass)) {
                    KType type = Reflection.typeOf(CoroutineScope.class);
                    scopeKey = new DependencyKey.ByType(type);
                } else {
                    scopeKey = new DependencyKey.ByClass(scopeClass);
                }
                Intrinsics.checkNotNullParameter(defaultBindingKind, "bindingKind");
                // The optional onKeyCreated hook sees each bound key before its definition is
                // stored; the SingleScreenActivity keys used as parameters are not passed to it.
                KeyListener listener = SerializableTypeRegistry.onKeyCreated;
                if (listener != null) {
                    listener.invoke(scopeKey);
                }
                CoroutineScopeDefinition scopeFactory = new CoroutineScopeDefinition(0);
                DefinitionLambda scopeDefinition = new DefinitionLambda(3, scopeFactory);
                SingleKind definitionKind = SingleKind.INSTANCE;
                LinkedHashMap handlers = handlerRegistry.definitions;
                // Only this first entry is stored with a null marker. Every later entry uses
                // handlerRegistry.scope.
                ModuleHelpers.register(null, definitionKind, scopeDefinition, handlers, scopeKey);

                SingleKind scopedBindingKind = SingleKind.INSTANCE;
                KClass componentClass = Reflection.getOrCreateKotlinClass(ScopedComponent.class);
                Key componentKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(componentClass)) {
                    KType type = Reflection.typeOf(ScopedComponent.class);
                    componentKey = new DependencyKey.ByType(type);
                } else {
                    componentKey = new DependencyKey.ByClass(componentClass);
                }
                Intrinsics.checkNotNullParameter(scopedBindingKind, "bindingKind");
                KeyListener listener1 = SerializableTypeRegistry.onKeyCreated;
                if (listener1 != null) {
                    listener1.invoke(componentKey);
                }
                // The component factory is a shared instance, while the other factories are
                // created fresh on each invoke.
                ScopedComponentFactory componentFactory = ScopedComponentFactory.FACTORY;
                Intrinsics.checkNotNullParameter(componentFactory, "call");
                DefinitionLambda componentDefinition = new DefinitionLambda(3, componentFactory);
                ModuleHelpers.register(handlerRegistry.scope, definitionKind, componentDefinition, handlers, componentKey);

                KClass serviceClass = Reflection.getOrCreateKotlinClass(ActivityBoundService.class);
                Key serviceKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(serviceClass)) {
                    KType type = Reflection.typeOf(ActivityBoundService.class);
                    serviceKey = new DependencyKey.ByType(type);
                } else {
                    serviceKey = new DependencyKey.ByClass(serviceClass);
                }
                KeyListener listener2 = SerializableTypeRegistry.onKeyCreated;
                if (listener2 != null) {
                    listener2.invoke(serviceKey);
                }
                ActivityBoundServiceDefinition serviceDefinition = new ActivityBoundServiceDefinition(0);
                KClass activityClass = Reflection.getOrCreateKotlinClass(SingleScreenActivity.class);
                Key activityKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(activityClass)) {
                    KType type = Reflection.typeOf(SingleScreenActivity.class);
                    activityKey = new DependencyKey.ByType(type);
                } else {
                    activityKey = new DependencyKey.ByClass(activityClass);
                }
                // Activity-bound entries skip register and put a Definition directly, pairing the
                // factory with a one-element list holding the SingleScreenActivity key.
                List m = kotlin.collections.CollectionsKt.listOf(activityKey);
                FirstActivityInvokerTwo firstActivityInvokerTwo = new FirstActivityInvokerTwo(serviceDefinition);
                Object marker = handlerRegistry.scope;
                // put replaces any earlier definition under the same key; being a LinkedHashMap,
                // the key keeps its original insertion position.
                handlers.put(serviceKey, new Definition(marker, m, firstActivityInvokerTwo));

                KClass controllerClass = Reflection.getOrCreateKotlinClass(ActivityBoundController.class);
                Key controllerKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(controllerClass)) {
                    KType type = Reflection.typeOf(ActivityBoundController.class);
                    controllerKey = new DependencyKey.ByType(type);
                } else {
                    controllerKey = new DependencyKey.ByClass(controllerClass);
                }
                KeyListener listener3 = SerializableTypeRegistry.onKeyCreated;
                if (listener3 != null) {
                    listener3.invoke(controllerKey);
                }
                ActivityBoundControllerDefinition controllerDefinition = new ActivityBoundControllerDefinition(0);
                KClass activityClass2 = Reflection.getOrCreateKotlinClass(SingleScreenActivity.class);
                Key activityKey2;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(activityClass2)) {
                    KType type = Reflection.typeOf(SingleScreenActivity.class);
                    activityKey2 = new DependencyKey.ByType(type);
                } else {
                    activityKey2 = new DependencyKey.ByClass(activityClass2);
                }
                List m2 = kotlin.collections.CollectionsKt.listOf(activityKey2);
                FirstActivityInvokerThree firstActivityInvokerThree = new FirstActivityInvokerThree(controllerDefinition);
                Object marker2 = handlerRegistry.scope;
                handlers.put(controllerKey, new Definition(marker2, m2, firstActivityInvokerThree));

                KClass listClass = Reflection.getOrCreateKotlinClass(List.class);
                Key listKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(listClass)) {
                    KTypeProjection defaultProjection = KTypeProjection.DEFAULT;
                    Class<Function1> functionClass = Function1.class;
                    // List<(LaunchData) -> Boolean>
                    KType type = factory.resolveType(Reflection.typeOfWithArgument(List.class,
                            KTypeProjection.Companion.of(Reflection.typeOfWithArguments(functionClass,
                                    KTypeProjection.Companion.of(Reflection.typeOf(LaunchData.class)),
                                    KTypeProjection.Companion.of(Reflection.typeOf(boolean.class))))));
                    listKey = new DependencyKey.ByType(type);
                } else {
                    listKey = new DependencyKey.ByClass(listClass);
                }
                KeyListener listener4 = SerializableTypeRegistry.onKeyCreated;
                if (listener4 != null) {
                    listener4.invoke(listKey);
                }
                LaunchFiltersDefinition filtersFactory = new LaunchFiltersDefinition(0);
                DefinitionLambda filtersDefinition = new DefinitionLambda(3, filtersFactory);
                ModuleHelpers.register(handlerRegistry.scope, definitionKind, filtersDefinition, handlers, listKey);

                KClass googlePayClass = Reflection.getOrCreateKotlinClass(GooglePayService.class);
                Key googlePayKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(googlePayClass)) {
                    KType type = Reflection.typeOf(GooglePayService.class);
                    googlePayKey = new DependencyKey.ByType(type);
                } else {
                    googlePayKey = new DependencyKey.ByClass(googlePayClass);
                }
                KeyListener listener5 = SerializableTypeRegistry.onKeyCreated;
                if (listener5 != null) {
                    listener5.invoke(googlePayKey);
                }
                GooglePayServiceDefinition googlePayDefinition = new GooglePayServiceDefinition(1);
                KClass activityClass3 = Reflection.getOrCreateKotlinClass(SingleScreenActivity.class);
                Key activityKey3;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(activityClass3)) {
                    KType type = Reflection.typeOf(SingleScreenActivity.class);
                    activityKey3 = new DependencyKey.ByType(type);
                } else {
                    activityKey3 = new DependencyKey.ByClass(activityClass3);
                }
                List m3 = kotlin.collections.CollectionsKt.listOf(activityKey3);
                FirstActivityInvokerOne firstActivityInvokerOne = new FirstActivityInvokerOne(googlePayDefinition);
                Object marker3 = handlerRegistry.scope;
                // GooglePayService follows the same activity-bound pattern as the two services
                // above.
                handlers.put(googlePayKey, new Definition(marker3, m3, firstActivityInvokerOne));
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) obj;
                int noIndex = DragDropLinearLayout.NO_INDEX;
                Intrinsics.checkNotNullParameter(view, "it");
                // Both INVISIBLE and GONE views count as hidden.
                return Boolean.valueOf(view.getVisibility() == View.VISIBLE);
            }
            // Case 2, TransitionStyle.Delivery's enter function, stands inline in TransitionStyle.
            case 3: {
                JsonConfigBuilder jsonConfigBuilder = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonConfigBuilder, "$this$Json");
                // Lets parsing skip JSON properties that have no matching field instead of
                // failing.
                jsonConfigBuilder.ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            }
            case 4: {
                FlightSearchState flightSearchState = (FlightSearchState) obj;
                Intrinsics.checkNotNullParameter(flightSearchState, "it");
                return flightSearchState.findFlightButtonEnabled;
            }
            case 5: {
                OnboardingState3 onboardingState3 = (OnboardingState3) obj;
                Intrinsics.checkNotNullParameter(onboardingState3, "it");
                return onboardingState3.stepState;
            }
            case 6: {
                AppState appState = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState, "it");
                OrderHistory.Params orderHistoryParams = OrderStateKt.getOrderHistoryParams(appState);
                CardHolder orderDetails = OrderStateKt.getOrderDetails(appState);
                // Returns a pair only when both the order history params and the order details
                // exist; if either is missing, the result is null.
                return orderHistoryParams != null && orderDetails != null ? new Pair2<>(orderHistoryParams, orderDetails) : null;
            }
            case 7: {
                Pair2 pair2 = (Pair2) obj;
                Intrinsics.checkNotNullParameter(pair2, "it");
                Class firstClass = pair2.first.getClass();
                // Uses the runtime class of the first element, so a subclass yields its own
                // KClass; a null first element throws NullPointerException.
                return Reflection.factory.getOrCreateKotlinClass(firstClass);
            }
            case 8: {
                AppState appState2 = (AppState) obj;
                Intrinsics.checkNotNullParameter(appState2, "it");
                return OrderStateKt.getOrderDetails(appState2);
            }
            // Ids without a case, 2 among them, return whether the argument is null.
            default:
                return Boolean.valueOf(obj == null);
        }
    }
}
