package unnamed

/** An action asking for the signed-in user's data to be preloaded before home opens. */
interface PreloadRequest : Action2
