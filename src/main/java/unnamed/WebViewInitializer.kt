package unnamed

/**
 * One of the app's start-up initializers: web views; it takes nothing.
 * Written from its callers (AppModule.define): no file of the first commit holds it.
 */
class WebViewInitializer : AppStartInitializer
