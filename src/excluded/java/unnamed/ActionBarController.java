/*
 * Declares what an action bar controller must offer: reading state such as overflow, collapse and
 * icon presence; changing menus, icons, title and visibility; setting the window callback; and
 * creating a visibility animator. It holds no behaviour, so each implementer decides how every
 * call acts.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

public interface ActionBarController {

    boolean canShowOverflow();

    boolean isOverflowMenuShowing();

    void dismissMenus();

    boolean hasExpandedActionView();

    /**
     * Binds a menu together with the callback that receives its events.
     */
    void initMenu(androidx.appcompat.view.menu.coM9 menu, androidx.appcompat.view.menu.cOm4.cON callback);

    boolean isCollapsed();

    boolean hasBackButton();

    void collapseMenus();

    boolean hasIcon();

    void collapseActionView();

    void setIconResource(int resId);

    void showMenuBar();

    void setVisibility(int visibility);

    int getDisplayOptions();

    Context getContext();

    CharSequence getTitle();

    ViewAnimatorHolder createAnimator(int visibility, long duration);

    void setBackIcon(int resId);

    int getIconResId();

    void hideMenuBar();

    void removeMenuItems();

    void setOverflowEnabled(boolean enabled);

    void setIcon(int resId);

    void setIcon(Drawable icon);

    void setWindowCallback(Window.Callback callback);

    void setWindowTitle(CharSequence title);
}
