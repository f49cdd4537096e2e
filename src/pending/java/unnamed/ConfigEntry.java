/*
 * Holds a tag with a ConfigValue and a ConfigOption in final fields, with no behavior of its own.
 */
package unnamed;

public final class ConfigEntry
{
    public final String tag;
    public final ConfigValue first;
    public final ConfigOption second;

    public ConfigEntry(String tag, ConfigValue first, ConfigOption second) {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }
}
