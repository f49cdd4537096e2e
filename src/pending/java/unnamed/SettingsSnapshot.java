/*
 * Mutable holder of optional settings display values; every field is boxed or a reference, so null
 * means not set.
 */
package unnamed;

public final class SettingsSnapshot {


    public cA3 location;


    public Boolean selectedFlag;


    public Boolean enabledFlag;


    public Boolean visibleFlag;


    public Integer count;


    public String label;


    public String subtitle;


    public String title;


    public String value;


    public String text;


    public Integer position;
}
