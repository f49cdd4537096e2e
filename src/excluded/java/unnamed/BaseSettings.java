/*
 * Abstract base joining SettingsBase and SettingsInterface, with a flags constant of zero.
 */
package unnamed;

public abstract class BaseSettings extends SettingsBase implements SettingsInterface {
    public static final int flags = 0;
}
