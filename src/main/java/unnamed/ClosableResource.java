/*
 * Interface that adds nothing to Closeable, so an implementer supplies only close.
 */
package unnamed;

import java.io.Closeable;

public interface ClosableResource extends Closeable {

}
