package unnamed

/**
 * Declares no members of its own, so it can be used anywhere a Settings is expected.
 */
public interface SettingsSource : Settings
