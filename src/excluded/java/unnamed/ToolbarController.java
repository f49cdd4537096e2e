/*
 * Abstracts a toolbar's window hooks, menu setup with a presenter listener, overflow-menu control,
 * navigation icon and expanded action view handling behind one interface.
 */
package unnamed;

import android.view.Window;

public interface ToolbarController {
    void setWindowCallback(Window.Callback cb);

    void setWindowTitle(CharSequence title);

    void initMenu(androidx.appcompat.view.menu.coM9 menu, androidx.appcompat.view.menu.cOm4.cON listener);

    boolean canShowOverflowMenu();

    boolean isOverflowMenuShowing();

    boolean showOverflowMenu();

    boolean hideOverflowMenu();

    void setNavigationIcon(int resId);

    void dismissPopupMenus();

    boolean hasExpandedActionView();

    void collapse();
}
