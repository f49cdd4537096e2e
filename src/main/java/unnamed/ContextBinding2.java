/*
 * Pairs an Android Context with a type string, next to a static HashMap shared by the whole
 * process.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ContextBinding2 {

    public static final HashMap cache = new HashMap();

    public final String name;

    public final Context context;

    public ContextBinding2(Context context, String type) {
        this.context = context;
        name = type;
    }
}
