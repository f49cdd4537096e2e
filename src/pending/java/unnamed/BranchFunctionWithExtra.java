/*
 * Dispatches on a branch like BranchFunction, but with two captured objects, payload and extra,
 * each cast per branch. Branch 0 registers two definitions in a module, each with no dependencies.
 * One is a ReduxStore of FeatureAction and FeatureState built from a ResourceRef payload; the
 * other is a StateHolder2 built from extra. Branch 1 pushes the value wrapped in extra into a Sink
 * payload, and branch 2 builds a CountrySearchViewHolder. The default branch builds and elevates a
 * ThreeDSecureView for a VerifyPaymentMethodSheet payload.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import java.util.LinkedHashMap;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;
import kotlin.jvm.functions.Function1;

public final class BranchFunctionWithExtra implements Function1 {

    public final int branch;
    public final Object payload;
    /**
     * The second captured object: a StateHolder2 for branch 0, a Sink.Wrapper for 1, a
     * PhoneEditViewHolder for 2 and a ThreeDSecureState for the default.
     */
    public final Object extra;

    /**
     * Arguments come as payload, branch, extra, unlike BranchFunction's branch-then-payload order.
     */
    public BranchFunctionWithExtra(Object payload, int branch, Object extra) {
        this.branch = branch;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object it) {
        switch (branch) {
            case 0:
                final Module handlerRegistry = (Module) it;
                Intrinsics.checkNotNullParameter(handlerRegistry, "$this$module");
                final SingleKind bindingKind = SingleKind.INSTANCE;
                final TypeFactory2 reflectionFactory4 = ReflectionSupport.factory;
                final KClass storeClass = Reflection.getOrCreateKotlinClass(ReduxStore.class);
                // Generic classes are keyed by their full type, others by their class
                final Key storeKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(storeClass)) {
                    final TypeArgument defaultArgument = TypeArgument.DEFAULT;
                    final TypeRef storeType = TypeRefs.parameterized(FeatureAction.class, ReduxStore.class, TypeArgument.Factory.invariant(ReflectionSupport.typeOf(FeatureState.class)));
                    storeKey = new DependencyKey.ByType(storeType);
                } else {
                    storeKey = new DependencyKey.ByClass(storeClass);
                }
                Intrinsics.checkNotNullParameter(bindingKind, "bindingKind");
                // When the cachedModule hook is set, it sees each key before
                // ModuleHelpers.register files that key's definition.
                final Function1 module2 = SerializableTypeRegistry.cachedModule;
                if (module2 != null) {
                    module2.invoke(storeKey);
                }
                final ResourceRef resourceRef = (ResourceRef) payload;
                final SupplierDispatcher supplierDispatcher = new SupplierDispatcher(5, resourceRef);
                final FunctionWrapper function3 = new FunctionWrapper(3, supplierDispatcher);
                final EmptyList emptyList9 = EmptyList.INSTANCE;
                final BindingScope scope = handlerRegistry.scope;
                final LinkedHashMap handlers = handlerRegistry.definitions;
                // Registered under the module's scope with an empty dependency list, into the
                // module's LinkedHashMap of definitions.
                ModuleHelpers.register(scope, emptyList9, function3, handlers, storeKey);
                final KClass holderClass = Reflection.getOrCreateKotlinClass(StateHolder2.class);
                final Key holderKey;
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(holderClass)) {
                    final KType holderType = Reflection.typeOf(StateHolder2.class);
                    holderKey = new DependencyKey.ByType(holderType);
                } else {
                    holderKey = new DependencyKey.ByClass(holderClass);
                }
                final Function1 module3 = SerializableTypeRegistry.cachedModule;
                if (module3 != null) {
                    module3.invoke(holderKey);
                }
                // extra must be a StateHolder2 in this branch, or the cast throws
                // ClassCastException.
                final StateProvider stateProvider = new StateProvider(0, (StateHolder2) this.extra);
                final FunctionWrapper function4 = new FunctionWrapper(3, stateProvider);
                ModuleHelpers.register(handlerRegistry.scope, emptyList9, function4, handlers, holderKey);
                return Unit.INSTANCE;

            case 1:
                // The throwable passed in is not read. On every call the sink receives the value
                // held by extra's wrapper.
                final Throwable t = (Throwable) it;
                ((Sink) payload).accept(((Sink.Wrapper) this.extra).value);
                return Unit.INSTANCE;

            case 2:
                Intrinsics.checkNotNullParameter((Unit) it, "<unused var>");
                final Object tag = CountrySearchViewHolder.tag;
                final PhoneEditViewHolder phoneEditViewHolder = (PhoneEditViewHolder) this.extra;
                // The holder's own network client is rebuilt with defaults around a callback that
                // captures the holder. That client and the payload view make up the country search
                // holder.
                final NetworkClient clientWithDefaults = NetworkClient.Defaults.createWithDefaults$default(phoneEditViewHolder.networkClient, new LambdaSwitch(9, phoneEditViewHolder), 1);
                final ViewGroup getView = (ViewGroup) payload;
                return new CountrySearchViewHolder(getView, clientWithDefaults);

            default:
                Intrinsics.checkNotNullParameter((ThreeDSecureState) it, "<unused var>");
                final VerifyPaymentMethodSheet verifyPaymentMethodSheet = (VerifyPaymentMethodSheet) payload;
                // The view gets a new client built from the sheet container's context, with the
                // state from extra captured in its callback. The view shares the sheet's
                // container.
                final Context context = verifyPaymentMethodSheet.container.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                final NetworkClient createNetworkClient = UiHelpers.createNetworkClient(context);
                final ThreeDSecureState threeDSecureState = (ThreeDSecureState) this.extra;
                final NetworkClient clientWithDefaults2 = NetworkClient.Defaults.createWithDefaults$default(createNetworkClient, new FunctionDispatcher2(1, threeDSecureState), 1);
                final Object viewTag = ThreeDSecureView.tag;
                final ViewGroup container = verifyPaymentMethodSheet.container;
                final ModalViewHolder modalViewHolder = new ThreeDSecureView(container, clientWithDefaults2);
                // elevate runs before the return, so callers receive the holder after that call.
                modalViewHolder.elevate();
                return modalViewHolder;
        }
    }
}
