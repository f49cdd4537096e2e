/*
 * Builds a camera2 SessionConfiguration from a list of xG1 output wrappers, then rewraps the
 * configuration's own outputs into xG1 objects. The list is handed through SessionConfigHolder to
 * SessionConfigWrapper. Equality and hashing at both levels come down to the SessionConfiguration,
 * so two holders built from equal outputs, executor and callback compare equal.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SessionConfigHolder {
    public final SessionConfigWrapper config;

    public SessionConfigHolder(ArrayList arrayList, Rm2 executor, PF2 stateCallback) {
        this.config = new SessionConfigWrapper(arrayList, executor, stateCallback);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionConfigHolder)) {
            return false;
        }
        return this.config.equals(((SessionConfigHolder) obj).config);
    }

    public final int hashCode() {
        // Uses the same SessionConfiguration that equals compares, so equal holders give equal
        // hashes.
        return this.config.sessionConfiguration.hashCode();
    }

    public static final class SessionConfigWrapper {
        public final SessionConfiguration sessionConfiguration;
        public final List<xG1> outputConfigs;

        public SessionConfigWrapper(ArrayList arrayList, Rm2 executor, PF2 stateCallback) {
            int size = arrayList.size();
            ArrayList arrayList2 = new ArrayList(size);
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // Each element must be an xG1 whose C.L() returns an OutputConfiguration; anything
                // else fails this cast with ClassCastException.
                arrayList2.add((OutputConfiguration) ((xG1) it.next()).C.L());
            }
            // Session type 0 is SessionConfiguration.SESSION_REGULAR.
            SessionConfiguration sessionConfiguration = new SessionConfiguration(0, arrayList2, executor, stateCallback);
            this.sessionConfiguration = sessionConfiguration;
            // Outputs are read back from the built configuration rather than from the input list,
            // so outputConfigs wraps exactly what the session holds.
            List<OutputConfiguration> outputConfigurations = sessionConfiguration.getOutputConfigurations();
            int size2 = outputConfigurations.size();
            ArrayList arrayList3 = new ArrayList(size2);
            for (OutputConfiguration outputConfiguration : outputConfigurations) {
                xG1 compat = null;
                // A null entry stays null in outputConfigs instead of being wrapped.
                if (outputConfiguration == null) {
                    compat = null;
                } else {
                    zG1 wrapper;
                    // From API 33 the output is wrapped in AG1, and on earlier levels in zG1 over
                    // a zG1.cON.
                    if (Build.VERSION.SDK_INT >= 33) {
                        wrapper = new AG1(outputConfiguration);
                    } else {
                        zG1.cON impl = new zG1.cON(outputConfiguration);
                        wrapper = new zG1(impl);
                    }
                    compat = new xG1(wrapper);
                }
                arrayList3.add(compat);
            }
            // Callers cannot add to or remove from the list; the element order matches
            // getOutputConfigurations.
            this.outputConfigs = Collections.unmodifiableList(arrayList3);
        }

        public final boolean equals(Object obj) {
            if (!(obj instanceof SessionConfigWrapper)) {
                return false;
            }
            return Objects.equals(this.sessionConfiguration, ((SessionConfigWrapper) obj).sessionConfiguration);
        }

        public final int hashCode() {
            return this.sessionConfiguration.hashCode();
        }
    }
}
