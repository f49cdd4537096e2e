/*
 * Provides a standalone menu item that keeps every attribute in its own public fields and answers
 * the MenuItem and ExtendedMenuItem queries from them, with fixed answers for id, group, order and
 * sub-menu. Setters store a value and return this so calls can be chained, and checkable, checked,
 * enabled and visible share one bit field. The icon setters and both tint setters go through
 * applyIconTint, so a tint takes effect whichever is set first. Setting a title or an icon by
 * resource id reads through the context field, which must be assigned beforehand. Attaching an
 * action view, an action provider, an expand listener or a sub-menu throws
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class ActionMenuItem implements ExtendedMenuItem {

    public char alphabeticShortcut;

    public CharSequence title;

    public CharSequence titleCondensed;

    public int numericModifiers;

    public char numericShortcut;

    public Intent intent;

    public int alphabeticModifiers;

    public Drawable icon;

    public Context context;

    public CharSequence contentDescription;

    public CharSequence tooltipText;

    public ColorStateList iconTintList;

    public PorterDuff.Mode iconTintMode;

    /**
     * Records that setIconTintList was called, so a tint list deliberately set to null is still
     * passed on to DrawableTinting.setTintList rather than being treated as no tint.
     */
    public boolean hasIconTint;

    public boolean hasIconTintMode;

    /**
     * Bit field: 1 is checkable, 2 is checked, 8 is hidden and 16 is enabled. Because visibility
     * is stored inverted, the default of 0 means visible, unchecked, not checkable and not
     * enabled.
     */
    public int flags;

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    /**
     * Always reports android.R.id.home, so checks against that id match this item.
     */
    @Override
    public int getItemId() {
        return android.R.id.home;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title was set; if both are null the
        // result is null.
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return (flags & 1) != 0;
    }

    @Override
    public boolean isChecked() {
        return (flags & 2) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    @Override
    public boolean isVisible() {
        return (flags & 8) == 0;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Stored in lower case, so setAlphabeticShortcut('Q') and setAlphabeticShortcut('q') give
        // the same shortcut; the numeric shortcut is kept exactly as given.
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // -2 has every bit except 1 set, so only the checkable bit changes: flags 18 with
        // checkable false stays 18 & -2 = 18, and with true becomes 19.
        flags = (flags & -2) | (checkable ? 1 : 0);
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & -3) | (checked ? 2 : 0);
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public ExtendedMenuItem withContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // -17 clears bit 16 alone: flags 11 (checkable, checked, hidden) with enabled true becomes
        // 27.
        flags = (flags & -17) | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        // Re-applies any tint that is already set to the new drawable, so the tint may be
        // configured before or after the icon.
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList iconTintList) {
        this.iconTintList = iconTintList;
        this.hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode iconTintMode) {
        this.iconTintMode = iconTintMode;
        this.hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char c) {
        numericShortcut = c;
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        // The listener is not stored; only this is returned so chained calls keep working.
        return this;
    }

    @Override
    public MenuItem setShortcut(char numeric, char alphabetic) {
        numericShortcut = numeric;
        alphabeticShortcut = Character.toLowerCase(alphabetic);
        return this;
    }

    @Override
    public void setShowAsAction(int actionEnum) {

    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Visibility is stored inverted: true clears bit 8 and false sets it, so flags 16 becomes
        // 24 when the item is hidden.
        flags = (flags & -9) | (visible ? 0 : 8);
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        // KeyEvent.normalizeMetaState adds the generic modifier bit when only a left or right
        // variant is given, so a left-Shift mask compares equal to a plain Shift mask.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // The string is resolved once, through context.getResources(), so context must be set
        // first; the stored title does not follow later resource changes.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public ExtendedMenuItem withTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public MenuItem setIcon(int iconResId) {
        // ColorStateListLoader.loadDrawable reads through context, which must already be set; the
        // loaded drawable is then tinted like an icon that was set directly.
        icon = ColorStateListLoader.loadDrawable(context, iconResId);
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar,
                                      char alphaChar,
                                      int numericModifiers,
                                      int alphaModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public ExtendedMenuItem setSubMenu(SubMenuModel subMenu) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        // Returns null even though setActionView throws, so callers see no action view instead of
        // an error.
        return null;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public SubMenuModel getSubMenuBuilder() {
        return null;
    }

    /**
     * Acts only when there is an icon and at least one tint setter has been called; otherwise the
     * drawable is left as it is.
     */
    public void applyIconTint() {
        if (icon != null
                && (hasIconTint || hasIconTintMode)) {
            icon = DrawableTinting.wrap(icon);
            // mutate() gives the drawable its own state, so tinting it does not change other
            // drawables that share state loaded from the same resource.
            icon = icon.mutate();

            if (hasIconTint) {
                // Each tint part is applied only if its own setter was called, so setting only a
                // mode never passes a tint list along.
                DrawableTinting.setTintList(icon, iconTintList);
            }

            if (hasIconTintMode) {
                DrawableTinting.setTintMode(icon, iconTintMode);
            }
        }
    }
}
