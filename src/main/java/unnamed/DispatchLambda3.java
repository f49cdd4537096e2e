package unnamed;

import android.app.Application;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

/**
 * Runs one of several unrelated callbacks chosen by classId. captured is cast to a different type
 * in each branch, so every id must be paired with the matching captured object or the cast throws.
 */
public final class DispatchLambda3 implements Function1 {
    public final int classId;
    public final Object captured;

    public DispatchLambda3(int i, Object obj) {
        this.classId = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj3 = this.captured;
        switch (this.classId) {
            case 5:
                AppState it4 = (AppState) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                return RideRouteSelectorsKt.getRouteData(it4, (RideContext) obj3);
            default:
                Module it7 = (Module) obj;
                Intrinsics.checkNotNullParameter(it7, "$this$module");
                // Definitions are added to the module in this fixed order before the Application
                // binding below.
                AppModule.define(it7);
                com.ixratia.app.AppModule.definitions.invoke(it7);
                AppModule.entry.invoke(it7);
                com.ixratia.app.AppModule.bindings.invoke(it7);
                com.ixratia.app.AppModule.factories.invoke(it7);
                AppModule.hook.invoke(it7);
                com.ixratia.app.AppModule.providers.invoke(it7);
                com.ixratia.app.AppModule.initializers.invoke(it7);
                Unit unit = Unit.INSTANCE;
                KClass applicationClass = Reflection.getOrCreateKotlinClass(Application.class);
                Key key;
                // Types in mutableTypes are keyed by full type info; all others are keyed by class
                // alone.
                if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(applicationClass)) {
                    KType typeInfo = Reflection.typeOf(Application.class);
                    key = new DependencyKey.ByType(typeInfo);
                } else {
                    key = new DependencyKey.ByClass(applicationClass);
                }
                Function1 keyObserver = SerializableTypeRegistry.cachedModule;
                // The observer, if any, sees the key before the registration is stored.
                if (keyObserver != null) {
                    keyObserver.invoke(key);
                }
                App application = (App) obj3;
                Intrinsics.checkNotNullParameter(application, "instance");
                Map map = it7.definitions;
                List emptyQualifiers = kotlin.collections.CollectionsKt.emptyList();
                InstanceFactory errorCallback3 = new InstanceFactory(3, application);
                // put replaces any earlier registration under the same key, so this Application
                // binding overrides one made by the factories above.
                map.put(key, new Definition(null, emptyQualifiers, errorCallback3));
                return unit;
        }
    }
}
