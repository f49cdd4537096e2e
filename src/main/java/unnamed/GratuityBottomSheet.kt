package unnamed

import android.text.InputFilter
import android.view.ViewGroup
import com.ixratia.uilib.components.EditTextCell
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.uilib2.components.BigButton
import com.ixratia.wheely.R
import java.text.DecimalFormatSymbols

/**
 * The custom tip's sheet (Action4.Gratuity, opened by UiAction.ShowGratuity from the rate sheet's tips menu): the amount
 * typed in the sheet's currency, and a confirm that GratuityLimitHandler checks against the limit.
 * Names joined to the build: GratuityMiddleware is GratuityLimitHandler (the same three arguments), its GratuityDataSource
 * is MeasureResolver (ValueFactory, SwitchLambda5 case 2), GratuitySettings is PriceFormatter; the store is StateBinder's,
 * params.code is the sheet state's currency; the confirm sends Action5.ConfirmAction (ClickDispatcher2 case 4), the field's
 * edits Action5.NewAmount (ModuleLambda case 10) over the amount as text (MultiFunction1 case 8); ViewHelpers.installTextWatcher
 * (run on resume once the field has drawn; ClickHandler2 runs it on a tap on a cell) is ViewHelpers.installTouchListener, the
 * build's focus-and-keyboard helper (a guess from those callers).
 */
class GratuityBottomSheet(container: ViewGroup) :
    InflatedViewHolder(container, R.layout.bottomsheet_gratuity),
    StateBinder {

    private val amountField: EditTextCell
    private val confirmButton: BigButton

    override val state: AppState
        get() = store.state

    init {
        amountField = rootView.findViewById(R.id.gratuity_amount)
        val currencyText: WheelyTextView = rootView.findViewById(R.id.lead_currency_text)
        confirmButton = rootView.findViewById(R.id.confirm_button)

        val middleware = GratuityLimitHandler(ValueFactory(), PriceFormatter(), context.resources)
        val appStore = store

        // Keeps the middleware registered with the store while the view is resumed.
        callbacks.add(object : BaseViewHolder.LifecycleCallbacks {
            // Starts as a no-op, so a pause before any resume releases nothing.
            var release: () -> Unit = {}

            override fun onDestroy() {}

            override fun onPause2() {
                release()
            }

            override fun onResume2() {
                middleware.attach(appStore)
                appStore.middlewares.add(Action5::class to middleware)
                // Undoes the resume steps in reverse order: the entry comes out of the store's
                // middlewares before the middleware is detached.
                release = {
                    appStore.middlewares.remove(Action5::class to middleware)
                    middleware.detach()
                }
            }
        })

        val locale = LocaleUtils.current()
        val symbols = DecimalFormatSymbols.getInstance()
        // Replaces the default-locale currency symbol with the one for the sheet's currency, and that
        // symbol becomes the currency label.
        val currency = state.getOrderSubState2()?.currency.orEmpty()
        CommonHelpers2.applyCurrencySymbol(symbols, currency, locale)
        currencyText.text = symbols.currencySymbol

        // Input is capped at 18 characters.
        amountField.editText.filters = arrayOf(InputFilter.LengthFilter(18))

        confirmButton.title = context.getString(R.string.global_action_confirm)
        confirmButton.setOnClickListener { dispatchAction(Action5.ConfirmAction) }

        @Suppress("UNCHECKED_CAST")
        val amountText = MultiFunction1(8) as (AppState) -> String
        // A null amount in the state shows as empty text.
        @Suppress("UNCHECKED_CAST")
        ReduxStoreHolder.StoreDefaults.bindEditText(
            amountText,
            ModuleLambda(10) as (String) -> Action,
            this,
            this,
            amountField.editText
        )

        // Confirm is enabled only when the amount is neither null nor empty.
        bindState(this, amountText) { amount ->
            confirmButton.isEnabled = amount.isNotEmpty()
        }
    }

    override fun onResume2() {
        super.onResume2()
        val editText = amountField.editText
        // Runs on every resume; once the field has drawn it takes focus and the keyboard.
        DrawOnceListener.install(editText) { ViewHelpers.installTouchListener(editText) }
    }

    override fun onPause2() {
        amountField.editText.hideKeyboard()
        super.onPause2()
    }
}
