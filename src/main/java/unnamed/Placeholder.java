package unnamed;

/**
 * EMPTY is one shared instance for places that need a Placeholder but have none.
 */
public interface Placeholder {
  public static final Placeholder EMPTY = new Placeholder() {
  };
}
