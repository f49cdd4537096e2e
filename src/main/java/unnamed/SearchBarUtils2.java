/*
 * View helpers for Material toolbars: a comparator that orders views by their top edge, a lookup
 * of the search bar's navigation button by its icon, and a collector of child text views whose
 * text equals a given value. Only direct children are searched.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.search.SearchBar;

import java.util.ArrayList;
import java.util.Comparator;

public final class SearchBarUtils2 {
    public static final Comparator<View> BY_TOP_COMPARATOR = new Comparator<View>() {
        @Override // java.util.Comparator
        public int compare(View view, View view2) {
            // Negative when the first view sits higher; tops of 10 and 40 give -30.
            return view.getTop() - view2.getTop();
        }
    };

    public static ImageButton findNavigationButton(SearchBar searchBar) {
        // With no icon there is no button to match, so null comes back at once.
        Drawable navigationIcon = searchBar.getNavigationIcon();
        if (navigationIcon == null) {
            return null;
        }
        for (int i = 0; i < searchBar.getChildCount(); i++) {
            View childAt = searchBar.getChildAt(i);
            if (childAt instanceof ImageButton) {
                ImageButton imageButton = (ImageButton) childAt;
                // Compares by identity, so the button must hold the same drawable instance the
                // search bar reports.
                if (imageButton.getDrawable() == navigationIcon) {
                    return imageButton;
                }
            }
        }
        return null;
    }

    public static ArrayList findTextViews(MaterialToolbar materialToolbar, CharSequence charSequence) {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < materialToolbar.getChildCount(); i++) {
            View childAt = materialToolbar.getChildAt(i);
            if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                // TextUtils.equals compares contents and treats two nulls as equal; when nothing
                // matches, the list is empty rather than null.
                if (TextUtils.equals(textView.getText(), charSequence)) {
                    arrayList.add(textView);
                }
            }
        }
        return arrayList;
    }
}
