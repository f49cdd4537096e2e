/*
 * Wraps an AppCompatDelegate so that the host sees a single delegate that forwards every call and
 * property read to the wrapped one. It adds two behaviours to the forwarding. attachBaseContext2
 * runs the base implementation, passes its result through the wrapped delegate, and then makes an
 * SDK attribution context from that for variant. In the lifecycle, onCreate puts this wrapper in
 * AppCompatDelegate's active-delegate registry in place of the wrapped delegate, but only after
 * the wrapped delegate's own onCreate has run. onDestroy removes the wrapper only after the
 * wrapped delegate's onDestroy has run.
 */
package androidx.appcompat.app

// In appcompat's own package: AppCompatDelegate's constructor and its active-delegate registry
// (addActiveDelegate, removeActivityDelegate) are package-private.

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.AttributeSet
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar

import unnamed.Sdk
import unnamed.createSdkAttributionContext

/**
 * Forwards every call to the wrapped [AppCompatDelegate] and wraps the base context
 * for [Sdk.BRAINTREE].
 */
class AppCompatDelegateWrapper(private val delegate: AppCompatDelegate) : AppCompatDelegate() {

    /**
     * Fixed for every instance; read only in attachBaseContext2.
     */
    private val variant = Sdk.BRAINTREE

    override fun attachBaseContext2(base: Context): Context {
        // super runs first, and its result is the context the wrapped delegate receives.
        val context = super.attachBaseContext2(base)
        // The attribution context is made last, from whatever context the wrapped delegate
        // returns, so it sits outside any wrapping the delegate adds.
        return delegate.attachBaseContext2(context).createSdkAttributionContext(variant)
    }

    /**
     * The type parameter T is passed through; the wrapped delegate decides which view is returned
     * and its type.
     */
    override fun <T : View?> findViewById(v0: Int): T? {
        return delegate.findViewById(v0)
    }

    /**
     * Property reads like this one go to the wrapped delegate's getter on each call, so they
     * reflect that delegate's current state rather than a copy.
     */
    override fun getContextForDelegate(): Context? {
        return delegate.contextForDelegate
    }

    override fun getDrawerToggleDelegate(): ActionBarDrawerToggle.Delegate? {
        return delegate.drawerToggleDelegate
    }

    override fun getLocalNightMode(): Int {
        return delegate.localNightMode
    }

    override fun getMenuInflater(): MenuInflater {
        return delegate.menuInflater
    }

    override fun getSupportActionBar(): ActionBar? {
        return delegate.supportActionBar
    }

    override fun installViewFactory() {
        delegate.installViewFactory()
    }

    override fun invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu()
    }

    /**
     * Only the wrapped delegate sees the new configuration; the attribution from
     * attachBaseContext2 is not applied again here.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        delegate.onConfigurationChanged(newConfig)
    }

    /**
     * The wrapped delegate handles onCreate before the static calls below are made.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        delegate.onCreate(savedInstanceState)
        // Registers this wrapper as the active delegate in place of the wrapped one.
        removeActivityDelegate(delegate)
        // Only this wrapper is added; if onCreate were skipped, the wrapper would never be
        // registered while onDestroy would still try to remove it.
        addActiveDelegate(this)
    }

    override fun onDestroy() {
        delegate.onDestroy()
        // Here this wrapper is removed, while onCreate removes the wrapped delegate. Both calls hold
        // the lock on the active delegates.
        removeActivityDelegate(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        delegate.onPostCreate(savedInstanceState)
    }

    override fun onPostResume() {
        delegate.onPostResume()
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        delegate.onSaveInstanceState(outState)
    }

    override fun onStart() {
        delegate.onStart()
    }

    override fun onStop() {
        delegate.onStop()
    }

    /**
     * The wrapped delegate's answer is returned as is, so a feature it refuses is refused here
     * too.
     */
    override fun requestWindowFeature(featureId: Int): Boolean {
        return delegate.requestWindowFeature(featureId)
    }

    override fun hasWindowFeature(featureId: Int): Boolean {
        return delegate.hasWindowFeature(featureId)
    }

    override fun setContentView(resId: Int) {
        delegate.setContentView(resId)
    }

    override fun setContentView(view: View?) {
        delegate.setContentView(view)
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        delegate.setContentView(view, params)
    }

    /**
     * Night-mode work happens only in the wrapped delegate, and its result is returned unchanged.
     */
    override fun applyDayNight(): Boolean {
        return delegate.applyDayNight()
    }

    override fun setSupportActionBar(toolbar: Toolbar?) {
        delegate.setSupportActionBar(toolbar)
    }

    override fun setTheme(themeId: Int) {
        delegate.setTheme(themeId)
    }

    override fun setTitle(title: CharSequence?) {
        delegate.setTitle(title)
    }

    override fun startSupportActionMode(callback: ActionMode.Callback): ActionMode? {
        return delegate.startSupportActionMode(callback)
    }

    override fun addContentView(view: View?, params: ViewGroup.LayoutParams?) {
        delegate.addContentView(view, params)
    }

    override fun createView(parent: View?, name: String?, context: Context, attrs: AttributeSet): View? {
        return delegate.createView(parent, name, context, attrs)
    }

    override fun setHandleNativeActionModesEnabled(enabled: Boolean) {
        delegate.setHandleNativeActionModesEnabled(enabled)
    }

    override fun isHandleNativeActionModesEnabled(): Boolean {
        return delegate.isHandleNativeActionModesEnabled
    }

    /**
     * The mode is stored only in the wrapped delegate; getLocalNightMode reads it back from there.
     */
    override fun setLocalNightMode(mode: Int) {
        delegate.setLocalNightMode(mode)
    }
}
