package unnamed

/**
 * Declares no members of its own, so it can be used anywhere a Settings is expected. The profile edit form's
 * actions: a profile screen action (StateSource) that ProfileEditReducer hands the open form's reducer.
 */
public interface SettingsSource : Settings, StateSource
