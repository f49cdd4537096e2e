/*
 * Logger handle identified by its name alone, with a volatile delegate that can be swapped in and
 * a lazily cached reflective lookup of the delegate's log(LogEvent) method. equals and hashCode
 * both use only the name, so two instances with the same name are equal whatever their delegates.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class ReflectiveLogger implements NamedLogger {
    public Method logMethod;
    /**
     * Null until the first lookup and TRUE or FALSE afterwards, so the reflection runs once.
     */
    public Boolean logMethodAvailable;
    public volatile NamedLogger delegate;
    public final String name;

    public ReflectiveLogger(String name, LinkedBlockingQueue queue, boolean flag) {
        this.name = name;
    }

    // Looks up and caches whether the delegate has a log(LogEvent) method.
    public final boolean hasLogMethod() {
        if (this.logMethodAvailable != null) {
            return this.logMethodAvailable.booleanValue();
        }
        try {
            // getMethod finds only public methods, including inherited ones, so a non-public log
            // method counts as absent. The result is tied to the delegate present at the first
            // call; swapping the delegate later does not repeat the lookup.
            this.logMethod = this.delegate.getClass().getMethod("log", LogEvent.class);
            this.logMethodAvailable = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            this.logMethodAvailable = Boolean.FALSE;
        }
        return this.logMethodAvailable.booleanValue();
    }

    @Override
    public final boolean equals(Object obj) {
        ReflectiveLogger reflectiveLogger;
        if (this == obj) {
            return true;
        }
        if (obj == null || ReflectiveLogger.class != obj.getClass()) {
            return false;
        }
        reflectiveLogger = (ReflectiveLogger) obj;
        if (this.name.equals(reflectiveLogger.name)) {
            return true;
        }
        return false;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int hashCode() {
        return this.name.hashCode();
    }
}
