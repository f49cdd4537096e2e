package unnamed

/**
 * One of the app's start-up initializers, the element type of define's initializers list (its List<AppInitializer>).
 * Written from its callers (AppModule.define): no file of the first commit holds it. AppInitializer.java
 * is another type under that name (the environment-change listener App invokes), so this one takes a distinct name.
 * NetworkMonitorInitializer (pending) overrides install(app: MainApplication) of it: that member joins it with App.
 */
interface AppStartInitializer
