/*
 * Enables or disables an app component through PackageManager, skipping the call when the current
 * state already matches and logging the outcome under a prefixed tag. Any exception is caught and
 * logged at debug level instead of propagating to the caller.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

public final class ComponentToggle {

    public static final String TAG = WorkLog.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> clazz, boolean enabled) {
        String str = TAG;

        try {
            String name = clazz.getName();
            int currentState = context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, name));

            // State 1 is COMPONENT_ENABLED_STATE_ENABLED, and the default state 0 counts as not
            // enabled, so a request to disable a component still in its default state is skipped.
            if (enabled == (currentState == 1)) {
                WorkLog.get().debug(str, "Skipping component enablement for ".concat(clazz.getName()));
                return;
            }

            // 2 is COMPONENT_ENABLED_STATE_DISABLED and flag 1 is DONT_KILL_APP, so the app keeps
            // running through the change.
            context.getPackageManager().setComponentEnabledSetting(
                    new ComponentName(context, clazz.getName()),
                    enabled ? 1 : 2,
                    1
            );

            WorkLog.get().debug(str, clazz.getName() + " " + (enabled ? "enabled" : "disabled"));
        } catch (Exception e2) {
            WorkLog logger = WorkLog.get();
            StringBuilder sb = new StringBuilder();
            BuilderHelpers.appendClass(clazz, sb, "could not be ");
            String message = sb.append(enabled ? "enabled" : "disabled").toString();
            // Only log when the configured level allows debug output
            if (((WorkLog.LogcatLogger) logger).minLevel <= 3) {
                Log.d(str, message, e2);
            }
        }
    }
}
