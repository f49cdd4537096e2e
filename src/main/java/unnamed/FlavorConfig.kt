package unnamed

import com.ixratia.coreandroid.IBuildFlavor

/** This build's flavor: the registry binds it under IBuildFlavor. */
object FlavorConfig : IBuildFlavor
