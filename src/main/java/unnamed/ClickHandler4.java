/*
 * Gives View.OnClickListener another type name and declares no members of its own.
 */
package unnamed;

import android.view.View;

public interface ClickHandler4 extends View.OnClickListener {}
