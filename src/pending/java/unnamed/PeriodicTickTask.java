/*
 * Timer task that records owner.lastTickTime and sends one shared TickEvent to every registered
 * listener, then appends that same event to each pending list in owner.pendingTicks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TimerTask;

public final class PeriodicTickTask extends TimerTask {
    public final TickDispatcher owner;

    public PeriodicTickTask(TickDispatcher owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        long currentTimeMillis = System.currentTimeMillis();
        // Ticks closer than 10 ms to the previous one are skipped
        if (currentTimeMillis - this.owner.lastTickTime < 10L) {
            return;
        }
 
        // The time is stored before dispatch, so the 10 ms gap is measured from the start of the
        // previous delivery.
        this.owner.lastTickTime = currentTimeMillis;
        TickEvent event = new TickEvent();
        for (TickListener listener : (ArrayList<TickListener>)this.owner.listeners) {
            listener.onTick(event);
        }

        for (List list : (Collection<List>)this.owner.pendingTicks.values()) {
            list.add(event);
        }
    }
}
