package unnamed;

import android.content.Context;

public final class PersistentStoreUtil {
    /**
     * The store is opened privately; apply() writes asynchronously and reports no result.
     */
    public static void clearStoredValue(Context context, String str) {
        context.getApplicationContext().getSharedPreferences("com.braintreepayment.browserswitch.persistentstore", Context.MODE_PRIVATE).edit().remove(str).apply();
    }
}
