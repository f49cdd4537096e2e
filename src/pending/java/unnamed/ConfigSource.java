/*
 * Looks up config values by path; defaultConfig ignores the path and always returns
 * ExtensionUtils.kindTwo.
 */
package unnamed;

public interface ConfigSource {
    ConfigValue get(String path);
    default DefaultConfig defaultConfig(String path){
        return ExtensionUtils.kindTwo;
    }
}
