/*
 * Runs the startup components listed in a metadata Bundle, in dependency order, through one lazily
 * created instance. discoverAndInitialize collects the classes whose metadata value equals the
 * androidx_startup string and which are vX0 types, then hands each one to initializeComponent.
 * That method instantiates a component and first initializes every class in its C() list
 * recursively. It then stores the result of Code(appContext) in initializedValues, so a class
 * whose result is stored is never built again. An in-progress set shared down the recursion
 * detects dependency cycles.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import com.ixratia.wheely.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupInitializer {
   public static final Object lock = new Object();
   public static volatile StartupInitializer instance;
   public final Context appContext;
   public final HashSet discoveredClasses;
   public final HashMap initializedValues;

   public StartupInitializer(Context context) {
      Context appCtx = context.getApplicationContext();
      this.appContext = appCtx;
      this.discoveredClasses = new HashSet();
      this.initializedValues = new HashMap();
   }

   /**
    * Double-checked locking reads the volatile field without the lock and checks it again under
    * the lock, so only one instance is created; context arguments on later calls are ignored.
    */
   public static StartupInitializer getInstance(Context context) {
      if (StartupInitializer.instance == null) {
         synchronized(lock) {
            if (StartupInitializer.instance == null) {
               StartupInitializer.instance = new StartupInitializer(context);
            }
         }
      }
      return StartupInitializer.instance;
   }

   public final Object initializeComponent(Class clazz, HashSet hashSet) {
      boolean tracing = lO2.C();

      try {
         if (tracing) {
            Trace.beginSection(kO2.C(clazz.getSimpleName()));
         }

         // Classes still being initialized further up the chain mean a dependency cycle
         if (hashSet.contains(clazz)) {
            StringBuilder sb = new StringBuilder("Cannot initialize ");
            sb.append(clazz.getName());
            sb.append(". Cycle detected.");
            throw new IllegalStateException(sb.toString());
         }

         Object result;
         // The containsKey check, rather than a null check, means a null result is cached too.
         if (!this.initializedValues.containsKey(clazz)) {
            hashSet.add(clazz);

            try {
               vX0 component = (vX0) clazz.getDeclaredConstructor().newInstance();

               List dependencies = component.C();
               if (!dependencies.isEmpty()) {
                  Iterator iterator = dependencies.iterator();

                  while(iterator.hasNext()) {
                     Class dependency = (Class)iterator.next();
                     if (!this.initializedValues.containsKey(dependency)) {
                        this.initializeComponent(dependency, hashSet);
                     }
                  }
               }

               Context context = this.appContext;
               result = component.Code(context);
               hashSet.remove(clazz);
               this.initializedValues.put(clazz, result);
            } catch (Throwable e) {
               throw new StartupException(e);
            }
         } else {
            result = this.initializedValues.get(clazz);
         }

         return result;
      } finally {
         Trace.endSection();
      }

   }

   public final void discoverAndInitialize(Bundle metadata) {
      String startupValue = this.appContext.getString(R.string.androidx_startup);
      if (metadata != null) {
         try {
            HashSet initializing = new HashSet();
            Iterator keys = metadata.keySet().iterator();

            while(keys.hasNext()) {
               String clazz = (String)keys.next();
               // Keys whose value is not exactly that string, or is not a String, are skipped.
               if (startupValue.equals(metadata.getString(clazz, (String)null))) {
                  Class componentClass = Class.forName(clazz);
                  Class initializerType = vX0.class;
                  if (initializerType.isAssignableFrom(componentClass)) {
                     this.discoveredClasses.add(componentClass);
                  }
               }
            }

            // discoveredClasses is a HashSet field, so this loop follows no metadata order and
            // also reruns classes found by earlier calls, which return their stored results.
            Iterator discovered = this.discoveredClasses.iterator();

            while(discovered.hasNext()) {
               this.initializeComponent((Class)discovered.next(), initializing);
            }
         } catch (ClassNotFoundException e) {
            throw new StartupException(e);
         }

      }
   }
}
