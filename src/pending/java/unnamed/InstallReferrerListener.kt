/*
 * Holds two untyped slots, client and callback, which each constructor fills differently. Each
 * method casts those slots to the types it needs, so calling a method on an instance built with
 * other values throws ClassCastException. onInstallReferrerSetupFinished reads an
 * InstallReferrerClient from client and answers through a SetValue callback. onTokenizeResult
 * turns a tokenized card into payment details for a TokenizeCardInteractor and resumes a coroutine
 * continuation. The companion's dispatchPositioned walks a layout tree recursively and uses no
 * instance state.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.RemoteException
import androidx.compose.ui.Modifier
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE
import com.android.installreferrer.api.InstallReferrerStateListener
import com.ixratia.app.architecture.screens.payment.addCard.tokenize.TokenizeCardInteractor
import com.ixratia.wheely.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class InstallReferrerListener : InstallReferrerStateListener {

    /**
     * Stores both values unchecked; the handler methods cast them only when they run.
     */
    constructor(referrerClient: Any?, continuation: Any?) {
        client = referrerClient
        callback = continuation
    }

    @JvmField
    val client: Any?

    @JvmField
    var callback: Any? = null

    constructor(context: Context, siteFormatter: SiteFormatter) {
        client = context
        callback = siteFormatter
    }

    /**
     * Leaves callback null and puts a vector with 16 empty slots in client.
     */
    constructor() {
        client = GrowingVector(arrayOfNulls<TreeNode>(16))
    }

    /**
     * callback keeps the activity. client becomes a Dialog for that activity, with the
     * progress_view_2 layout set as its content.
     */
    constructor(activity: Activity) {
        callback = activity
        client = Dialog(activity)
        (client as Dialog).setContentView(R.layout.progress_view_2)
    }

    companion object {
        /**
         * Notifies the position-aware modifier nodes of every idle, placed node in the tree
         * and clears the pending dispatch flag of each visited node.
         */
        @JvmStatic
        fun dispatchPositioned(node: TreeNode) {
            val delegate = node.delegate
            // Only a node whose layout is idle, with no measure or layout pending, not deactivated
            // and placed, gets its modifiers notified. Its children are visited either way.
            if (delegate.layoutState == TreeNode.LayoutState.Idle && !delegate.measurePending &&
                !delegate.layoutPending && !node.isDeactivated && node.isPlaced()
            ) {
                var current: Modifier.Node? = node.nodes.head
                // If bit 0x100 of the head's B is clear, the whole modifier walk is skipped.
                if (current!!.B and 0x100 != 0) {
                    while (current != null) {
                        // Only entries whose F has bit 0x100 are examined. The walk along b stops
                        // at the first entry whose B lacks that bit.
                        if (current.F and 0x100 != 0) {
                            var candidate: Modifier.Node? = current
                            var stack: GrowingVector<Modifier.Node>? = null
                            // Walks delegates depth first. A lone matching child replaces
                            // candidate and is examined next. With matching delegates A and B, A
                            // is pushed, then B, and popLast returns B first.
                            while (candidate != null) {
                                if (candidate is PositionAwareNode) {
                                    // The coordinator is looked up under 256, which is the same
                                    // bit as the 0x100 tested above.
                                    candidate.onPositioned(NodeChains.requireCoordinator(candidate, 256))
                                } else if (candidate.F and 0x100 != 0 && candidate is DelegatingEntry) {
                                    var child = candidate.firstDelegate
                                    var count = 0
                                    while (child != null) {
                                        if (child.F and 0x100 != 0) {
                                            if (++count == 1) {
                                                candidate = child
                                            } else {
                                                if (stack == null) {
                                                    stack = GrowingVector(arrayOfNulls<Modifier.Node>(16))
                                                }
                                                if (candidate != null) {
                                                    stack.add(candidate)
                                                    candidate = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.b
                                    }
                                    // The single matching delegate is already in candidate, so the
                                    // loop skips the pop and examines it next.
                                    if (count == 1) {
                                        continue
                                    }
                                }
                                candidate = NodeChains.popLast(stack)
                            }
                        }
                        if (current.B and 0x100 == 0) {
                            break
                        }
                        current = current.b
                    }
                }
            }
            // Cleared for every visited node, whether or not it passed the checks above.
            node.positionDispatchPending = false
            val children = node.children()
            val size = children.size
            if (size > 0) {
                val content = children.content
                var index = 0
                // The size > 0 check guarantees that index 0 exists. The recursion uses one stack
                // frame per tree level.
                do {
                    dispatchPositioned(content[index] as TreeNode)
                } while (++index < size)
            }
        }
    }

    fun onTokenizeResult(card: TokenizedCard?, exception: Exception?) {
        @Suppress("UNCHECKED_CAST")
        val continuation = callback as Continuation<Any?>
        val interactor = client as TokenizeCardInteractor

        // A non-null card takes priority even when an exception is also given. With both null, the
        // method does nothing.
        if (card != null) {
            // Initializes the lazily created mapper.
            interactor.cardMapper.value
            // Each card field passes through CardFieldMapper.valueOrNull first. funding is "Debit"
            // only when binData.debit equals "Yes" exactly, and null otherwise.
            val details = CardDetails(
                brand = CardFieldMapper.valueOrNull(card.cardType)?.let { CardTypes.fromName(it) },
                lastFour = CardFieldMapper.valueOrNull(card.lastFour),
                expirationMonth = CardFieldMapper.valueOrNull(card.expirationMonth)?.toInt(),
                expirationYear = CardFieldMapper.valueOrNull(card.expirationYear)?.toInt(),
                bin = CardFieldMapper.valueOrNull(card.bin),
                funding = if (card.binData.debit == "Yes") "Debit" else null,
                issuingBank = CardFieldMapper.valueOrNull(card.binData.issuingBank),
                countryOfIssuance = CardFieldMapper.valueOrNull(card.binData.countryOfIssuance),
                productId = CardFieldMapper.valueOrNull(card.binData.productId)
            )
            // Wraps the nonce and details with BRAINTREE as the provider and null as the last
            // argument, then resumes the caller with CardTokenized.
            val token = TokenizedPaymentCard(PaymentProvider.BRAINTREE, card.nonce, details, null)
            continuation.resume(CardTokenized(token))
        } else if (exception != null) {
            // The failure is passed, together with the continuation, to failBraintreeTokenization.
            TokenizeCardInteractor.failBraintreeTokenization(continuation, exception)
        }
    }

    override fun onInstallReferrerSetupFinished(responseCode: Int) {

        // Each response code leads to one callback call: the referrer details on OK, null
        // otherwise.
        val callback = callback as SetValue<InstallReferrerInfo?>
        when (responseCode) {
            OK -> {
                try {
                    // Reading installReferrer may throw RemoteException; the catch below turns
                    // that into a logged null result.
                    val details = (client as InstallReferrerClient).installReferrer
                    // Copies the referrer string, the click and install-begin times in seconds,
                    // and the instant parameter.
                    callback.invoke(
                        InstallReferrerInfo(
                            details.installReferrer,
                            details.referrerClickTimestampSeconds,
                            details.installBeginTimestampSeconds,
                            details.googlePlayInstantParam
                        )
                    )
                } catch (ignored: RemoteException) {
                    LogHelper.log(
                        "uY0",
                        "Install referrer API remote exception."
                    )
                    callback.invoke(null)
                }
            }
            FEATURE_NOT_SUPPORTED -> {
                LogHelper.log(
                    "uY0",
                    "Install referrer API not available on the current Play Store app."
                )
                callback.invoke(null)
            }
            SERVICE_UNAVAILABLE -> {
                LogHelper.log(
                    "uY0",
                    "Install referrer API connection couldn't be established."
                )
                callback.invoke(null)
            }
            else -> callback.invoke(null)
        }
    }

    /**
     * Disconnection is ignored, and no callback is made.
     */
    override fun onInstallReferrerServiceDisconnected() {

    }
}
