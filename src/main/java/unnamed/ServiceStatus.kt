/*
 * Extension helpers over service offers: lookup by class, availability checks, and the text shown
 * when a service is unavailable, each text taking the first non-empty source in a fixed order.
 */
package unnamed

import android.content.Context
import com.ixratia.app.obj.Service
import com.ixratia.app.obj.unavailableNoMembership
import com.ixratia.app.obj.ServiceOffer
import com.ixratia.wheely.R

/**
 * Returns the service of the first offer whose class matches, or null when none does.
 */
fun List<ServiceOffer>.findService(className: String): Service? =
    this
        .firstOrNull { it.service.`class`() == className }
        ?.service

/**
 * An empty list yields true, because all is met when there is nothing to check.
 */
fun List<ServiceOffer>.hasOnlyUnavailableMembershipServices(): Boolean =
    all { it.service.unavailableNoMembership() }

/**
 * Unavailable when the labels forbid the service or the offer itself reports it unavailable.
 */
fun ServiceOffer.unavailableByLabelsOrTime(): Boolean =
    !service.isAvailableByLabels() || isUnavailable()

fun ServiceOffer.unavailableByLabelsLongText(context: Context): String =
    service.button_text.takeUnless { it.isNullOrEmpty() }
        ?: context.getString(R.string.service_unavailable_long)

fun ServiceOffer.unavailableByLabelsShortText(context: Context): String =
    service.button_text.takeUnless { it.isNullOrEmpty() }
        ?: context.getString(R.string.service_unavailable_short)

fun ServiceOffer.unavailableByTimeLongText(context: Context): String =
    context.getString(R.string.service_unavailable_long)

fun ServiceOffer.unavailableByTimeShortText(context: Context): String =
    context.getString(R.string.service_unavailable_short)

/**
 * Prefers the offer's own button text, then the service's, then the no-access string; a null
 * button with service text "Members" gives "Members".
 */
fun ServiceOffer.unavailableMembersOnlyLongText(context: Context): String =
    (button.takeUnless { it.isNullOrEmpty() }
        ?: service.button_text.takeUnless { it.isNullOrEmpty() }
        ?: context.getString(R.string.service_no_access))

fun ServiceOffer.unavailableMembersOnlyShortText(context: Context): String =
    (button.takeUnless { it.isNullOrEmpty() }
        ?: service.button_text.takeUnless { it.isNullOrEmpty() }
        ?: context.getString(R.string.service_no_access))
