/*
 * Callback receiving a Boolean validity result: on true it gives the JSON config to the
 * controller's current service and starts that service with an ActionHandler3 built from the
 * controller, context and profile name; on false it only logs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

/**
 * Applies the config to the V2Ray service and starts it when the config is valid.
 */
public final class V2RayStarter implements Function1 {
    public final V2RayController manager;
    public final Context context;
    public final String configJson;
    public final String profileName;

    public V2RayStarter(V2RayController manager, Context context, String configJson, String profileName) {
        this.manager = manager;
        this.context = context;
        this.configJson = configJson;
        this.profileName = profileName;
    }

    @Override
    public final Object invoke(Object p1) {
        // A null argument fails when unboxed.
        if ((Boolean) p1) {
            V2RayController manager = this.manager;
            ServiceHolder holder = manager.holder;
            V2RayService service = holder.service;
            if (service != null) {
                service.setConfig(configJson);
            }
            // The service is read from the holder again; each step is skipped without notice while
            // no service is set.
            V2RayService service2 = holder.service;
            if (service2 != null) {
                Context context;
                context = this.context;
                ActionHandler3 action = new ActionHandler3(manager, context, profileName, 2);
                service2.start(action);
            }
        } else {
            Logger.INSTANCE.log("Invalid V2Ray config");
        }
        return Unit.INSTANCE;
    }
}
