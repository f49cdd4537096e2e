/*
 * Shared base for popup menus: it sizes a list to its widest item, detects visible icons and
 * forwards list clicks to the menu behind the adapter. Subclasses supply anchor, gravity, offsets,
 * title, icon and dismissal handling through the abstract setters and addMenu. Both item callbacks
 * always return false, and the context/menu callback does nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase
  implements ShowableMenu, androidx.appcompat.view.menu.cOm4, AdapterView.OnItemClickListener
{
  public Rect epicenterBounds;
  
  /**
   * Measures every item with unspecified size specs and returns the widest measured width, or
   * returns maxAllowedWidth as soon as any item reaches it; an empty adapter gives 0. Example:
   * widths 120 and 300 with a cap of 250 return 250 at the second item.
   */
  public static int measureContentWidth(ListAdapter adapter, Context context, int maxAllowedWidth)
  {
    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
    int count = adapter.getCount();
    int maxWidth = 0;
    int itemType = 0;
    FrameLayout parent = null;
    View itemView = null;
    int position = 0;
    while (position < count)
    {
      int positionType = adapter.getItemViewType(position);
      // views of another type cannot be reused
      if (positionType != itemType)
      {
        itemView = null;
        itemType = positionType;
      }
      // One FrameLayout is created lazily and reused as the parent for every getView call, so none
      // is made for an empty adapter.
      if (parent == null) {
        parent = new FrameLayout(context);
      }
      itemView = adapter.getView(position, itemView, parent);
      itemView.measure(widthMeasureSpec, heightMeasureSpec);
      int itemWidth = itemView.getMeasuredWidth();
      if (itemWidth >= maxAllowedWidth) {
        return maxAllowedWidth;
      }
      if (itemWidth > maxWidth) {
        maxWidth = itemWidth;
      }
      position += 1;
    }
    return maxWidth;
  }
  
  /**
   * Returns true at the first item that is both visible and has an icon, and false when no item
   * does, including when B has size 0.
   */
  public static boolean hasVisibleIcon(androidx.appcompat.view.menu.coM9 menu)
  {
    int size = menu.B.size();
    int i = 0;
    while (i < size)
    {
      MenuItem item = menu.getItem(i);
      if ((item.isVisible()) && (item.getIcon() != null)) {
        return true;
      }
      i += 1;
    }
    return false;
  }
  
  @Override
  public final boolean B(androidx.appcompat.view.menu.COM4 item)
  {
    return false;
  }
  
  @Override
  public final void a(Context context, androidx.appcompat.view.menu.coM9 menu) {}
  
  public abstract void addMenu(androidx.appcompat.view.menu.coM9 menu);
  
  @Override
  public final boolean e(androidx.appcompat.view.menu.COM4 item)
  {
    return false;
  }
  
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // A list with headers or footers is wrapped in a HeaderViewListAdapter, so the menu adapter is
    // unwrapped from it. The item itself is still read from the outer adapter at the clicked
    // position. The flag passed on is 4 for a com9 instance and 0 otherwise.
    Adapter adapter = (ListAdapter)parent.getAdapter();
    androidx.appcompat.view.menu.cOm6 menuAdapter;
    if ((adapter instanceof HeaderViewListAdapter)) {
      menuAdapter = (androidx.appcompat.view.menu.cOm6)((HeaderViewListAdapter)adapter).getWrappedAdapter();
    } else {
      menuAdapter = (androidx.appcompat.view.menu.cOm6)adapter;
    }
    menuAdapter.C.k((MenuItem)adapter.getItem(position), this, !(this instanceof androidx.appcompat.view.menu.com9) ? 0 : 4);
  }
  
  public abstract void setAnchorView(View anchor);
  
  public abstract void setForceShowIcon(boolean forceShow);
  
  public abstract void setGravity(int gravity);
  
  public abstract void setHorizontalOffset(int offset);
  
  public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);
  
  public abstract void setShowTitle(boolean showTitle);
  
  public abstract void setVerticalOffset(int offset);
}
