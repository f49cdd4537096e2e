/*
 * Base for configs exposing isEnabled, with a shared enabled instance created when the class
 * loads.
 */
package unnamed;

public abstract class MeterConfigBase {

    public static final MeterConfig ENABLED = new MeterConfig(true);

    static {
        new MeterConfig(false);
    }

    public abstract boolean isEnabled();
}
