/*
 * Returns a copy of the store's items as a new HashSet, made while holding the lock on the items
 * object so code that synchronizes on it cannot change it mid-copy.
 */
package unnamed;

import java.util.HashSet;

public final class StoreSnapshotProvider implements SnapshotSource{
    public final StoreState store;
    public StoreSnapshotProvider(StoreState state){
        this.store=state;
    }


    @Override
    public final HashSet getSnapshot(){
        final var s=this.store;
        synchronized(s.items){
            return new HashSet<>(s.items);
        }
    }
}
