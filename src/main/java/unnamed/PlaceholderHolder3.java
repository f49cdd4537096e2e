package unnamed;

/**
 * Empty final class with no members or behaviour; it cannot be subclassed.
 */
public final class PlaceholderHolder3 {}
