/*
 * Finds the protobuf extension registry at run time by reflection. It loads a generated loader
 * class by name, builds it with its no-argument constructor and returns the registry from its
 * getRegistry. If that class is absent, it falls back to a list of loader instances: none gives
 * null, one is returned as is, and several are merged through a static combine method. Reflection
 * failures are rethrown as IllegalStateException.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjc;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class ExtensionRegistryLoader<T extends ExtensionRegistry> {
    public static ExtensionRegistry loadRegistry() {
        String str;
        ExtensionRegistryLoader extensionRegistryLoader;
        Class<ExtensionRegistryLoader> cls = ExtensionRegistryLoader.class;
        ClassLoader classLoader = cls.getClassLoader();
        // A class always equals itself, so this branch holds and the fixed loader name below is
        // the one used.
        if (ExtensionRegistry.class.equals(ExtensionRegistry.class)) {
            str = "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader";
        } else if (ExtensionRegistry.class.getPackage().equals(cls.getPackage())) {
            str = ExtensionRegistry.class.getPackage().getName() + ".BlazeGenerated" + ExtensionRegistry.class.getSimpleName() + "Loader";
        } else {
            throw new IllegalArgumentException(ExtensionRegistry.class.getName());
        }
        try {
            try {
                // The class is looked up and initialized through this class's own loader. Null
                // parameter and argument arrays select and call the public no-argument
                // constructor.
                extensionRegistryLoader = (ExtensionRegistryLoader) Class.forName(str, true, classLoader).getConstructor((Class[]) null).newInstance((Object[]) null);
            } catch (NoSuchMethodException e) {
                throw new IllegalStateException(e);
            } catch (InstantiationException e2) {
                throw new IllegalStateException(e2);
            } catch (IllegalAccessException e3) {
                throw new IllegalStateException(e3);
            } catch (InvocationTargetException e4) {
                throw new IllegalStateException(e4);
            }
            return (ExtensionRegistry) ExtensionRegistry.class.cast(extensionRegistryLoader.getRegistry());
        } catch (ClassNotFoundException unused) {
            Iterator it;
            try {
                // The fallback iterates an empty array, so the list below stays empty and the
                // method returns null.
                it = Arrays.asList(new ExtensionRegistryLoader[0]).iterator();
            } catch (Throwable th) {
                throw new ServiceConfigurationError(th.getMessage(), th);
            }
            ArrayList arrayList = new ArrayList();
            while (it.hasNext()) {
                try {
                    arrayList.add((ExtensionRegistry) ExtensionRegistry.class.cast(((ExtensionRegistryLoader) it.next()).getRegistry()));
                } catch (ServiceConfigurationError e5) {
                    Logger.getLogger(zzjc.class.getName()).logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader", "load", "Unable to load ".concat(ExtensionRegistry.class.getSimpleName()), e5);
                }
            }
            if (arrayList.size() == 1) {
                return (ExtensionRegistry) arrayList.get(0);
            }
            if (arrayList.size() == 0) {
                return null;
            }
            try {
                // combine is a static method taking a Collection, so it is invoked with a null
                // receiver and the whole list as its one argument.
                return (ExtensionRegistry) ExtensionRegistry.class.getMethod("combine", new Class[]{Collection.class}).invoke((Object) null, new Object[]{arrayList});
            } catch (NoSuchMethodException e6) {
                throw new IllegalStateException(e6);
            } catch (IllegalAccessException e7) {
                throw new IllegalStateException(e7);
            } catch (InvocationTargetException e8) {
                throw new IllegalStateException(e8);
            }
        }
    }

    /**
     * Each concrete loader supplies the registry it builds; loadRegistry casts the result to
     * ExtensionRegistry.
     */
    public abstract T getRegistry();
}
