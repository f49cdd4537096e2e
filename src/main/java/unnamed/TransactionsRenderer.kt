/*
 * Turns the ride's payment state into views inside the transactions layout. Loading shows a
 * progress cell, failure shows a failed cell with retry, and success shows one cell per payment.
 * On success, each payment is first mapped to a ShortTransactionViewModel with a title, a
 * dot-joined subtitle, an optional amount and an optional return note. The models are then
 * inflated and styled in a second pass. Every rendered branch clears the layout first, so repeated
 * calls replace cells instead of appending them.
 */
package unnamed

import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.ixratia.uilib.components.Cell
import com.ixratia.uilib.widget.WheelyTextView
import com.ixratia.wheely.R
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Renders a PaymentsState into the trip transactions layout. The receiver must be the Activity,
 * and a null state leaves the layout untouched.
 * Joined: the Activity is RideDetailsScreen (its tripTransactionsLayout the screen's paymentTransactionsLayout,
 * its sectionController.mapper the screen's historyMapper, whose formatter is its priceFormatter), the rendered
 * state its OrderDetails (payments: transactionState), PaymentsStatus is PaymentsState, DateFormatter is DateFormatting.
 */
class TransactionsRenderer(
  arity: Int,
  receiver: Any?,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val state = p1 as OrderDetails?
    val activity = receiver as RideDetailsScreen
    val type = state?.transactionState
    with(activity.paymentTransactionsLayout) {
      when (type) {
        PaymentsState.LoadingState -> {
          removeAllViews()
          visibility = View.VISIBLE

          inflateInto(R.layout.cell_transaction_progress)
        }
        PaymentsState.FailedState -> {
          removeAllViews()
          visibility = View.VISIBLE

          val failed = LayoutInflater.from(context).inflate(R.layout.cell_transaction_failed, this, false) as Cell
          addView(failed)

          // Only the try-again view inside the failed cell triggers a retry, not the whole cell.
          val text = failed.findViewById<View>(R.id.journey_details_try_again)
          text.setOnClickListener {
            activity.onRetryClicked()
          }
        }
        is PaymentsState.SuccessState -> {
          removeAllViews()

          val transactions = type.payments.map { payment ->
            val mapper = activity.historyMapper
            val paymentDate = payment.date
            // Formatting failures fall back to an empty date
            val date = try {
              DateFormatting.formatRelativeDate(mapper.context, paymentDate)
            } catch (e: Throwable) {
              ""
            }

            val title = payment.title
            // Blank or missing parts are dropped. For example, an empty date and method "Card"
            // give just "Card", while both present give "date · Card".
            val subtitle = listOf(date, payment.paymentMethodName)
                .filterNot { it.isNullOrEmpty() || it.isBlank() }
                .joinToString(" \u00b7 ")

            // A Pair holds the shown text first and the struck-through text second. Single is a
            // plain amount, Highlight a green one, and null leaves the amount blank.
            val amount = when (payment.type) {
              TransactionType.HOLD -> {
                // A hold with a voided part shows the voided sum struck out, then zero. For
                // example, voided 5 renders "5" struck, then "0". Without a void, a zero hold
                // shows nothing.
                if (payment.voidedAmount != 0.0) {
                  TransactionAmount.Pair(
                      mapper.priceFormatter.formatAmount(0.0, payment.currencyCode),
                      mapper.priceFormatter.formatAmount(payment.voidedAmount, payment.currencyCode)
                  )
                } else {
                  if (payment.amount == 0.0) {
                    null
                  } else {
                    TransactionAmount.Single(mapper.priceFormatter.formatAmount(payment.amount, payment.currencyCode))
                  }
                }
              }
              TransactionType.CHARGE -> {
                when {
                  // A fully settled charge, such as 10 of 10, shows one amount. A partly settled
                  // one with a void, such as 7 of 10 with 3 voided, shows "10" struck, then "7".
                  payment.settledAmount == payment.amount -> {
                    TransactionAmount.Single(mapper.priceFormatter.formatAmount(payment.settledAmount, payment.currencyCode))
                  }
                  // A settled amount that differs from the amount, with nothing voided, leaves the
                  // amount blank.
                  payment.voidedAmount == 0.0 -> null
                  else -> TransactionAmount.Pair(
                      mapper.priceFormatter.formatAmount(payment.settledAmount, payment.currencyCode),
                      mapper.priceFormatter.formatAmount(payment.amount, payment.currencyCode)
                  )
                }
              }
              TransactionType.REFUND -> {
                // Refunds always show the full amount in green.
                TransactionAmount.Highlight(mapper.priceFormatter.formatAmount(payment.amount, payment.currencyCode))
              }
            }

            // Any non-zero voided amount on a hold or charge adds a green return note, even when
            // the amount column already shows it.
            val note = when (payment.type) {
              TransactionType.HOLD, TransactionType.CHARGE -> {
                if (payment.voidedAmount != 0.0) {
                  TransactionNote(mapper.priceFormatter.formatAmount(payment.voidedAmount, payment.currencyCode))
                } else {
                  null
                }
              }
              TransactionType.REFUND -> null
            }

            ShortTransactionViewModel(title, subtitle, amount, note)
          }

          // An empty payment list hides the layout instead of showing an empty block.
          visibility = if (transactions.isNotEmpty()) View.VISIBLE else View.GONE

          transactions.forEach {
            // Inflating with attachToRoot false returns the Cell itself, so it can be cast and
            // then added explicitly.
            val transactionCell = LayoutInflater.from(context).inflate(R.layout.view_transaction, this, false) as Cell
            addView(transactionCell)

            val amountTitle = transactionCell.findViewById<WheelyTextView>(R.id.amount_title)
            val amountSubtitle = transactionCell.findViewById<WheelyTextView>(R.id.amount_subtitle)

            transactionCell.title = it.title
            transactionCell.setSubtitle(it.subtitle)

            amountTitle.text = when (val amount = it.amount) {
              null -> null
              is TransactionAmount.Single -> amount.text
              is TransactionAmount.Highlight -> buildSpannedString {
                color(context.getColor(R.color.light_green)) {
                  append(amount.text)
                }
              }
              is TransactionAmount.Pair -> buildSpannedString {
                val strikethroughSpan = StrikethroughSpan()
                // The grey struck-through second value comes first, then a space and the first
                // value, e.g. "10 7" with 10 struck.
                inSpans(ForegroundColorSpan(context.getColor(R.color.grey_450)), strikethroughSpan) {
                  append(amount.second)
                }

                append(" ")
                append(amount.first)
              }
            }

            // Without a note the subtitle stays empty. Otherwise the formatted voided amount is
            // placed into the return string template and shown in green.
            amountSubtitle.text = it.note?.text?.let { text ->
              buildSpannedString {
                color(context.getColor(R.color.light_green)) {
                  append(context.getString(R.string.journey_details_payment_return, text))
                }
              }
            }
          }
        }
        // A null transactionState, even on a non-null OrderDetails, also ends here and keeps the
        // current views.
        null -> {}
      }
    }
    return Unit
  }
}
