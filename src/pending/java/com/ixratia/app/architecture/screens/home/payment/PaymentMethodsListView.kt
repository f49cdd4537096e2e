// Why it waits: no job reaches it. Nothing in the build or in src/pending constructs a PaymentMethodsListView and no
// layout names it (the payment lists in the build are the RecyclerView sheets SelectPaymentMethodSheet and
// ActiveRidePaymentMethodSheet, with PaymentMethodItem rows). To compile it also needs names in no file: the
// listener types ItemAction and VoidResult (with the generic Action<VoidResult>), Extensions.inflateItem,
// PaymentMethodExtensions (prepareForDisplay, displayName), ListUtils.appended, ColorUtils.colorOf, and the
// PaymentMethod cases CorporateAccount and Basic (the build's PaymentMethod has Card, Invoice, the wallets, Unknown,
// GuestJourney; Card has no isPersonal).
package com.ixratia.app.architecture.screens.home.payment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ixratia.app.ui.widget.PaymentMethodIconView
import com.ixratia.wheely.R

import java.util.Locale

import unnamed.Action
import unnamed.ColorUtils
import unnamed.Extensions
import unnamed.ItemAction
import unnamed.ListUtils
import unnamed.PaymentMethod
import unnamed.PaymentMethodExtensions
import unnamed.PriceFormatter
import unnamed.VisibilityUtils
import unnamed.VoidResult

/**
 * Vertical list of payment method rows plus an add-card row, rebuilt whole on each
 * setPaymentMethods call; clicks go out through three nullable callbacks, which do nothing while
 * unset.
 */
class PaymentMethodsListView(
  context: Context,
  attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

  init {
    orientation = VERTICAL
  }

  var onAddCardClick: Action<VoidResult>? = null

  /**
   * Called from a card row's context-menu delete item with that row's payment method.
   */
  var onCardDeleteClick: ItemAction<PaymentMethod, VoidResult>? = null

  /**
   * Called on tap of card and corporate account rows; basic rows set no click listener.
   */
  var onPaymentMethodClick: ItemAction<PaymentMethod, VoidResult>? = null

  fun setPaymentMethods(paymentMethods: List<PaymentMethod>, checkedId: String?) {
    // Clears old rows first, so repeated calls replace the list instead of appending to it.
    removeAllViews()

    // Rows follow the order that prepareForDisplay returns; one row layout is inflated per method
    // and filled by its case.
    val addedPaymentMethods = PaymentMethodExtensions.prepareForDisplay(paymentMethods).map { paymentMethod ->
      Extensions.inflateItem(this, R.layout.item_payment_payment_method).apply {

        val nameTextView = findViewById<TextView>(R.id.item_payment_payment_method_name)
        val checkIcon = findViewById<View>(R.id.item_payment_check_icon)
        // The check mark shows only on the row whose id equals checkedId.
        checkIcon.setVisibility(VisibilityUtils.visibilityOf(paymentMethod.id == checkedId))
        nameTextView.text = PaymentMethodExtensions.displayName(paymentMethod, this@PaymentMethodsListView.context)

        when (paymentMethod) {
          is PaymentMethod.Card -> {

            findViewById<TextView>(R.id.item_payment_payment_method_balance).visibility = View.GONE

            val ownershipTypeTextView = findViewById<TextView>(R.id.item_payment_payment_method_ownership_type)

            // Personal cards show no ownership label; any other card is labelled corporate.
            if (paymentMethod.isPersonal) {
              ownershipTypeTextView.visibility = View.GONE
            } else {
              ownershipTypeTextView.visibility = View.VISIBLE
              ownershipTypeTextView.setText(R.string.card_details_type_corporate)
            }

            bindPaymentIcon(this, paymentMethod)
            setIconVisible(this, show = true)

            // The delete item is added each time the menu is created; its click returns true to
            // mark the event handled.
            this.setOnCreateContextMenuListener { contextMenu, _, _ ->
              val deleteMenuItem = contextMenu.add(0, 0, 0, R.string.payment_card_item_delete)
              deleteMenuItem.setOnMenuItemClickListener {
                this@PaymentMethodsListView.onCardDeleteClick?.invoke(paymentMethod)
                return@setOnMenuItemClickListener true
              }
            }
            // Long press opens that context menu, and its result becomes the long-click result.
            this.setOnLongClickListener {
              this.showContextMenu()
            }
            VisibilityUtils.setClickListener(this) {
              this@PaymentMethodsListView.onPaymentMethodClick?.invoke(paymentMethod)
            }

          }
          is PaymentMethod.CorporateAccount -> {

            findViewById<TextView>(R.id.item_payment_payment_method_ownership_type).visibility = View.GONE

            bindPaymentIcon(this, paymentMethod)
            val balanceText = findViewById<TextView>(R.id.item_payment_payment_method_balance)

            VisibilityUtils.setClickListener(this) {
              this@PaymentMethodsListView.onPaymentMethodClick?.invoke(paymentMethod)
            }

            // With no balance, the balance text and info icon are both hidden; otherwise both are
            // shown.
            val balance = paymentMethod.balance
            if (balance != null) {

              val balanceStr = balance.let {
                // Formatted in the device's default locale with the balance's currency code.
                PriceFormatter.format(Locale.getDefault(), it.value, it.currency_code, true)
              }

              balanceText.text = context.getString(R.string.corporate_account_details_balance_short, balanceStr)

              // Only a positive balance is grey; zero or negative is red, e.g. 12.5 grey, 0.0 red,
              // -3.0 red.
              val balanceTextColor = if (balance.value > 0.0) R.color.grey_500 else R.color.red
              balanceText.setTextColor(ColorUtils.colorOf(balanceText.context, balanceTextColor))
              balanceText.visibility = View.VISIBLE
              setIconVisible(this, show = true)
            }
            else {
              balanceText.visibility = View.GONE
              setIconVisible(this, show = false)
            }

          }
          is PaymentMethod.Basic -> {
            // Basic rows hide both labels and the info icon and get only their icon bound.
            findViewById<TextView>(R.id.item_payment_payment_method_ownership_type).visibility = View.GONE
            findViewById<TextView>(R.id.item_payment_payment_method_balance).visibility = View.GONE
            setIconVisible(this, show = false)
            bindPaymentIcon(this, paymentMethod)
          }
        }
      }
    }

    // The add-card row is built after the method rows and passed to ListUtils.appended with them;
    // every view is then added in that list's order.
    val addNewCardView = Extensions.inflateItem(this, R.layout.item_payment_add_card).apply {
      VisibilityUtils.setClickListener(findViewById(R.id.item_payment_add_card)) {
        this@PaymentMethodsListView.onAddCardClick?.invoke()
      }
    }

    val allViews = ListUtils.appended(addedPaymentMethods, addNewCardView)
    for (view in allViews) {
      addView(view)
    }
  }

  /**
   * Looks up the icon view by id inside the given row, so the row must come from the payment
   * method item layout.
   */
  fun bindPaymentIcon(view: View, paymentMethod: PaymentMethod) {
    view.findViewById<PaymentMethodIconView>(R.id.item_payment_payment_method_icon).bind(paymentMethod)
  }

  /**
   * Sets the info icon's visibility from show through VisibilityUtils.visibilityOf, the same
   * helper that drives the check mark.
   */
  fun setIconVisible(view: View, show: Boolean) {
    view.findViewById<View>(R.id.item_payment_payment_method_i_icon).visibility = VisibilityUtils.visibilityOf(show)
  }

}
