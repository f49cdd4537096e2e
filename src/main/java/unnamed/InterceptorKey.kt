package unnamed

/** What a StateGuard action hands the screen to show: a ScreenEffect (progress, message, dialog, error, close). */
interface InterceptorKey
