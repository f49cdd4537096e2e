package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.AppModule.ApplicationStoreArgAdapter;
import com.ixratia.app.AppModule.EmptyStateSupplier;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * One class for many unrelated lambdas. caseIndex picks the body and the cast of the argument, so
 * a mismatched index and argument throw ClassCastException.
 */
public final class MultiCaseFunction implements Function1 {

    public MultiCaseFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object it) {
        EmptyList emptyList = EmptyList.C;
        switch (caseIndex) {
            case 0:
                Intrinsics.F((AppState) it, "it");
                return (AppState) it;
            case 1:
                Intrinsics.F((Value2) it, "$this$Common3DSContent");
                return ((Value2) it).contentState;
            case 2:
                {
                    // Registers two definitions in the module. AppStore.Args depends on the
                    // StateStore, and EmptyState comes from a factory with no dependencies.
                    ModuleScope scope = (ModuleScope) it;
                    Intrinsics.F(scope, "$this$module");
                    BindingKind kind = BindingKind.DEFAULT;
                    TypeFactory factory = TypeReflection.factory;
                    ClassRef argsClass = factory.classOf(AppStore.Args.class);
                    BindingRegistry.INSTANCE.getClass();
                    TypeKey argsKey;
                    // A class in typedClasses gets a full type key. Any other class is keyed by
                    // its class alone. The same rule applies to each key below.
                    if (BindingRegistry.typedClasses.contains(argsClass)) {
                        TypeRef type = TypeReflection.typeOf(AppStore.Args.class);
                        argsKey = new TypeKey.OfType(type);
                    } else {
                        argsKey = new TypeKey.OfClass(argsClass);
                    }
                    Intrinsics.F(kind, "bindingKind");
                    KeyListener listener = BindingRegistry.keyListener;
                    // The optional listener is told each key before its definition is added.
                    if (listener != null) {
                        listener.invoke(argsKey);
                    }
                    ClassRef storeClass = factory.classOf(StateStore.class);
                    TypeKey storeKey;
                    if (BindingRegistry.typedClasses.contains(storeClass)) {
                        TypeArgument defaultArgument = TypeArgument.DEFAULT;
                        // The typed StateStore key includes the Action and invariant AppState type
                        // arguments.
                        TypeRef type = EncoderRegistry.typeOf(Action.class, StateStore.class,
                                TypeArgument.Factory.invariant(TypeReflection.typeOf(AppState.class)));
                        storeKey = new TypeKey.OfType(type);
                    } else {
                        storeKey = new TypeKey.OfClass(storeClass);
                    }
                    List dependencies = CollectionHelpers.listOf(storeKey);
                    ApplicationStoreArgAdapter adapter = new ApplicationStoreArgAdapter();
                    ScopeQualifier qualifier = scope.qualifier;
                    LinkedHashMap definitions = scope.definitions;
                    // put replaces any earlier definition under the same key.
                    definitions.put(argsKey, new BindingDefinition<>(qualifier, dependencies, adapter));
                    ClassRef emptyStateClass = factory.classOf(AppStore.EmptyState.class);
                    TypeKey emptyStateKey;
                    if (BindingRegistry.typedClasses.contains(emptyStateClass)) {
                        TypeRef type = TypeReflection.typeOf(AppStore.EmptyState.class);
                        emptyStateKey = new TypeKey.OfType(type);
                    } else {
                        emptyStateKey = new TypeKey.OfClass(emptyStateClass);
                    }
                    BindingRegistry.INSTANCE.getClass();
                    KeyListener listener1 = BindingRegistry.keyListener;
                    if (listener1 != null) {
                        listener1.invoke(emptyStateKey);
                    }
                    EmptyStateSupplier supplier = EmptyStateSupplier.INSTANCE;
                    FactoryLambda lambda = new FactoryLambda(3, supplier);
                    ModuleHelpers.register(scope.qualifier, emptyList, lambda, definitions, emptyStateKey);
                    return Unit.C;
                }
            case 3:
                Intrinsics.F((Holder) it, "<destruct>");
                Status3 context = (Status3) ((Holder) it).first;
                StatusError error = (StatusError) ((Holder) it).second;
                // Turns the pair into the runtime classes of its two parts. A null part stays
                // null.
                return new Holder<>(context != null ? context.getClass() : null, error != null ? error.getClass() : null);
            case 4:
                Intrinsics.F((Status3.ContactInfo) it, "it");
                return new Holder<>(((Status3.ContactInfo) it).name, ((Status3.ContactInfo) it).note);
            case 5:
                Intrinsics.F((InsetsEvent) it, "it");
                InsetsState state = ((InsetsEvent) it).state;
                // Returns the class of the state, or null when there is no state.
                return state != null ? state.getClass() : null;
            case 6:
                {
                    DescriptorBuilder builder = (DescriptorBuilder) it;
                    Intrinsics.F(builder, "$this$buildSerialDescriptor");
                    PrimitiveDescriptorFunction primitiveFunction = new PrimitiveDescriptorFunction();
                    // Declares the five JSON element kinds. Each descriptor is built lazily on
                    // first use.
                    builder.element("JsonPrimitive", new LazyDescriptor(primitiveFunction), emptyList, false);
                    NullDescriptorFunction nullFunction = new NullDescriptorFunction(3);
                    builder.element("JsonNull", new LazyDescriptor(nullFunction), emptyList, false);
                    LiteralDescriptorFunction literalFunction = new LiteralDescriptorFunction(2);
                    builder.element("JsonLiteral", new LazyDescriptor(literalFunction), emptyList, false);
                    ObjectDescriptorFunction objectFunction = new ObjectDescriptorFunction(3);
                    builder.element("JsonObject", new LazyDescriptor(objectFunction), emptyList, false);
                    ArrayDescriptorFunction arrayFunction = new ArrayDescriptorFunction(4);
                    builder.element("JsonArray", new LazyDescriptor(arrayFunction), emptyList, false);
                    return Unit.C;
                }
            case 7:
                Intrinsics.F((ViewGroup) it, "it");
                // Inflates the multi-stop bottom sheet and wires its OK button.
                InflatedViewHolder nu = new GroupItemViewHolder((ViewGroup) it, com.ixratia.wheely.R.layout.bottomsheet_multi_stops_communication);
                View foundView = nu.view.findViewById(com.ixratia.wheely.R.id.multi_stops_communication_ok);
                Intrinsics.L(foundView, "findViewById(...)");
                foundView.setOnClickListener(new HelpClickListener());
                return nu;
            case 8:
                Action action = (Action) it;
                Intrinsics.F(action, "<this>");
                ActionDispatcher.Companion.dispatch(action);
                return Unit.C;
            case 9:
                Intrinsics.F((PhoneAuthState.PhoneInput) it, "it");
                return ((PhoneAuthState.PhoneInput) it).code;
            case 10:
                Intrinsics.F((AppState) it, "it");
                return ((AppState) it).device.getMockLocationEnabled();
            case 11:
                Intrinsics.F((OrderState.MapState) it, "it");
                OrderStepState step = ((OrderState.MapState) it).step;
                return step != null ? step.getClass() : null;
            case 12:
                Boolean bool = (Boolean) it;
                // Fails on a null Boolean before the payload is built.
                bool.getClass();
                ActionFactory actionFactory = ActionFactory.INSTANCE;
                RejectionReason.GpsRejected withGpsRejectedReason = RejectionReason.GpsRejected.INSTANCE;
                RejectionPayload gpsRejectedPayload = new RejectionPayload(null, null, null, bool, null, null, 55, null);
                actionFactory.getClass();
                // Builds a GPS-rejected action that carries the flag.
                return ActionFactory.create(withGpsRejectedReason, gpsRejectedPayload);
            case 13:
                Intrinsics.F((AppState) it, "it");
                OnboardingState2.VerificationState verificationState = Mapper2.verificationOf((AppState) it);
                // Null when there is no verification state.
                return verificationState != null ? verificationState.verificationInProcess : null;
            default:
                // Any index past 13 takes a Result. A failure is only reported; a success value is
                // ignored.
                Throwable failure = Result.C(((Result) it).value);
                if (failure != null) {
                    Logger3.INSTANCE.report(failure);
                }
                return Unit.C;
        }
    }

    public final int caseIndex;
}
