/*
 * On each call, builds a new script module named internal.platform with one function property,
 * getVersion.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class PlatformModuleFactory implements Callable {

    @Override
    public final Object call() {
        ScriptObject module = new UndefinedFunction("internal.platform");

        module.properties.put("getVersion", new ZeroFunction("getVersion"));

        return module;
    }
}
