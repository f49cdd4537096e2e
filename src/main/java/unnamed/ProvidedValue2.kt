package unnamed

/**
 * Marker on an action (OrderAction.SendFeedback), with no members of its own. It is not a
 * ValueProvider: no implementer supplies ValueProvider's getValue().
 */
interface ProvidedValue2
