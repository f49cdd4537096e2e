/*
 * Collects unrelated helpers: string joining, config entry chaining, an index shift, and
 * single-entry map building. It also implements a crash handler that logs, an oq0 returning one
 * Px0, and a database job that fetches all channels.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;
import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.db.BaseChannelDao;
import com.sendbird.android.internal.caching.db.BaseDao;

import java.util.ArrayList;
import java.util.HashMap;

public final class DebugTelemetryHandler implements BaseDataSource.DBJob, CrashHandler, oq0, TextInputLayout.cOm6 {
    public static String concat(String str, String str2) {
        return str + str2;
    }

    /**
     * The spec is set on entry, but newEntry is what gets appended; the caller continues with the
     * fresh ConfigEntry returned.
     */
    public static ConfigEntry closeAndAppend(ConfigSpec.ConfigType configType, ConfigSpec.ConfigSize configSize, ConfigEntry entry, ArrayList arrayList, ConfigEntry newEntry) {
        entry.setSpec(ConfigSpec.of(configType, configSize));
        arrayList.add(newEntry);
        return new ConfigEntry();
    }

    /**
     * Maps 0 through 4 to 1 through 5; any other value, negatives included, gives 0.
     */
    public static int toOneBased(int k) {
        switch (k) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }

    public static HashMap singletonMap(Class cls, ClassBinding binding) {
        HashMap hashMap = new HashMap();
        hashMap.put(cls, binding);
        return hashMap;
    }

    /**
     * After H01.F receives each argument with its name, logs the thread and cause under the tag
     * "DebugTelemetry"; nothing is rethrown here.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        H01.F(thread, "thread");
        H01.F(th, "cause");
        nM2.cON logger = nM2.C;
        logger.h("DebugTelemetry");
        logger.C("[Crash] " + thread + " " + th);
    }

    @Override
    public lq0[] Code() {
        return new lq0[]{new Px0()};
    }

    @Override
    public Object call(BaseDao baseDao) {
        // baseDao must be a BaseChannelDao, or the cast throws ClassCastException.
        return ((BaseChannelDao) baseDao).fetchAll();
    }
}
