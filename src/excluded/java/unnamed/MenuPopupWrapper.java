/*
 * Wraps a popup list window so menu callbacks reach popupView: both callback methods forward to it
 * when it is set and do nothing when it is null. The list view it creates reports hover changes
 * back to this wrapper, so pointer movement flows from HoverListView through the wrapper to
 * popupView. HoverListView also maps the horizontal arrow keys to opening a submenu or closing the
 * current one, and two small static helpers call PopupWindow's transition and touch-modal setters.
 */
package unnamed;

import android.content.Context;
import android.transition.Transition;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.COM4;
import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.cOm6;
import androidx.appcompat.view.menu.coM9;
import androidx.appcompat.view.menu.com9$lPt7;

public final class MenuPopupWrapper extends PopupListWindow implements MenuCallback {
    public com9$lPt7 popupView;

    @Override
    public final void onMenuClick(coM9 menu, COM4 menuItem) {
        MenuCallback movingMenuPresenter = this.popupView;
        if (movingMenuPresenter != null) {
            movingMenuPresenter.onMenuClick(menu, menuItem);
        }
    }

    @Override
    public final void onMenuChanged(coM9 menu, COM4 menuItem) {
        MenuCallback movingMenuPresenter = this.popupView;
        if (movingMenuPresenter != null) {
            movingMenuPresenter.onMenuChanged(menu, menuItem);
        }
    }

    @Override
    public final PopupListView createListView(Context context, boolean gapBasedLayout) {
        // Registering this wrapper as hover listener is what links list hover events to popupView.
        HoverListView mListView = new HoverListView(context, gapBasedLayout);
        mListView.setHoverListener(this);
        return mListView;
    }

    public static final class HoverListView extends PopupListView {
        public MenuCallback hoverListener;
        /**
         * The item under the pointer at the last hover event, or null; compared on each event so
         * callbacks fire only on a change.
         */
        public COM4 hoveredItem;
        public final int closeKeyCode;
        public final int openKeyCode;

        public HoverListView(Context context, boolean baseWheelScroller) {
            super(context, baseWheelScroller);
            // Left and right arrow keys swap roles in right-to-left layouts
            if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
                this.openKeyCode = 21;
                this.closeKeyCode = 22;
            } else {
                this.openKeyCode = 22;
                this.closeKeyCode = 21;
            }
        }

        @Override
        public final boolean onHoverEvent(MotionEvent event) {
            if (this.hoverListener != null) {
                // Header rows shift positions, so the header count is kept to map list positions
                // onto the wrapped menu adapter.
                ListAdapter androidWxListAdapter = getAdapter();
                int headersCount = 0;
                cOm6 androidWxListAdapter2 = null;
                if (androidWxListAdapter instanceof HeaderViewListAdapter) {
                    HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) androidWxListAdapter;
                    int headersCount2 = headerViewListAdapter.getHeadersCount();
                    androidWxListAdapter2 = (cOm6) headerViewListAdapter.getWrappedAdapter();
                    headersCount = headersCount2;
                } else {
                    androidWxListAdapter2 = (cOm6) androidWxListAdapter;
                }
                COM4 item = null;
                // Action 10 is a hover exit, which leaves item null so the old item is released.
                if (event.getAction() != 10) {
                    int position = pointToPosition((int) event.getX(), (int) event.getY());
                    if (position != -1) {
                        // Example: with one header, list position 3 maps to adapter item 2;
                        // positions outside 0 to count minus one give no item.
                        int itemPosition = position - headersCount;
                        if (itemPosition >= 0 && itemPosition < androidWxListAdapter2.getCount()) {
                            item = androidWxListAdapter2.getItem(itemPosition);
                        }
                    }
                }
                COM4 menuItem = this.hoveredItem;
                // On a change the old item is reported through onMenuChanged first, then the new
                // one through onMenuClick, so the listener sees the old item before the new one.
                if (menuItem != item) {
                    coM9 menu = androidWxListAdapter2.C;
                    if (menuItem != null) {
                        this.hoverListener.onMenuChanged(menu, menuItem);
                    }
                    this.hoveredItem = item;
                    if (item != null) {
                        this.hoverListener.onMenuClick(menu, item);
                    }
                }
            }
            // The superclass still handles every hover event, whether or not a listener is set.
            return super.onHoverEvent(event);
        }

        @Override
        public final boolean onKeyDown(int menu, KeyEvent menuItem) {
            ListMenuItemView selectedView = (ListMenuItemView) getSelectedView();
            cOm6 androidWxListAdapter = null;
            // The open key is consumed whenever a view is selected, but only an enabled item with
            // a submenu is clicked.
            if (selectedView != null && menu == this.openKeyCode) {
                if (selectedView.isEnabled() && selectedView.getItemData().hasSubMenu()) {
                    performItemClick(selectedView, getSelectedItemPosition(), getSelectedItemId());
                }
                return true;
            } else if (selectedView == null || menu != this.closeKeyCode) {
                // Any other key, or either key with nothing selected, goes to the default
                // handling.
                return super.onKeyDown(menu, menuItem);
            } else {
                // The close key clears the list selection and then calls Z(false) on the wrapped
                // adapter's C, again consuming the key.
                setSelection(-1);
                ListAdapter adapter = getAdapter();
                if (adapter instanceof HeaderViewListAdapter) {
                    androidWxListAdapter = (cOm6) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
                } else {
                    androidWxListAdapter = (cOm6) adapter;
                }
                androidWxListAdapter.C.Z(false);
                return true;
            }
        }

        public void setHoverListener(MenuCallback movingMenuPresenter) {
            this.hoverListener = movingMenuPresenter;
        }
    }

    public MenuPopupWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static final class PopupTransitionApi {
        /**
         * Static wrappers that set the enter and exit transitions on the given window.
         */
        public static void setEnterTransition(PopupWindow popupWindow, Transition enterTransition) {
            popupWindow.setEnterTransition(enterTransition);
        }

        public static void setExitTransition(PopupWindow popupWindow, Transition exitTransition) {
            popupWindow.setExitTransition(exitTransition);
        }
    }

    public static final class PopupTouchModalApi {
        public static void setTouchModal(PopupWindow popupWindow, boolean touchModal) {
            popupWindow.setTouchModal(touchModal);
        }
    }
}
