// Written from its callers (com.ixratia.app.AppModule.factories = FactoryGroup(1), run by DispatchLambda3's module definer): no file of the first commit holds it.
package unnamed;

import com.ixratia.app.AppModule.EmptyListProvider;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KTypeProjection;

/**
 * The application module's factories: the list of strings EmptyListProvider gives, made anew on
 * every lookup (no scope) and with no dependencies.
 */
public final class FactoryGroup implements Function1 {
    public final int kind;

    public FactoryGroup(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        KClass listRef = Reflection.getOrCreateKotlinClass(List.class);
        Key listKey;
        if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(listRef)) {
            listKey = new DependencyKey.ByType(Reflection.typeOf(List.class,
                    KTypeProjection.Companion.invariant(Reflection.typeOf(String.class))));
        } else {
            listKey = new DependencyKey.ByClass(listRef);
        }
        Function1 callback = SerializableTypeRegistry.cachedModule;
        if (callback != null) {
            callback.invoke(listKey);
        }
        ModuleHelpers.register(null, CollectionsKt.emptyList(), new CallFactory(3, EmptyListProvider.INSTANCE), module.definitions, listKey);
        return Unit.INSTANCE;
    }
}
