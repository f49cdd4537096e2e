/*
 * Holds a volatile value slot, a latch that starts at count one, and a CommonUtils2 made with 21.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class LazyResult {

    public final CommonUtils2 commonUtils = new CommonUtils2(21);
    public volatile Object value;
    public final CountDownLatch latch = new CountDownLatch(1);

}
