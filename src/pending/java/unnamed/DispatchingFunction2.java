/*
 * Runs one of three callbacks chosen by kind, with first and second as captured values and the
 * invoke argument as input. Kind 0 fills a delayed-flight notification view and then stores a new
 * action on the layout. Kind 1 registers a set of definitions into a dependency module. Any other
 * kind takes a Result, dispatches a rating prompt on success and logs any failure. Every path
 * returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.widget.TextView;

import com.ixratia.app.obj.OrderHistoryItem;

import java.time.OffsetDateTime;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.functions.Function1;

public final class DispatchingFunction2 implements Function1 {
    public final int kind;
    public final Object first;
    /**
     * first and second are held untyped, and each branch casts them to what it expects. Kind 0
     * expects accessoryLayout and OffsetDateTime, kind 1 expects PhoneNumber and RideContext, and
     * the rest expect the rating component and RatingRequest.
     */
    public final Object second;

    public DispatchingFunction2(Object obj, int i, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                UserNotificationView showNotification = (UserNotificationView) obj;
                // checkNotNullParameter throws on a null view before anything is changed.
                Intrinsics.checkNotNullParameter(showNotification, "$this$showNotification");
                TextView title = showNotification.getTitle();
                int i = com.ixratia.wheely.R.string.flight_tracking_delayed_notification_title;
                Object[] objArr = new Object[1];
                // The delayed time in second is formatted with the layout view's context and
                // becomes the single argument of the title string resource.
                Context context = ((accessoryLayout) this.first).view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                objArr[0] = DateFormatting.formatTime(context, (OffsetDateTime) this.second);
                title.setText(ViewExtensions2.getFormattedString(showNotification, i, objArr));
                showNotification.getDescription().setText(com.ixratia.wheely.R.string.flight_tracking_delayed_notification_description);
                accessoryLayout accessorylayout = (accessoryLayout) this.first;
                RideContext context2 = accessorylayout.context;
                Intrinsics.checkNotNullParameter(context2, "context");
                // After the text is set, delayedNotification is replaced by a
                // HideDelayedFlightNotification for the layout's ride context.
                accessorylayout.delayedNotification = new PaymentAction3.HideDelayedFlightNotification(context2);
                return Unit.INSTANCE;
            case 1:
                // Every binding below takes the same steps: build a key, report it to cachedModule
                // when that hook is set, then store a Definition of scope, dependency keys and
                // factory in module.definitions.
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                SingleKind bindingKind = SingleKind.INSTANCE;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                Key key;
                // Classes listed in SUPPORTED_TYPES get a key from their full type, which can
                // carry type arguments; all other classes are keyed by the bare class.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass)) {
                    key = new DependencyKey.ByType(Reflection.typeOf(ViewParent2.class));
                } else {
                    key = new DependencyKey.ByClass(orCreateKotlinClass);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                Function1 keyConsumer = SerializableTypeRegistry.cachedModule;
                // The hook is optional; when cachedModule is null the key is still registered,
                // just not reported.
                if (keyConsumer != null) {
                    keyConsumer.invoke(key);
                }
                AsParentReference2 parentReference = AsParentReference2.INSTANCE;
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key bindingKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass2)) {
                    // The ViewParent2 definition depends on a ReduxStore key that
                    // CharSequenceAppender.bindingKey builds with the Action2 and AppState type
                    // arguments.
                    bindingKey = new DependencyKey.ByType(CharSequenceAppender.bindingKey(Action2.class, ReduxStore.class, ConfigItem.Typed.of(Reflection.typeOf(AppState.class))));
                } else {
                    bindingKey = new DependencyKey.ByClass(orCreateKotlinClass2);
                }
                List dependencies = kotlin.collections.CollectionsKt.listOf(bindingKey);
                DispatchingFunction dispatchingFunction = new DispatchingFunction(0, parentReference);
                Object marker = module.scope;
                LinkedHashMap linkedHashMap = module.definitions;
                // LinkedHashMap.put keeps insertion order and replaces any earlier definition
                // stored under an equal key.
                linkedHashMap.put(key, new Definition(marker, dependencies, dispatchingFunction));
                KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key bindingKey2;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass3)) {
                    bindingKey2 = new DependencyKey.ByType(CharSequenceAppender.bindingKey(HistoryAction.class, ReduxStore.class, ConfigItem.Typed.of(Reflection.typeOf(Value2.class))));
                } else {
                    bindingKey2 = new DependencyKey.ByClass(orCreateKotlinClass3);
                }
                Function1 keyConsumer2 = SerializableTypeRegistry.cachedModule;
                if (keyConsumer2 != null) {
                    keyConsumer2.invoke(bindingKey2);
                }
                // The store for HistoryAction and Value2 is built from the captured PhoneNumber in
                // first, and its only dependency is the ViewParent2 key.
                LambdaSwitch2 lambdaSwitch2 = new LambdaSwitch2(9, (PhoneNumber) this.first);
                KClass orCreateKotlinClass4 = Reflection.getOrCreateKotlinClass(ViewParent2.class);
                Key parentKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass4)) {
                    parentKey = new DependencyKey.ByType(Reflection.typeOf(ViewParent2.class));
                } else {
                    parentKey = new DependencyKey.ByClass(orCreateKotlinClass4);
                }
                List dependencies2 = kotlin.collections.CollectionsKt.listOf(parentKey);
                ActionFunction actionFunction = new ActionFunction(0, lambdaSwitch2);
                linkedHashMap.put(bindingKey2, new Definition(module.scope, dependencies2, actionFunction));
                KClass orCreateKotlinClass5 = Reflection.getOrCreateKotlinClass(ExternalActionCreator.class);
                Key bindingKey3;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass5)) {
                    bindingKey3 = new DependencyKey.ByType(Reflection.typeOf(ExternalActionCreator.class));
                } else {
                    bindingKey3 = new DependencyKey.ByClass(orCreateKotlinClass5);
                }
                Function1 keyConsumer3 = SerializableTypeRegistry.cachedModule;
                if (keyConsumer3 != null) {
                    keyConsumer3.invoke(bindingKey3);
                }
                // ExternalActionCreator is built from the captured RideContext in second and
                // registered through ModuleHelpers.register with no dependencies.
                LazyValueSupplier2 lazyValueSupplier2 = new LazyValueSupplier2(3, (RideContext) this.second);
                EntryFactory entryFactory = new EntryFactory(3, lazyValueSupplier2);
                EmptyList emptyList = EmptyList.INSTANCE;
                ModuleHelpers.register(module.scope, emptyList, entryFactory, linkedHashMap, bindingKey3);
                KClass orCreateKotlinClass6 = Reflection.getOrCreateKotlinClass(UrlLoader.class);
                Key bindingKey4;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass6)) {
                    bindingKey4 = new DependencyKey.ByType(Reflection.typeOf(UrlLoader.class));
                } else {
                    bindingKey4 = new DependencyKey.ByClass(orCreateKotlinClass6);
                }
                Function1 keyConsumer4 = SerializableTypeRegistry.cachedModule;
                if (keyConsumer4 != null) {
                    keyConsumer4.invoke(bindingKey4);
                }
                // UrlLoader gets a new DispatcherHolder factory and depends on the same
                // HistoryAction and Value2 store key used above.
                DispatcherHolder dispatcherHolder = new DispatcherHolder(1);
                KClass orCreateKotlinClass7 = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                Key bindingKey5;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass7)) {
                    bindingKey5 = new DependencyKey.ByType(CharSequenceAppender.bindingKey(HistoryAction.class, ReduxStore.class, ConfigItem.Typed.of(Reflection.typeOf(Value2.class))));
                } else {
                    bindingKey5 = new DependencyKey.ByClass(orCreateKotlinClass7);
                }
                List dependencies3 = kotlin.collections.CollectionsKt.listOf(bindingKey5);
                DispatchFunction1 dispatchFunction1 = new DispatchFunction1(0, dispatcherHolder);
                linkedHashMap.put(bindingKey4, new Definition(module.scope, dependencies3, dispatchFunction1));
                int count = CounterHolder.COUNT;
                KClass orCreateKotlinClass8 = Reflection.getOrCreateKotlinClass(ScreenStateHolder.Screen.class);
                Key bindingKey6;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass8)) {
                    bindingKey6 = new DependencyKey.ByType(Reflection.typeOf(ScreenStateHolder.Screen.class));
                } else {
                    bindingKey6 = new DependencyKey.ByClass(orCreateKotlinClass8);
                }
                Function1 keyConsumer5 = SerializableTypeRegistry.cachedModule;
                if (keyConsumer5 != null) {
                    keyConsumer5.invoke(bindingKey6);
                }
                // The last two bindings are fixed values, the PAYMENT screen and the Confirmation
                // instance. Unlike the earlier definitions, which use module.scope, they are
                // stored with a null scope and no dependencies.
                ScreenStateHolder.Screen screen = ScreenStateHolder.Screen.PAYMENT;
                ErrorCallback3 errorCallback3 = new ErrorCallback3(3, screen);
                linkedHashMap.put(bindingKey6, new Definition(null, emptyList, errorCallback3));
                KClass orCreateKotlinClass9 = Reflection.getOrCreateKotlinClass(ChatContext.class);
                Key bindingKey7;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(orCreateKotlinClass9)) {
                    bindingKey7 = new DependencyKey.ByType(Reflection.typeOf(ChatContext.class));
                } else {
                    bindingKey7 = new DependencyKey.ByClass(orCreateKotlinClass9);
                }
                Function1 keyConsumer6 = SerializableTypeRegistry.cachedModule;
                if (keyConsumer6 != null) {
                    keyConsumer6.invoke(bindingKey7);
                }
                ChatContext.Confirmation confirmation = ChatContext.Confirmation.INSTANCE;
                // checkNotNullParameter throws if the Confirmation instance is null, before it is
                // wrapped.
                Intrinsics.checkNotNullParameter(confirmation, "instance");
                ErrorCallback3 errorCallback32 = new ErrorCallback3(3, confirmation);
                linkedHashMap.put(bindingKey7, new Definition(null, emptyList, errorCallback32));
                return Unit.INSTANCE;
            default:
                Result result = (Result) obj;
                Object obj2 = result.value;
                // A value that is not a Result.Failure is the success value and is taken as an
                // OrderHistoryItem.
                if (!(obj2 instanceof Result.Failure)) {
                    OrderHistoryItem order = (OrderHistoryItem) obj2;
                    RatingRequest ratingRequest = (RatingRequest) this.second;
                    RatingComponent ratingComponent = (RatingComponentImpl) this.first;
                    // getClass() serves as a null check on first before anything is dispatched.
                    ratingComponent.getClass();
                    String rating_request_id = ratingRequest.getRating_request_id();
                    Intrinsics.checkNotNullParameter(order, "order");
                    Intrinsics.checkNotNullParameter(rating_request_id, "cancellationId");
                    // The dispatched ShowRate pairs the order with the rating request id taken
                    // from second.
                    ratingComponent.dispatch(new MainScreenAction.ShowRate(order, rating_request_id));
                }
                Logger sink = Logger.INSTANCE;
                // Runs on both outcomes, but exceptionOrNull yields null on success, so only a
                // failure is logged.
                Throwable exception = Result.exceptionOrNull(result.value);
                if (exception != null) {
                    sink.logError(exception);
                }
                return Unit.INSTANCE;
        }
    }
}
