/*
 * One Function1 class whose behaviour is chosen by caseIndex at construction. invoke switches on
 * it and casts its argument to the type that case expects. Several cases select a piece of app
 * state or the runtime class of a sub-state. Case 2 registers module definitions, case 6 builds a
 * JSON element descriptor, case 7 builds a view holder, case 8 dispatches an action, and case 12
 * builds a user update. Indexes without their own case take the default branch, which expects a
 * Result.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.AppModule.ApplicationStoreArgAdapter;
import com.ixratia.app.AppModule.EmptyStateSupplier;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

public final class MultiCaseFunction implements Function1 {

    /**
     * An argument of the wrong type for the chosen case throws ClassCastException.
     */
    public MultiCaseFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object it) {
        // The shared empty list is the element annotations in case 6 and the empty dependency list
        // in case 2.
        EmptyList emptyList = EmptyList.INSTANCE;
        switch (caseIndex) {
            case 0:
                // Case 0 hands back the AppState itself after the null check.
                Intrinsics.checkNotNullParameter((AppState) it, "it");
                return (AppState) it;
            case 1:
                Intrinsics.checkNotNullParameter((Value2) it, "$this$Common3DSContent");
                return ((Value2) it).content;
            case 2:
                {
                    // Registers two definitions in the module. CardVerifierProvider.Wrapper depends on the
                    // application store, and CardVerifierProvider.Empty comes from a factory with no
                    // dependencies.
                    Module scope = (Module) it;
                    // The Kotlin null check throws, naming the parameter, when the module is null.
                    Intrinsics.checkNotNullParameter(scope, "$this$module");
                    SingleKind kind = SingleKind.INSTANCE;
                    KClass argsClass = Reflection.getOrCreateKotlinClass(CardVerifierProvider.Wrapper.class);
                    Key argsKey;
                    // A class in SUPPORTED_TYPES gets a full type key. Any other class is keyed by
                    // its class alone. The same rule applies to each key below.
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(argsClass)) {
                        argsKey = new DependencyKey.ByType(Reflection.typeOf(CardVerifierProvider.Wrapper.class));
                    } else {
                        argsKey = new DependencyKey.ByClass(argsClass);
                    }
                    Intrinsics.checkNotNullParameter(kind, "bindingKind");
                    Function1 listener = SerializableTypeRegistry.cachedModule;
                    // If a listener is set in SerializableTypeRegistry.cachedModule, it is told
                    // each key before that key's definition is stored.
                    if (listener != null) {
                        listener.invoke(argsKey);
                    }
                    KClass storeClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                    Key storeKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
                        // The typed store key includes the invariant AppState and Action type
                        // arguments.
                        storeKey = new DependencyKey.ByType(Reflection.typeOf(ReduxStore.class,
                                KTypeProjection.Companion.invariant(Reflection.typeOf(AppState.class)),
                                KTypeProjection.Companion.invariant(Reflection.typeOf(Action.class))));
                    } else {
                        storeKey = new DependencyKey.ByClass(storeClass);
                    }
                    // The wrapper's definition depends only on the store key.
                    List dependencies = kotlin.collections.CollectionsKt.listOf(storeKey);
                    ApplicationStoreArgAdapter adapter = new ApplicationStoreArgAdapter();
                    Object qualifier = scope.scope;
                    LinkedHashMap definitions = scope.definitions;
                    // On a repeated key, LinkedHashMap.put replaces the definition but keeps the
                    // key's first insertion position.
                    definitions.put(argsKey, new Definition(qualifier, dependencies, adapter));
                    KClass emptyStateClass = Reflection.getOrCreateKotlinClass(CardVerifierProvider.Empty.class);
                    Key emptyStateKey;
                    if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(emptyStateClass)) {
                        emptyStateKey = new DependencyKey.ByType(Reflection.typeOf(CardVerifierProvider.Empty.class));
                    } else {
                        emptyStateKey = new DependencyKey.ByClass(emptyStateClass);
                    }
                    Function1 listener1 = SerializableTypeRegistry.cachedModule;
                    if (listener1 != null) {
                        listener1.invoke(emptyStateKey);
                    }
                    EmptyStateSupplier supplier = EmptyStateSupplier.INSTANCE;
                    CallFactory lambda = new CallFactory(3, supplier);
                    // The empty definition goes into the same definitions map under its own key.
                    ModuleHelpers.register(scope.scope, emptyList, lambda, definitions, emptyStateKey);
                    return Unit.INSTANCE;
                }
            // Case 9 waits in pending MultiCaseFunction.2.java (PhoneAuthState.PhoneInput.code is in no file).
            case 3:
                // The pair is the app state's sheet and popup (StatusError, the error half, is the build's PopupState).
                Intrinsics.checkNotNullParameter((Pair) it, "<destruct>");
                Action4 context = (Action4) ((Pair) it).getFirst();
                PopupState error = (PopupState) ((Pair) it).getSecond();
                // Each half becomes its runtime class, or null. Two inputs whose sheet and popup
                // have the same classes give equal pairs even if their contents differ.
                return new Pair<>(context != null ? context.getClass() : null, error != null ? error.getClass() : null);
            case 4:
                Intrinsics.checkNotNullParameter((Action4.ContactInfo) it, "it");
                // Case 4 pairs the contact's name with its note.
                return new Pair<>(((Action4.ContactInfo) it).getName(), ((Action4.ContactInfo) it).getNote());
            case 5:
                Intrinsics.checkNotNullParameter((SupportState) it, "it");
                SupportBottomSheetState state = ((SupportState) it).getBottomSheetState();
                // Case 5 gives the class of the bottom sheet state, or null when there is none.
                return state != null ? state.getClass() : null;
            case 6:
                {
                    ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) it;
                    Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                    PrimitiveDescriptorFunction primitiveFunction = new PrimitiveDescriptorFunction();
                    // Elements are added in a fixed order, which gives JsonPrimitive, JsonNull,
                    // JsonLiteral, JsonObject and JsonArray the indexes 0 to 4. Each descriptor is
                    // wrapped in LazyDescriptor, and none is optional.
                    builder.element("JsonPrimitive", new LazyDescriptor(primitiveFunction), emptyList, false);
                    NullDescriptorFunction nullFunction = new NullDescriptorFunction(3);
                    builder.element("JsonNull", new LazyDescriptor(nullFunction), emptyList, false);
                    LiteralDescriptorFunction literalFunction = new LiteralDescriptorFunction(2);
                    builder.element("JsonLiteral", new LazyDescriptor(literalFunction), emptyList, false);
                    ObjectDescriptorFunction objectFunction = new ObjectDescriptorFunction(3);
                    builder.element("JsonObject", new LazyDescriptor(objectFunction), emptyList, false);
                    ArrayDescriptorFunction arrayFunction = new ArrayDescriptorFunction(4);
                    builder.element("JsonArray", new LazyDescriptor(arrayFunction), emptyList, false);
                    return Unit.INSTANCE;
                }
            case 7:
                Intrinsics.checkNotNullParameter((ViewGroup) it, "it");
                // Case 7 inflates the multi-stops layout into the given parent and wires its OK
                // button to a HelpClickListener.
                InflatedViewHolder nu = new GroupItemViewHolder((ViewGroup) it, com.ixratia.wheely.R.layout.bottomsheet_multi_stops_communication);
                View foundView = nu.getView().findViewById(com.ixratia.wheely.R.id.multi_stops_communication_ok);
                // findViewById returns null for a missing id, and this check then throws.
                Intrinsics.checkNotNullExpressionValue(foundView, "findViewById(...)");
                foundView.setOnClickListener(new HelpClickListener());
                return nu;
            case 8:
                Action action = (Action) it;
                Intrinsics.checkNotNullParameter(action, "<this>");
                // Case 8 hands the action to the shared dispatcher and returns Unit.
                ActionDispatcher.Companion.dispatch(action);
                return Unit.INSTANCE;
            case 10:
                Intrinsics.checkNotNullParameter((AppState) it, "it");
                // Case 10 reads the mock-location flag from the debug menu state.
                return ((AppState) it).getDebugMenuState().getMockLocationEnabled();
            case 11:
                Intrinsics.checkNotNullParameter((OrderState.MapState) it, "it");
                OrderStepState step = ((OrderState.MapState) it).getModalState();
                // Case 11 gives the class of the map's modal step, or null.
                return step != null ? step.getClass() : null;
            case 12:
                Boolean bool = (Boolean) it;
                // Throws if the flag is null.
                bool.getClass();
                ActionFactory actionFactory = ActionFactory.INSTANCE;
                UpdateContext.BlackCarsOnly blackCarsOnlyContext = UpdateContext.BlackCarsOnly.INSTANCE;
                // Only the fourth field is set, to the given flag, and the rest stay null.
                AccountUser blackCarsOnlyUser = new AccountUser(null, null, null, bool, null);
                actionFactory.getClass();
                // Builds the black-cars-only user update that carries the flag.
                return actionFactory.getUpdateUser(blackCarsOnlyContext, blackCarsOnlyUser);
            case 13:
                Intrinsics.checkNotNullParameter((AppState) it, "it");
                OnboardingState2.Verification verificationState = OrderStateKt.getOrderCardState((AppState) it);
                // Case 13 gives null when the app state has no order card verification state.
                return verificationState != null ? verificationState.getVerificationInProcess() : null;
            default:
                // exceptionOrNull is null for a success, so only failures are logged, and Unit is
                // returned either way.
                Throwable failure = Result.Companion.exceptionOrNull(((Result) it).getValue());
                if (failure != null) {
                    Logger.INSTANCE.error(failure);
                }
                return Unit.INSTANCE;
        }
    }

    public final int caseIndex;
}
