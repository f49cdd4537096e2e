/*
 * Obtains a GeneratedExtensionRegistry by loading a loader class by name through this class's
 * class loader, creating it with its public no-argument constructor, and calling its
 * createRegistry. If that class cannot be found, it gathers registries from a list of fallback
 * loaders instead: a single registry is returned as is, none gives null, and several are merged by
 * a static combine(Collection) method found by reflection. Subclasses supply createRegistry.
 * Reflective failures are rethrown as IllegalStateException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Loader for the generated extension registry.
 */
public abstract class ExtensionRegistryLoader2 {

  /** Instantiates the registry through the current class loader. */
  public static GeneratedExtensionRegistry load() {
    ClassLoader loader = ExtensionRegistryLoader2.class.getClassLoader();
    String loaderClass;
    if (GeneratedExtensionRegistry.class.equals(GeneratedExtensionRegistry.class)) {
      loaderClass = "com.google.protobuf.BlazeGenerated" + "ExtensionRegistryLite" + "Loader";
    } else if (GeneratedExtensionRegistry.class.getPackage().equals(ExtensionRegistryLoader2.class.getPackage())) {
      loaderClass = GeneratedExtensionRegistry.class.getPackage().getName()
          + ".BlazeGenerated" + GeneratedExtensionRegistry.class.getSimpleName() + "Loader";
    } else {
      throw new IllegalArgumentException(GeneratedExtensionRegistry.class.getName());
    }
    try {
      // The true argument initializes the class as it loads, so its static initializers run here.
      Class<?> clazz = Class.forName(loaderClass, true, loader);
      ExtensionRegistryLoader2 instance = null;
      try {
        // The loaded class must extend this class; otherwise the cast throws ClassCastException.
        instance = (ExtensionRegistryLoader2) clazz.getConstructor().newInstance();
      } catch (NoSuchMethodException ex) {
        throw new IllegalStateException(ex);
      } catch (InstantiationException ex) {
        throw new IllegalStateException(ex);
      } catch (IllegalAccessException ex) {
        throw new IllegalStateException(ex);
      } catch (InvocationTargetException ex) {
        throw new IllegalStateException(ex);
      }
      return GeneratedExtensionRegistry.class.cast(instance.createRegistry());
    } catch (ClassNotFoundException e) {
      // Only ClassNotFoundException leads here; the IllegalStateExceptions thrown above are not
      // caught.
      Iterator<ExtensionRegistryLoader2> loaders;
      try {
        // The fallback loaders come from an empty array here, so the loop adds nothing and the
        // empty-result branch returns null.
        loaders = Arrays.asList(new ExtensionRegistryLoader2[0]).iterator();
      } catch (Throwable error) {
        // Any failure while building the iterator is wrapped in a ServiceConfigurationError.
        throw new ServiceConfigurationError(error.getMessage(), error);
      }
      List<GeneratedExtensionRegistry> result =
          new ArrayList<GeneratedExtensionRegistry>();
      while (loaders.hasNext()) {
        try {
          result.add(GeneratedExtensionRegistry.class.cast(loaders.next().createRegistry()));
        } catch (ServiceConfigurationError serviceError) {
          // A loader that fails with ServiceConfigurationError is logged at SEVERE and skipped, so
          // the remaining loaders still contribute.
          Logger.getLogger(ComputedSizeBase.class.getName())
              .logp(Level.SEVERE, "com.google.protobuf.GeneratedExtensionRegistryLoader",
                  "load",
                  "Unable to load ".concat(GeneratedExtensionRegistry.class.getSimpleName()), serviceError);
        }
      }
      if (result.size() == 1) {
        return result.get(0);
      }
      if (result.size() == 0) {
        return null;
      }
      try {
        // combine is invoked with a null receiver, so it must be static. It receives the whole
        // list of two or more registries.
        return GeneratedExtensionRegistry.class.cast(
            GeneratedExtensionRegistry.class.getMethod("combine", Collection.class).invoke(null, result));
      } catch (NoSuchMethodException ex) {
        throw new IllegalStateException(ex);
      } catch (IllegalAccessException ex) {
        throw new IllegalStateException(ex);
      } catch (InvocationTargetException ex) {
        throw new IllegalStateException(ex);
      }
    }
  }

  public abstract GeneratedExtensionRegistry createRegistry();
}
