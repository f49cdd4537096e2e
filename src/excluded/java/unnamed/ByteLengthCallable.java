/*
 * Returns, when called, the length of the held config entry's byte array from getBytes, boxed as
 * an Integer.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ByteLengthCallable implements Callable {
    public final ConfigRepository.ConfigEntry entry;

    public ByteLengthCallable(ConfigRepository.ConfigEntry entry) {
        this.entry = entry;
    }

    @Override
    public final Object call() throws Exception {
        return entry.getBytes().length;
    }
}
