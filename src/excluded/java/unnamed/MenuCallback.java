/*
 * Declares two callbacks, each handed a coM9 and a COM4.
 */
package unnamed;

import androidx.appcompat.view.menu.COM4;
import androidx.appcompat.view.menu.coM9;

public interface MenuCallback {
    void onMenuChanged(coM9 menu, COM4 item);

    void onMenuClick(coM9 menu, COM4 item);
}
