/*
 * Sorts track entries in descending order: by C first, then by Z, then by L. Each key is used only
 * to break a tie in the one before it.
 */
package unnamed;

import java.util.Comparator;

public final class TrackComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      androidx.media3.ui.cOm6.com9 left = (androidx.media3.ui.cOm6.com9)first;
      androidx.media3.ui.cOm6.com9 right = (androidx.media3.ui.cOm6.com9)second;
      // Comparing right against left gives descending order, so an entry with C equal to 3 sorts
      // ahead of one with 1.
      int result = Integer.compare(right.C, left.C);
      if(result == 0) {
         result = right.Z.compareTo(left.Z);
         if(result == 0) {
            result = right.L.compareTo(left.L);
         }
      }

      return result;
   }
}
