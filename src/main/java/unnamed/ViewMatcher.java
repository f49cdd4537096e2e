/*
 * Declares a single test on an Android View, together with an abstract ViewType and empty
 * subclasses of it that carry no state or behavior.
 */
package unnamed;

import android.view.View;

public interface ViewMatcher {
    boolean matches(View view);

    final class Header extends ViewType {
    }
    final class Footer extends ViewType {
    }
    final class Divider extends ViewType {
    }
    final class Image2 extends ViewType {
    }
    final class Text2 extends ViewType {
    }
    final class Empty extends ViewType {
    }
    final class Loading extends ViewType {
    }
    abstract class ViewType {
    }
}
