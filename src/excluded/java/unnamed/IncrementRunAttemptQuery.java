/*
 * SQL update adding one to run_attempt_count of the workspec row whose id is bound to the
 * placeholder.
 */
package unnamed;

public final class IncrementRunAttemptQuery extends Bq2 {
   public IncrementRunAttemptQuery(md2 database) {
      super(database);
   }

   @Override
   public final String Z() {
      return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
   }
}
