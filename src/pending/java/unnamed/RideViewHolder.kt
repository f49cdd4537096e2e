/*
 * Declares read-only properties for a root view, a container, an image view, a text element, a
 * title-settable marker and four ViewSlot values, with no methods.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ixratia.uilib2.particles.Text

public interface RideViewHolder {
    public abstract val rootView: View
    public abstract val header: ViewSlot
    public abstract val footer: ViewSlot
    public abstract val subtitle: ViewSlot
    public abstract val icon: ImageView
    public abstract val action: ViewSlot
    public abstract val container: ViewGroup
    public abstract val marker: TitleSettable
    public abstract val text: Text
}
