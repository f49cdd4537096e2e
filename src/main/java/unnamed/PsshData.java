/*
 * Declares PsshInfo, a nested holder that stores the UUID given at construction.
 */
package unnamed;

import java.util.UUID;

public final class PsshData {

    public static final class PsshInfo {
        public final UUID uuid;

        public PsshInfo(UUID uuid, int i, byte[] data) {
            this.uuid = uuid;
        }
    }
}
