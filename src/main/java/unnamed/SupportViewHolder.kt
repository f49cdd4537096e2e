package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.ixratia.uilib.components.Cell
import com.ixratia.wheely.R

/**
 * Support sheet item. Phone rows are rebuilt on every state change, and the chat and FAQ rows stay
 * in place.
 */
class SupportViewHolder(
    container: ViewGroup
) : InflatedViewHolder(container, R.layout.item_support), StateBinder {

    private val content: LinearLayout = view.findViewById(R.id.support_content)
    private val chatView: View = view.findViewById(R.id.support_chat)
    private val loadingView: View = view.findViewById(R.id.support_loading)
    private val faqView: View = view.findViewById(R.id.support_faq)
    private val unreadIndicator: View = view.findViewById(R.id.support_chat_unread_indicator)

    init {
        // The selector yields null once another sheet (or none) replaces the support sheet.
        bindState(
            this,
            { it.supportBottomSheetState },
            { state -> state?.let(::onStateChange) }
        )

        faqView.setOnClickListener { dispatch(SupportAction.OpenFaq) }

        lifecycle.addObserver(UnreadChatObserver { unreadIndicator.isVisible = it })
    }

    /**
     * Used as the view tag that marks inflated phone rows, so the next state change can find and
     * remove them. Untagged rows would pile up.
     */
    private val contactType = "call"

    override val state: AppState
        get() = store.state

    override fun onResume() {
        super.onResume()
        dispatch(ContactSupportShown)
    }

    private fun onStateChange(state: Action4.ContactSupport) {
        // Set again on every state so OpenChat always carries the latest state.
        chatView.setOnClickListener { dispatch(SupportAction.OpenChat(state)) }

        // Drop the phone rows added by the previous state; they are tagged with the contact type
        content.children
            .filter { it.tag == contactType }
            .toList()
            .forEach { content.removeView(it) }

        val phoneState = state.supportPhonesState
        loadingView.isVisible = phoneState is PhoneSupportState.Loading

        // Only Done adds rows. In loading and other states the old rows are already removed,
        // so none are shown.
        if (phoneState !is PhoneSupportState.Done) return
        phoneState.supportPhones.forEach { phone ->
            val singlePhone = phoneState.supportPhones.size == 1
            val phoneCell = LayoutInflater.from(content.context)
                .inflate(R.layout.item_support_sheet_call_phone, content, false) as Cell
            phoneCell.title =
                if (singlePhone) phoneCell.context.getString(R.string.bottomsheet_support_item_call)
                else "${phone.country_code} ${phone.phone.format()}"
            phoneCell.tag = contactType
            // It logs the call for state.context, then dials.
            phoneCell.setOnClickListener(ClickActionListener2(state.context, this, phone, 1))
            phoneCell.setBottomDividerVisible(true)
            // Phone rows go above the last two rows of the sheet
            content.addView(phoneCell, content.childCount - 2)
        }
    }
}
