/*
 * Fetches the app set ID and its scope from Google Play Services by reflection and records them
 * for an AppSetOwner. run() reads the owner's context and builds an (id, scope) pair only when it
 * is called off the main looper. The ID and scope then go into the owner's params map as the two
 * flags allow. Both always go into the given SharedPreferences once a pair exists. Any lookup
 * failure is logged and leaves nothing stored.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;

public final class AppSetIdFetcher implements Runnable {
  public final AppSetOwner owner;
  /**
   * When true, run() also puts the ID into the owner's params map; storeScope does the same for
   * the scope, and SharedPreferences receive both whatever these flags say.
   */
  public final boolean storeId;
  public final boolean storeScope;
  public final SharedPreferences prefs;

  public AppSetIdFetcher(AppSetOwner outer, boolean storeId, boolean storeScope, SharedPreferences sharedPreferences) {
    this.owner = outer;
    this.storeId = storeId;
    this.storeScope = storeScope;
    this.prefs = sharedPreferences;
  }

  @Override
  public final void run() {
    AppSetOwner outer = this.owner;
    Intrinsics.checkNotNullParameter(outer, "this$0");
    outer.config.getClass();
    Context context = outer.context;
    Intrinsics.checkNotNullParameter(context, "context");
    Pair pair = null;
    // On the main looper the whole lookup is skipped, so pair stays null and run() returns without
    // storing anything.
    if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
      try {
        Class[] params = {Context.class};
        Object[] args = {context};
        Class appSetClass = Class.forName("com.google.android.gms.appset.AppSet");
        Object[] args2 = Arrays.copyOf(args, 1);


        Object appSetClient = appSetClass.getMethod("getClient", Arrays.copyOf(params, 1)).invoke(null, Arrays.copyOf(args2, args2.length));
        if (appSetClient != null) {
          Object idInfoTask = ReflectionUtils.MethodInvoker.invokeMethod(appSetClient, "getAppSetIdInfo");
          if (idInfoTask != null) {
            Class[] params2 = {LoadResult.class};
            Object[] args3 = {idInfoTask};
            args3 = Arrays.copyOf(args3, 1);
            // await is called as a static method through reflection, with the task as its single
            // argument; a null result ends the lookup with no pair.
            Object idInfo = TaskAwaiter.class.getMethod("await", Arrays.copyOf(params2, 1)).invoke(null, Arrays.copyOf(args3, args3.length));
            if (idInfo != null) {
              Object id = ReflectionUtils.MethodInvoker.invokeMethod(idInfo, "getId");
              if (id != null) {
                Object scope = ReflectionUtils.MethodInvoker.invokeMethod(idInfo, "getScope");
                if (scope != null) {
                  // Scope code 1 maps to "app" and any other integer, e.g. 2, maps to "developer";
                  // a scope that is not an Integer throws ClassCastException, which the generic
                  // catch below logs.
                  pair = new Pair((String) id, ((Integer) scope).intValue() == 1 ? "app" : "developer");
                }
              }
            }
          }
        }

      } catch (ClassNotFoundException e) {
        LogHelper.warn("kc0", "AppSetID error: Google Play Services not found");
      } catch (InvocationTargetException e2) {
        // InvocationTargetException wraps an exception thrown inside an invoked method such as
        // getClient or await.
        LogHelper.warn("kc0", "AppSetID error: Google Play Services not available");
      } catch (Exception e3) {
        LogHelper.warn("kc0", "AppSetID error: couldn't connect to Google Play Services");
      }
    }
    if (pair != null) {
      HashMap params = outer.params;
      if (this.storeId) {
        PrefsHelper.put("appSetId", pair.first, params);
      }
      if (this.storeScope) {
        PrefsHelper.put("appSetIdScope", pair.second, params);
      }
      // apply() writes both keys asynchronously.
      this.prefs.edit().putString("appSetId", (String) pair.first).putString("appSetIdScope", (String) pair.second).apply();
    }
  }
}
