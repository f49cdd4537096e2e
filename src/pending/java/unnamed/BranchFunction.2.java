/*
 * Holds the other branch bodies behind the same branch and payload dispatch. Branches 0, 4, 8, 9
 * and 10 read an AppState and derive a value from it, and branches 0, 4 and 9 return null when an
 * input they need is absent. Branches 5 and 6 configure the builder or module passed in and return
 * Unit. Branch 7 turns a float fraction into padding, branch 11 maps a site to a location
 * selection, and branch 12 unpacks a Result. Branch 6 stores six dependency definitions, three of
 * which name one other key as their dependency, and the default branch builds a
 * VerifyPaymentMethodSheet.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.ViewGroup;

import com.ixratia.app.obj.Passenger;
import com.ixratia.wheely.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.functions.Function1;

// Cases moved out of BranchFunction: each names what no file in the build holds. They wait here, unchanged, and go
// back into BranchFunction when found: case 0 ActiveRideSheetParams, RideContextKt.getRidePoint/getCompletedState,
// RideStates; case 4 a selector of Session.pickerContext (FavoriteCatalogMappers has none); case 5 SerialDescriptorBuilder, SerializerOwner, EmptyList; case 6
// TypeFactory2, ReflectionSupport, TypeArgument, TypeRefs, ListKt, BindingScope, LocalAction, LocalState,
// ValueFunction, ActionRegistry, ErrorCallback3, ChatContext, ViewParent2 and the pending MultiFunction2,
// EventDispatcher2, StoreMappingFunction, SwitchLambda2; case 7 PassengerPickerView's private itemSpacing and
// nameOrPhoneInput; case 8 the pending TimeZoneFormatKt, RideServiceHolder; case 9 AddressHolder; case 10
// RideDetailsScreen's internal listener; case 11 SitePicker; case 12 Result.exceptionOrNull as a static,
// OrderActionReducer.dispatch; the default VerifyPaymentMethodSheet.tag and its (container, parent) constructor.
// (Back in: 1, the several active rides' list rows; 3.)
public final class BranchFunction implements Function1 {
    // the rest of BranchFunction: only these cases

    @Override
    public final Object invoke(final Object it) {
        // Stays null unless branch 4 or 9 finds all its inputs, so those branches return null by
        // falling through.
        Object obj = null;
        switch (branch) {
            case 0:
                final AppState appState = (AppState) it;
                Intrinsics.checkNotNullParameter(appState, "it");
                // Both lookups use the payload's ride context. The route is the completed state's
                // driverRoute, or null when there is no completed state.
                final Order C = RideContextKt.getRidePoint(appState, ((ActiveRideSheetParams) payload).rideContext);
                final RideStates.OrderState getCompletedState = RideContextKt.getCompletedState(appState, ((ActiveRideSheetParams) payload).rideContext);
                final RouteStatus routeStatus = getCompletedState != null ? getCompletedState.driverRoute : null;
                // A pair is built only when both the order and the route exist; if either is
                // missing the result is null.
                if (C == null || routeStatus == null) {
                    return null;
                }
                return new Pair2<Order, RouteStatus>(C, routeStatus);

            case 4:
                final AppState appState3 = (AppState) it;
                Intrinsics.checkNotNullParameter(appState3, "it");
                // No OrdersState means no active-order list, so the result is null whatever the
                // selector returns.
                final OrdersState orderTariff = OrderStateKt.getOrderTariff(appState3);
                final List activeOrders;
                if (orderTariff != null) {
                    activeOrders = orderTariff.activeOrders;
                } else {
                    activeOrders = null;
                }
                // The selector runs on every call, even when activeOrders is already null.
                final Object selected = ((Session) payload).pickerContext.getSelector().invoke(appState3);
                if (activeOrders != null && selected != null) {
                    // The cast comes only after the null checks, and a non-null value of another
                    // type throws ClassCastException.
                    final FavoriteCatalogState favoriteCatalogState = (FavoriteCatalogState) selected;
                    obj = new Pair2<List<Order>, FavoriteCatalogState>((List<Order>) activeOrders, favoriteCatalogState);
                }
                return obj;

            case 5:
                // The payload is only null-checked through getClass. The builder's annotations are
                // then set to the empty list.
                final SerialDescriptorBuilder buildSerialDescriptor = (SerialDescriptorBuilder) it;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                ((SerializerOwner) payload).getClass();
                buildSerialDescriptor.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;

            case 6:
                // Each of the six registrations below follows one pattern. It builds a key for the
                // bound class and passes that key to the cachedModule hook when one is set. Then
                // it puts a Definition under the key in the module's definitions map.
                final Module handlerRegistry = (Module) it;
                Intrinsics.checkNotNullParameter(handlerRegistry, "$this$module");
                final SingleKind bindingKind = SingleKind.INSTANCE;
                final TypeFactory2 reflectionFactory = ReflectionSupport.factory;
                final KClass parentClass = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                final Key parentKey;
                // Whether the class is in SUPPORTED_TYPES decides the key form: a ByType key from
                // the class's reflected type, or a plain ByClass key.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(parentClass)) {
                    final KType parentType = Reflection.typeOf(ViewParent2.class);
                    parentKey = new DependencyKey.ByType(parentType);
                } else {
                    parentKey = new DependencyKey.ByClass(parentClass);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                final Function1 mappingFunction7 = SerializableTypeRegistry.cachedModule;
                if (mappingFunction7 != null) {
                    mappingFunction7.invoke(parentKey);
                }
                final StoreToParentMapper instance = StoreToParentMapper.INSTANCE;
                final KClass storeClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                final Key storeKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
                    final TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    // For the store, the ByType key is built from ReduxStore parameterized with
                    // Action2 and an invariant AppState argument. The local store key below uses
                    // LocalAction and LocalState instead.
                    final TypeRef storeType = TypeRefs.parameterized(Action2.class, ReduxStore.class, TypeArgument.Factory.invariant(ReflectionSupport.typeOf(AppState.class)));
                    storeKey = new DependencyKey.ByType(storeType);
                } else {
                    storeKey = new DependencyKey.ByClass(storeClass);
                }
                // The ViewParent2 definition lists the store key as its only dependency, takes the
                // module's scope, and is produced through StoreToParentMapper.
                final List parentDependencies = ListKt.of(storeKey);
                final MultiFunction2 multiFunction2 = new MultiFunction2(1, instance);
                final BindingScope scope = handlerRegistry.scope;
                final Map handlers = handlerRegistry.definitions;
                // Map.put replaces any definition already stored under an equal key, so running
                // this branch twice on one module keeps only the later definitions.
                handlers.put(parentKey, new Definition(scope, parentDependencies, multiFunction2));
                final KClass localStoreClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                final Key localStoreKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(localStoreClass)) {
                    final TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    final TypeRef localStoreType = TypeRefs.parameterized(LocalAction.class, ReduxStore.class, TypeArgument.Factory.invariant(ReflectionSupport.typeOf(LocalState.class)));
                    localStoreKey = new DependencyKey.ByType(localStoreType);
                } else {
                    localStoreKey = new DependencyKey.ByClass(localStoreClass);
                }
                final Function1 cachedModule = SerializableTypeRegistry.cachedModule;
                if (cachedModule != null) {
                    cachedModule.invoke(localStoreKey);
                }
                // In this branch the payload is a PhoneNumber, and it is captured into the local
                // store's factory.
                final PhoneNumber phoneNumber = (PhoneNumber) payload;
                final EventDispatcher2 eventDispatcher2 = new EventDispatcher2(6, phoneNumber);
                final KClass parentClass2 = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                final Key parentKey2;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(parentClass2)) {
                    final KType parentType2 = Reflection.typeOf(ViewParent2.class);
                    parentKey2 = new DependencyKey.ByType(parentType2);
                } else {
                    parentKey2 = new DependencyKey.ByClass(parentClass2);
                }
                // The local store depends on the ViewParent2 key, which in turn depends on the
                // store key.
                final List localStoreDependencies = ListKt.of(parentKey2);
                final StoreMappingFunction storeMappingFunction = new StoreMappingFunction(1, eventDispatcher2);
                final BindingScope scope2 = handlerRegistry.scope;
                handlers.put(localStoreKey, new Definition(scope2, localStoreDependencies, storeMappingFunction));
                final KClass contentActionClass = Reflection.getOrCreateKotlinClass(ContentAction.class);
                final Key contentActionKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(contentActionClass)) {
                    final KType contentActionType = Reflection.typeOf(ContentAction.class);
                    contentActionKey = new DependencyKey.ByType(contentActionType);
                } else {
                    contentActionKey = new DependencyKey.ByClass(contentActionClass);
                }
                final Function1 cachedModule3 = SerializableTypeRegistry.cachedModule;
                if (cachedModule3 != null) {
                    cachedModule3.invoke(contentActionKey);
                }
                final ValueFunction valueFunction4 = new ValueFunction(5);
                final KClass localStoreClass2 = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                final Key localStoreKey2;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(localStoreClass2)) {
                    final TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    final TypeRef localStoreType2 = TypeRefs.parameterized(LocalAction.class, ReduxStore.class, TypeArgument.Factory.invariant(ReflectionSupport.typeOf(LocalState.class)));
                    localStoreKey2 = new DependencyKey.ByType(localStoreType2);
                } else {
                    localStoreKey2 = new DependencyKey.ByClass(localStoreClass2);
                }
                // ContentAction depends on the local store key, which extends that chain by one
                // link.
                final List listOf = ListKt.of(localStoreKey2);
                final SwitchLambda2 switchLambda2 = new SwitchLambda2(3, valueFunction4);
                final BindingScope scope3 = handlerRegistry.scope;
                handlers.put(contentActionKey, new Definition(scope3, listOf, switchLambda2));
                final int value = ActionRegistry.DEFAULT_ID;
                final KClass actionCreatorClass = Reflection.getOrCreateKotlinClass(ExternalActionCreator.class);
                final Key actionCreatorKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(actionCreatorClass)) {
                    final KType actionCreatorType = Reflection.typeOf(ExternalActionCreator.class);
                    actionCreatorKey = new DependencyKey.ByType(actionCreatorType);
                } else {
                    actionCreatorKey = new DependencyKey.ByClass(actionCreatorClass);
                }
                final Function1 cachedModule5 = SerializableTypeRegistry.cachedModule;
                if (cachedModule5 != null) {
                    cachedModule5.invoke(actionCreatorKey);
                }
                final PaymentMethodFactory instance2 = PaymentMethodFactory.INSTANCE;
                final ErrorCallback3 function1 = new ErrorCallback3(3, instance2);
                // This definition and the two after it get a null scope and no dependencies,
                // unlike the three above, which take the module's scope.
                handlers.put(actionCreatorKey, new Definition(null, EmptyList.INSTANCE, function1));
                final KClass kindClass = Reflection.getOrCreateKotlinClass(ScreenStateHolder.Kind.class);
                final Key kindKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(kindClass)) {
                    final KType kindType = Reflection.typeOf(ScreenStateHolder.Kind.class);
                    kindKey = new DependencyKey.ByType(kindType);
                } else {
                    kindKey = new DependencyKey.ByClass(kindClass);
                }
                final Function1 cachedModule8 = SerializableTypeRegistry.cachedModule;
                if (cachedModule8 != null) {
                    cachedModule8.invoke(kindKey);
                }
                // The Kind binding is built around the fixed PAYMENT value, and the ChatContext
                // binding below around Onboarding.
                final ScreenStateHolder.Kind payment = ScreenStateHolder.Kind.PAYMENT;
                final ErrorCallback3 function2 = new ErrorCallback3(3, payment);
                handlers.put(kindKey, new Definition(null, EmptyList.INSTANCE, function2));
                final KClass chatContextClass = Reflection.getOrCreateKotlinClass(ChatContext.class);
                final Key chatContextKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(chatContextClass)) {
                    final KType chatContextType = Reflection.typeOf(ChatContext.class);
                    chatContextKey = new DependencyKey.ByType(chatContextType);
                } else {
                    chatContextKey = new DependencyKey.ByClass(chatContextClass);
                }
                final Function1 cachedModule9 = SerializableTypeRegistry.cachedModule;
                if (cachedModule9 != null) {
                    cachedModule9.invoke(chatContextKey);
                }
                final ChatContext.Onboarding instance3 = ChatContext.Onboarding.INSTANCE;
                Intrinsics.checkNotNullParameter(instance3, "instance");
                final ErrorCallback3 function3 = new ErrorCallback3(3, instance3);
                handlers.put(chatContextKey, new Definition(null, EmptyList.INSTANCE, function3));
                return Unit.INSTANCE;

            case 7:
                final PassengerPickerView passengerPickerView = (PassengerPickerView) payload;
                // The input is a Float fraction, and the padding shrinks as it grows. With
                // itemSpacing 40 and fraction 0.25 the value is (1 - 0.25) * 40 = 30. At 1 the
                // padding is 0, and at 0 it is the full spacing. The int cast truncates, so 0.33
                // gives 26 rather than 26.8. A null input throws on unboxing.
                final int n = (int) ((1.0f - (Float) it) * passengerPickerView.itemSpacing);
                // The same n goes in as both arguments.
                passengerPickerView.nameOrPhoneInput.updatePadding(n, n);
                return Unit.INSTANCE;

            case 8:
                final AppState appState4 = (AppState) it;
                Intrinsics.checkNotNullParameter(appState4, "it");
                // The zone is formatted from the ride service that the payload's state selects out
                // of the AppState.
                return TimeZoneFormatKt.formatZone(RideContextKt.getRideService(appState4, ((RideServiceHolder.Holder) payload).state));

            case 9:
                final AppState appState5 = (AppState) it;
                Intrinsics.checkNotNullParameter(appState5, "it");
                // A null site state or a null site gives null; otherwise the result is
                // canHaveFlightNumber for that site.
                final SiteState invoke2 = ((AddressHolder) payload).resolver.lookup.invoke(appState5);
                if (invoke2 != null) {
                    final Place.Site site2 = invoke2.getSite();
                    if (site2 != null) {
                        obj = SiteUtilsKt.canHaveFlightNumber(site2);
                    }
                }
                return obj;

            case 10:
                final AppState appState6 = (AppState) it;
                Intrinsics.checkNotNullParameter(appState6, "it");
                // Order details are rebuilt from the whole AppState on each call and wired to the
                // screen's listener.
                return OrderDetailsMapper.buildOrderDetails(appState6, ((RideDetailsScreen) payload).listener);

            case 11:
                final Place.Site site = (Place.Site) it;
                Intrinsics.checkNotNullParameter(site, "it");
                final SearchType analyticsLocationType = ((SitePicker.Mode) payload).analyticsLocationType;
                Intrinsics.checkNotNullParameter(analyticsLocationType, "analyticsLocationType");
                // A null analyticsLocationType in the mode throws before any selection is built.
                return new LocationSelection.SelectFromSiteSelector(site, analyticsLocationType);

            case 12:
                final Object value2 = ((Result) it).value;
                // A non-failure value is taken as the updated OrdersState2 and dispatched as
                // OrderUpdate.Changed. A value of another type throws ClassCastException.
                if (!(value2 instanceof Result.Failure)) {
                    final OrdersState2 ordersState2 = (OrdersState2) value2;
                    Intrinsics.checkNotNullParameter(ordersState2, "updateData");
                    final OrderActionReducer orderActionReducer2 = (OrderActionReducer) payload;
                    orderActionReducer2.getClass();
                    orderActionReducer2.dispatch(new OrderUpdate.Changed(ordersState2));
                }
                // Separately from the step above, any throwable that exceptionOrNull finds in the
                // value is logged. Unit is returned either way.
                final Throwable exceptionOrNull = Result.exceptionOrNull(((Result) it).value);
                if (exceptionOrNull != null) {
                    Logger.INSTANCE.log(exceptionOrNull);
                }
                return Unit.INSTANCE;

            default:
                // Every branch without its own case ends up here. The input becomes the sheet's
                // container and the ViewGroup payload becomes its parent.
                final ViewGroup container = (ViewGroup) it;
                Intrinsics.checkNotNullParameter(container, "it");
                final Object tag = VerifyPaymentMethodSheet.tag;
                final ViewGroup parent = (ViewGroup) payload;
                return new VerifyPaymentMethodSheet(container, parent);
        }
    }
}
