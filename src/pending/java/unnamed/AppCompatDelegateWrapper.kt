package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.view.ActionMode
import androidx.appcompat.widget.Toolbar

/**
 * Forwards every call to the wrapped [AppCompatDelegate] and wraps the base context
 * for [ContextVariant.BRAINTREE].
 */
class AppCompatDelegateWrapper(private val delegate: AppCompatDelegate) : AppCompatDelegate() {

    /**
     * Fixed, so every wrapper instance uses the BRAINTREE variant.
     */
    private val variant = ContextVariant.BRAINTREE

    /**
     * The base context passes through the superclass, then the wrapped delegate, and the result is
     * wrapped for the variant.
     */
    override fun a(base: Context): Context {
        val context = super.a(base)
        return VariantContextFactory.createAttributionContext2(
            delegate.a(context),
            variant
        )
    }

    override fun <T : View> d(v0: Int): T? {
        return delegate.d(v0)
    }

    override fun f(): Context? {
        return delegate.f()
    }

    override fun h(): DrawerToggleDelegate {
        return delegate.h()
    }

    override fun i(): Int {
        return delegate.i()
    }

    override fun j(): MenuInflater {
        return delegate.j()
    }

    override fun k(): ActionBar? {
        return delegate.k()
    }

    override fun l() {
        delegate.l()
    }

    override fun m() {
        delegate.m()
    }

    override fun o(newConfig: Configuration) {
        delegate.o(newConfig)
    }

    /**
     * The wrapped delegate handles p before the static calls below are made.
     */
    override fun p(savedInstanceState: Bundle?) {
        delegate.p(savedInstanceState)
        // Registers this wrapper as the active delegate in place of the wrapped one.
        synchronized(AppCompatDelegate.d) {
            AppCompatDelegate.w(delegate)
        }
        AppCompatDelegate.Z(this)
    }

    override fun q() {
        delegate.q()
        // Here w is passed this wrapper, while p passes the wrapped delegate. Both calls hold the
        // lock on AppCompatDelegate.d.
        synchronized(AppCompatDelegate.d) {
            AppCompatDelegate.w(this)
        }
    }

    override fun r(savedInstanceState: Bundle?) {
        delegate.r(savedInstanceState)
    }

    override fun s() {
        delegate.s()
    }

    override fun t(outState: Bundle?) {
        delegate.t(outState)
    }

    override fun u() {
        delegate.u()
    }

    override fun v() {
        delegate.v()
    }

    override fun x(featureId: Int): Boolean {
        return delegate.x(featureId)
    }

    override fun y(resId: Int) {
        delegate.y(resId)
    }

    override fun z(view: View) {
        delegate.z(view)
    }

    override fun A(view: View, params: ViewGroup.LayoutParams) {
        delegate.A(view, params)
    }

    override fun F(): Boolean {
        return delegate.F()
    }

    override fun G(toolbar: Toolbar) {
        delegate.G(toolbar)
    }

    override fun H(themeId: Int) {
        delegate.H(themeId)
    }

    override fun I(title: CharSequence?) {
        delegate.I(title)
    }

    override fun J(callback: ActionMode.Callback): ActionMode? {
        return delegate.J(callback)
    }

    override fun L(view: View, params: ViewGroup.LayoutParams) {
        delegate.L(view, params)
    }
}
