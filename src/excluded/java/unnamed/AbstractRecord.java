/*
 * Abstract base whose only constructor passes null to the superclass constructor.
 */
package unnamed;

public abstract class AbstractRecord extends RemoteServiceStub implements MarkerDelegate {

  public static final int FLAG_NONE = 0;

  protected AbstractRecord() {
    super(null);
  }
}
