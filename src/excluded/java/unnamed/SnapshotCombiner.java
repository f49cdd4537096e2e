/*
 * Holding the lock on the state, merges the state's current attributes with the given partial
 * ones. It packs them with lastUpdate, status and lastSeen into a CombinedSnapshot and then calls
 * flush. When the state has no attributes, the result is null and the state is left untouched.
 */
package unnamed;

import java.util.function.BiFunction;

public final class SnapshotCombiner implements BiFunction {
   @Override
   public final Object apply(Object valueState, Object partialValues) {
      ValueState state = (ValueState) valueState;
      AttributeMap attributes = (AttributeMap) partialValues;
      CombinedSnapshot result;

      synchronized(state) {
         AttributeMap currentAttributes = state.attributes;

         if (currentAttributes == null) {
            result = null;
         } else {
            AttributeMap mergedAttributes = ValueState.mergeAttributes(currentAttributes, attributes);
            long startTime = state.lastUpdate;
            FlagHolder flagHolder = state.status;
            long endTime = state.lastSeen;
            result = new CombinedSnapshot(mergedAttributes, startTime, flagHolder, endTime);
            // Called after all the fields have been read, under the same lock, so the snapshot
            // holds the values from before flush.
            state.flush();
         }
      }

      return result;
   }
}
