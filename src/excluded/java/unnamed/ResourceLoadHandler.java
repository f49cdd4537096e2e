/*
 * Converts a resolver into a CachedResponse that pairs the stored name with a string the stored
 * loader reads from the resolver's Context.
 */
package unnamed;

import android.content.Context;

import com.sendbird.android.internal.caching.sync.BaseSync;

public final class ResourceLoadHandler implements BaseSync.RunLoopHandler, Converter {
    public final Object name;
    public final Object loader;

    public ResourceLoadHandler(Object obj, Object obj2) {
        this.name = obj;
        this.loader = obj2;
    }

    @Override
    public Object convert(DependencyResolver resolver) {
        Context context = resolver.get(Context.class);
        // Both fields are held as Object and cast here, so values of other types fail with
        // ClassCastException.
        String str = ((ContextValueLoader.Companion) this.loader).load(context);
        return new CachedResponse((String) this.name, str);
    }
}
