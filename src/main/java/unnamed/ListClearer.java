/*
 * A consumer that empties each list it receives; other input fails the cast.
 */
package unnamed;

import java.util.List;
import java.util.function.Consumer;

public final class ListClearer implements Consumer {
    @Override
    public final void accept(Object obj) {
        ((List) obj).clear();
    }
}
