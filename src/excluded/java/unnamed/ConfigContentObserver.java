/*
 * Loads key/value settings from a content provider URI, caches them and answers lookups from that
 * cache. getInstance keeps one instance per URI in a shared static map, guarded by the class lock,
 * and creating an instance registers its ChangeObserver on the URI. loadValues queries once
 * through ProviderQuery under the instance lock; after a SecurityException it retries with the
 * process identity, and if the query fails it falls back to an empty map. clearAll unregisters
 * every instance's observer and empties the map.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Binder;
import android.os.StrictMode;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class ConfigContentObserver implements PropertyLookup {
    /**
     * Keyed by Uri, and read or changed only while holding the ConfigContentObserver class
     * monitor.
     */
    public static final CompactMap instances = new CompactMap<>();
    public static final String[] COLUMNS = {"key", "value"};
    /**
     * Null until a load stores a map; it is volatile so that the unlocked first read in loadValues
     * sees a fully built map.
     */
    public volatile Map<String, String> cachedValues;
    public final Object lock = new Object();
    public final ChangeObserver observer = new ChangeObserver(this);
    public final ArrayList listeners = new ArrayList<>();
    public final ContentResolver resolver;
    public final Runnable onChange;
    public final Uri uri;

    /**
     * The getClass calls reject a null resolver or uri with NullPointerException before anything
     * is registered.
     */
    public ConfigContentObserver(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        contentResolver.getClass();
        uri.getClass();
        this.resolver = contentResolver;
        this.uri = uri;
        this.onChange = runnable;
        contentResolver.registerContentObserver(uri, false, this.observer);
    }

    public static ConfigContentObserver getInstance(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        ConfigContentObserver instance;
        synchronized (ConfigContentObserver.class) {
            CompactMapBase map = instances;
            instance = (ConfigContentObserver) map.get(uri);
            // If construction throws SecurityException, null is returned and nothing is stored, so
            // a later call for the same URI tries again; if put fails, the new instance is still
            // returned.
            if (instance == null) {
                try {
                    instance = new ConfigContentObserver(contentResolver, uri, runnable);
                } catch (SecurityException e) {
                    return null;
                }
                try {
                    map.put(uri, instance);
                } catch (SecurityException e) {
                }
            }
        }
        return instance;
    }

    public static synchronized void clearAll() {
        for (ConfigContentObserver item : (Iterable<ConfigContentObserver>) (Iterable) (CompactMap.ValueCollection) instances.values()) {
            item.resolver.unregisterContentObserver(item.observer);
        }
        instances.clear();
    }

    public final Map<String, String> loadValues() {
        // execute() may throw checked exceptions; they are rethrown unchanged.
        try {
            Map<String, String> map = this.cachedValues;
            if (map == null) {
                synchronized (this.lock) {
                    map = this.cachedValues;
                    if (map == null) {
                        // Permits disk reads on this thread for the provider query; the finally
                        // block restores the previous policy even when the query fails.
                        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
                        try {
                            ProviderQuery query = new ProviderQuery();
                            query.source = this;
                            Object result;
                            try {
                                result = query.execute();
                            } catch (SecurityException e) {
                                // Retry with this process's own identity.
                                long identity = Binder.clearCallingIdentity();
                                try {
                                    result = query.execute();
                                } finally {
                                    Binder.restoreCallingIdentity(identity);
                                }
                            }
                            map = (Map<String, String>) result;
                        } catch (SecurityException | SQLiteException | IllegalStateException e) {
                            // The empty map is cached just like a real result, so later calls
                            // return defaults without querying again.
                            Log.w("ConfigurationContentLdr",
                                    "Unable to query ContentProvider, using default values", e);
                            map = Collections.emptyMap();
                        } finally {
                            StrictMode.setThreadPolicy(policy);
                        }
                        this.cachedValues = map;
                    }
                }
            }
            // execute can return null; cachedValues then stays null, an empty map is returned, and
            // the next call queries again.
            if (map != null) {
                return map;
            }
            return Collections.emptyMap();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object lookup(String str) {
        // A key that is missing from the map yields null.
        return (String) loadValues().get(str);
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, escape without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
