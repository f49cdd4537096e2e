/*
 * Process-wide registry that fans a split-install update out to listeners. getInstance lazily
 * creates the single instance under the class lock. Z delivers an update first to this class's
 * listeners set and then to the L set inherited from q04, iterating a snapshot copy of each set.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

public final class SplitInstallRegistry extends q04 {

    public static SplitInstallRegistry instance;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final LinkedHashSet listeners = new LinkedHashSet();
    public final SingletonHolder2 holder;

    public SplitInstallRegistry(Context context) {
        super(new Logger2("SplitInstallListenerRegistry"), new IntentFilter("com.google.android.play.core.splitinstall.receiver.SplitInstallUpdateIntentService"), context);
        this.holder = SingletonHolder2.INSTANCE;
    }

    /**
     * The context from the first call is the one kept; contexts passed on later calls are ignored.
     */
    public static synchronized SplitInstallRegistry getInstance(Context context) {
        if (instance == null) {
            SingletonHolder2 codeSer = SingletonHolder2.INSTANCE;
            instance = new SplitInstallRegistry(context);
        }
        return instance;
    }

    public final void Z(ut3 ut3) {
        synchronized (this) {
            // Iterating a copy lets a listener add or remove listeners during its callback without
            // a ConcurrentModificationException.
            Iterator it = new LinkedHashSet(this.listeners).iterator();
            while (it.hasNext()) {
                ((SessionListener2) it.next()).C(ut3);
            }
            synchronized (this) {
                Iterator it2 = new HashSet(this.L).iterator();
                while (it2.hasNext()) {
                    Oz2 oz2 = (Oz2) it2.next();
                    oz2.C(ut3);
                }
            }
        }
    }
}
