package unnamed;

import com.google.android.material.search.SearchBar;

public final class SearchBarUtils {
  /** Sets the handwriting offsets on the SearchBar. */
  public static void setHandwritingOffsets(
      SearchBar searchBar, float leftOffset, float rightOffset) {
    // Only left and right get an offset; top and bottom stay zero.
    searchBar.setHandwritingBoundsOffsets(leftOffset, 0, rightOffset, 0);
  }
}
