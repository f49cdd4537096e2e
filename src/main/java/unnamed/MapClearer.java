/*
 * Consumer that empties the Map passed to it. Any other argument throws ClassCastException.
 */
package unnamed;

import java.util.Map;
import java.util.function.Consumer;

public final class MapClearer implements Consumer {

  @Override
  public final void accept(Object map) {
    ((Map) map).clear();
  }
}
