// Why it waits: the custom tip's sheet (Action4.Gratuity, which UiAction.ShowGratuity opens) needs its middleware and
// the pieces it resolves, all in no file: GratuityMiddleware (with GratuityMiddlewareKey), GratuityDataSource,
// GratuitySettings, GratuityParams, the GratuityContent and ReduxView bases (ReduxView.sharedStore, ViewLifecycle),
// MathUtils2.applyCurrencySymbol and ViewHelpers.installTextWatcher; its builder ViewBinderFunction is pending. Nothing in
// the build sends UiAction.ShowGratuity: the rate sheet's tips menu sends ChangeSelectedTip with its CustomAmountItem,
// which RateStateReducer leaves; the first commit's sender, the pending RateJourneyComponent (its ChangeSelectedTip
// branch opens RateState.CustomAmount), waits on RateInteractor, DeferredFeedbackRepository, DelayedRunner,
// LifecycleAction, SurveyAction, openCatalog and RateState.CustomAmount (in no file), so the sheet would not be reached yet.
package unnamed

import android.content.res.Resources
import android.text.InputFilter
import android.view.ViewGroup
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import java.text.DecimalFormatSymbols
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.typeOf

class GratuityBottomSheet(container: ViewGroup, override val component: NetworkClient) :
    InflatedViewHolder(container, R.layout.bottomsheet_gratuity),
    GratuityContent,
    ReduxView {

    // Classes listed in genericClasses are looked up by their full type, all others by class.
    private val params: GratuityParams by ReadOnlyProperty<Any, GratuityParams> { _, _ ->
        val paramsClass = GratuityParams::class
        // The delegate keeps nothing, so every read of params resolves it from the component
        // again.
        component.resolve(
            if (paramsClass in DependencyKeys.genericClasses) DependencyKey.ByType(typeOf<GratuityParams>())
            else DependencyKey.ByClass(paramsClass)
        ).get() as GratuityParams
    }

    private val amountField: EditTextCell
    private val confirmButton: BigButton

    override val state: AppState
        get() = store.state as AppState

    init {
        amountField = rootView.findViewById(R.id.gratuity_amount)
        val currencyText: WheelyTextView = rootView.findViewById(R.id.lead_currency_text)
        confirmButton = rootView.findViewById(R.id.confirm_button)

        val dataSourceClass = GratuityDataSource::class
        val dataSource = component.resolve(
            if (dataSourceClass in DependencyKeys.genericClasses) DependencyKey.ByType(typeOf<GratuityDataSource>())
            else DependencyKey.ByClass(dataSourceClass)
        ).get() as GratuityDataSource
        val settingsClass = GratuitySettings::class
        val settings = component.resolve(
            if (settingsClass in DependencyKeys.genericClasses) DependencyKey.ByType(typeOf<GratuitySettings>())
            else DependencyKey.ByClass(settingsClass)
        ).get() as GratuitySettings
        val resourcesClass = Resources::class
        val resources = component.resolve(
            if (resourcesClass in DependencyKeys.genericClasses) DependencyKey.ByType(typeOf<Resources>())
            else DependencyKey.ByClass(resourcesClass)
        ).get() as Resources

        val middleware = GratuityMiddleware(dataSource, settings, resources)
        val appStore = ReduxView.sharedStore()

        // Keeps the middleware registered with the store while the view is resumed.
        lifecycle.addListener(object : ViewLifecycle.Listener {
            // Starts as a no-op, so a pause before any resume releases nothing.
            var release: () -> Unit = {}

            override fun onCreate() {}

            override fun onPause() {
                release()
            }

            override fun onResume() {
                middleware.attach(appStore)
                appStore.middlewares.add(MiddlewareEntry(GratuityMiddlewareKey::class, middleware))
                // Undoes the resume steps in reverse order: the entry comes out of the store's
                // middlewares before the middleware is detached. The removed entry is a new one
                // built from the same key and middleware.
                release = {
                    appStore.middlewares.remove(MiddlewareEntry(GratuityMiddlewareKey::class, middleware))
                    middleware.detach()
                }
            }
        })

        val locale = LocaleUtils.current()
        val symbols = DecimalFormatSymbols.getInstance()
        // Replaces the default-locale currency symbol with the one for params.code, and that
        // symbol becomes the currency label.
        MathUtils2.applyCurrencySymbol(symbols, params.code, locale)
        currencyText.text = symbols.currencySymbol

        // Input is capped at 18 characters.
        amountField.editText.filters = arrayOf(InputFilter.LengthFilter(18))

        confirmButton.title = context.getString(R.string.global_action_confirm)
        confirmButton.setOnClickListener { onDismiss() }

        // A null amount in the state shows as empty text.
        bindEditText(this, amountField.editText, { it.amount }) { amount -> amount.orEmpty() }

        // Confirm is enabled only when the amount is neither null nor empty.
        selectAndObserve(this, { it.amount }) { amount ->
            confirmButton.isEnabled = !amount.isNullOrEmpty()
        }
    }

    override fun onPause2() {
        ViewHelpers.hideKeyboard(amountField)
        super.onPause2()
    }

    override fun onResume2() {
        super.onResume2()
        val editText = amountField.editText
        // Runs on every resume; the text watcher is installed once the field has drawn.
        DrawOnceListener.install(editText) { ViewHelpers.installTextWatcher(editText) }
    }
}
