/*
 * Records, for each storage type, where its consent setting came from, and turns the whole map
 * into a compact string of source codes.
 */
package unnamed;

import java.util.EnumMap;

public final class ConsentStatusMap {

    public final EnumMap<ConsentConfig.StorageType, ConsentSource> statuses = new EnumMap<>(ConsentConfig.StorageType.class);

    public void setStatus(ConsentConfig.StorageType type, ConsentSource status) {
        statuses.put(type, status);
    }

    public void setStatusFromCode(ConsentConfig.StorageType type, int code) {
        // Maps -30 to TCF, -20 and 0 to API, -10 to MANIFEST and 30 to INITIALIZATION. Any other
        // code, such as 10, leaves UNSET, and the result always overwrites the existing entry.
        ConsentSource status = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code != -10) {
                    if (code != 0) {
                        if (code == 30) {
                            status = ConsentSource.INITIALIZATION;
                        }
                    } else {
                        status = ConsentSource.API;
                    }
                } else {
                    status = ConsentSource.MANIFEST;
                }
            } else {
                status = ConsentSource.API;
            }
        } else {
            status = ConsentSource.TCF;
        }
        statuses.put(type, status);
    }

    public String toString() {
        // The output is a leading "1" followed by one code per storage type in enum declaration
        // order, so its length follows the number of types. A type with no entry writes UNSET's
        // code.
        StringBuilder sb = new StringBuilder("1");
        for (ConsentConfig.StorageType type : ConsentConfig.StorageType.values()) {
            ConsentSource status = statuses.get(type);
            if (status == null) {
                status = ConsentSource.UNSET;
            }
            sb.append(status.code);
        }
        return sb.toString();
    }

    public ConsentStatusMap(EnumMap<ConsentConfig.StorageType, ConsentSource> initial) {
        statuses.putAll(initial);
    }

    public ConsentStatusMap() {}
}
