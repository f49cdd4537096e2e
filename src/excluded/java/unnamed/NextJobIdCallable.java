/*
 * Hands out the next job id from a counter stored in the work database, keeping returned ids
 * between 0 and maxId. Each call reads the stored value, stores its successor and returns the
 * value it read, so each call uses up one id.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {

    public final DatabaseHolder holder;
    public final int maxId;

    public NextJobIdCallable(DatabaseHolder holder, int maxId) {
        this.holder = holder;
        this.maxId = maxId;
    }

    @Override
    public final Object call() {
        int id = 0;
        DatabaseHolder holder = this.holder;
        WorkDatabase db = (WorkDatabase) holder.database;
        Long result = db.k().getLongValue("next_job_scheduler_id");
        // A missing stored value counts as 0; the stored long is narrowed to int.
        int currentId = (result != null) ? (int) result.longValue() : 0;
        // Stepping past Integer.MAX_VALUE wraps to 0 instead of overflowing to a negative number.
        int nextId = (currentId == Integer.MAX_VALUE) ? 0 : currentId + 1;
        db.k().insertPreference(new IdEntry((long) nextId, "next_job_scheduler_id"));
        // Example with maxId 10: a stored 5 returns 5 and leaves 6. A stored 11 first writes 12,
        // then this branch overwrites it with 1 and 0 is returned.
        if (currentId < 0 || currentId > this.maxId) {
            // Out of range: restart the sequence and hand out 0
            ((WorkDatabase) holder.database).k().insertPreference(new IdEntry((long) 1, "next_job_scheduler_id"));
        } else {
            id = currentId;
        }
        return Integer.valueOf(id);
    }
}
