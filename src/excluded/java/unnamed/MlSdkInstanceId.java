/*
 * Component that supplies a per-install instance ID. It reads the ID from shared preferences, or
 * on first use generates a random UUID and stores it there. The static spec declares the
 * environment and the context as required dependencies.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;

public final class MlSdkInstanceId {
    public static final ComponentSpec<?> COMPONENT;

    static {
        ComponentSpec.Builder builder = ComponentSpec.builder(MlSdkInstanceId.class);
        builder.add(ComponentDependency.required(MlKitEnvironment.class));
        builder.add(ComponentDependency.required(Context.class));
        builder.factory = new SharedHelpers(24);
        COMPONENT = builder.build();
    }

    public final Context context;

    public MlSdkInstanceId(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that two first-time callers can't each generate and return a different ID.
     */
    public final synchronized String getInstanceId() {
        String id = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (id != null) {
            return id;
        }
        String id2 = UUID.randomUUID().toString();
        // apply writes to disk in the background, but the in-memory preferences update at once, so
        // the next call reads this value.
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", id2).apply();
        return id2;
    }
}
