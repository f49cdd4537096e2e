package com.ixratia.coreandroid

/** The build flavor the app was made for, as the registry hands it to the countries loader. */
interface IBuildFlavor
