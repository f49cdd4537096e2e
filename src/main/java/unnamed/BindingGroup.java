// Written from its callers (com.ixratia.app.AppModule.bindings = BindingGroup(1), run by DispatchLambda3's module definer): no file of the first commit holds it.
package unnamed;

import android.content.Context;

import com.ixratia.app.AppModule.LocationClientArgs;
import com.ixratia.app.AppModule.LocationClientProvider;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The application module's bindings: the location client, made once from the context and the
 * preferences (LocationClientArgs reads them in that order).
 */
public final class BindingGroup implements Function1 {
    public final int kind;

    public BindingGroup(int i) {
        this.kind = i;
    }

    private static Key keyOf(Class type) {
        KClass ref = Reflection.getOrCreateKotlinClass(type);
        return SerializableTypeRegistry.SUPPORTED_TYPES.contains(ref)
                ? new DependencyKey.ByType(Reflection.typeOf(type)) : new DependencyKey.ByClass(ref);
    }

    @Override
    public final Object invoke(Object obj) {
        Module module = (Module) obj;
        Intrinsics.checkNotNullParameter(module, "$this$module");
        Key clientKey = keyOf(LocationProvider2.class);
        Function1 callback = SerializableTypeRegistry.cachedModule;
        if (callback != null) {
            callback.invoke(clientKey);
        }
        java.util.List dependencies = CollectionsKt.listOf(new Key[]{keyOf(Context.class), keyOf(AppPreferences.class)});
        module.definitions.put(clientKey, new Definition(module.scope, dependencies, new LocationClientArgs(LocationClientProvider.INSTANCE)));
        return Unit.INSTANCE;
    }
}
