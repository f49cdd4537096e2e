/*
 * Holds one bundle of preloaded order, service, variation and payment data, with value semantics
 * written out by hand instead of a data class. The equals, hashCode and toString overrides each
 * cover all eight properties in the same order, so two bundles with equal contents compare equal
 * and hash alike.
 */
package unnamed

import com.ixratia.app.obj.OrderHistoryItem
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.commons.remote.errors.WheelyApiError

class PreloadData(
        val activeOrders: List<Order>,
        val terminatedOrders: List<OrderHistoryItem>,
        val services: List<ServiceOffer>,
        val variations: List<Variation>,
        val fetchVariationsError: WheelyApiError?,
        val debtPaymentProviders: List<PaymentProvider2>,
        val addCardPaymentProviders: List<PaymentProvider2>,
        val isGooglePayAvailable: Boolean,
) {
    /**
     * List fields compare element by element through List.equals, so equality rests on the
     * elements' own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreloadData) return false

        if (activeOrders != other.activeOrders) return false
        if (terminatedOrders != other.terminatedOrders) return false
        if (services != other.services) return false
        if (variations != other.variations) return false
        // Null-safe comparison: two null errors count as equal, while null against a non-null
        // error does not.
        if (fetchVariationsError != other.fetchVariationsError) return false
        if (debtPaymentProviders != other.debtPaymentProviders) return false
        if (addCardPaymentProviders != other.addCardPaymentProviders) return false
        if (isGooglePayAvailable != other.isGooglePayAvailable) return false

        return true
    }

    /**
     * Standard 31-multiplier fold in property order, for example result = 31 * result + h at each
     * step, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = activeOrders.hashCode()
        result = 31 * result + terminatedOrders.hashCode()
        result = 31 * result + services.hashCode()
        result = 31 * result + variations.hashCode()
        // A null error adds 0, matching equals treating two nulls as the same.
        result = 31 * result + (fetchVariationsError?.hashCode() ?: 0)
        result = 31 * result + debtPaymentProviders.hashCode()
        result = 31 * result + addCardPaymentProviders.hashCode()
        result = 31 * result + isGooglePayAvailable.hashCode()
        return result
    }

    /**
     * Prints every field, including whole lists, so the output grows with list sizes.
     */
    override fun toString(): String {
        return "PreloadData(activeOrders=$activeOrders, terminatedOrders=$terminatedOrders, services=$services" +
                ", variations=$variations, fetchVariationsError=$fetchVariationsError" +
                ", debtPaymentProviders=$debtPaymentProviders, addCardPaymentProviders=$addCardPaymentProviders" +
                ", isGooglePayAvailable=$isGooglePayAvailable)"
    }
}
