/*
 * Declares a sealed family of event values that each carry the RideContext they apply to through
 * the abstract context property. Most cases are data classes, so their equality, hashing and copy
 * come from their constructor fields, and many add marker interfaces. The StateGuard cases build a
 * fixed ScreenEffect when constructed and return it from createTransition. Two nested classes
 * implement ValueHolder10 instead of extending BookingEvent.
 */
package unnamed

import com.ixratia.app.obj.LongJourney
import com.ixratia.app.obj.PaymentMethod
import com.ixratia.commons.remote.errors.WheelyApiError
import kotlin.time.Duration
import kotlinx.datetime.FixedOffsetTimeZone

/**
 * Being sealed, a when over BookingEvent can be exhaustive, but only over the subclasses in this
 * file that actually extend it. Every case must supply context.
 */
sealed class BookingEvent : ValueHolder10, HasAnalyticsData {
    abstract override val context: RideContext

    data class CommentDone(override val context: RideContext) : BookingEvent(), ColorSpaceItem, Marker2
    data class ReferenceDone(override val context: RideContext) : BookingEvent(), ColorSpaceItem, Marker2
    data class ClearComment(override val context: RideContext) : BookingEvent(), Marker2, ComposeMarker, ScreenMarker
    data class ClearReference(override val context: RideContext) : BookingEvent(), Marker2, ComposeMarker, ScreenMarker
    data class OnPaymentMethodChanged(override val context: RideContext, val paymentMethodId: String?) : BookingEvent(), ScopeOwner
    /**
     * This class extends ValueHolder10 directly, not BookingEvent. It is nested here for scope
     * only, so a when over BookingEvent does not cover it.
     */
    data class PerformBraintreeVerification(override val context: RideContext) : ValueHolder10, StateGuard {
        /**
         * state is declared in the body, so equals, hashCode, toString and copy all leave it out.
         * Two instances with equal context are therefore equal, and the same holds for the other
         * StateGuard cases below.
         */
        val state = ScreenEffect.Close

        override fun createTransition(): InterceptorKey = state
    }

    data class PerformPaymentVerification(
        val params: VerificationParams,
        override val context: RideContext,
    ) : BookingEvent(), StateGuard {
        val state = ScreenEffect.Close

        override fun createTransition(): InterceptorKey = state
    }

    /**
     * Like PerformBraintreeVerification, this class implements ValueHolder10 rather than
     * BookingEvent.
     */
    data class CardVerificationError(
        override val context: RideContext,
        val error: WheelyApiError,
    ) : ValueHolder10, StateGuard {
        /**
         * This value is built once at construction from error, with null as the second argument.
         * Since it is a body property, equality compares only context and error.
         */
        val state = ScreenEffect.ShowApiError(error, null)

        override fun createTransition(): InterceptorKey = state
    }

    /**
     * equals is still generated from context and paymentMethod, so the hand-written hashCode stays
     * consistent with it. For example, a payment method hash of 2 and a context hash of 5 give
     * 2*31+5 = 67.
     */
    data class AddCardSuccess(
        override val context: RideContext,
        val paymentMethod: PaymentMethod,
    ) : BookingEvent(), StateGuard {
        val state = ScreenEffect.Close

        override fun createTransition(): InterceptorKey = state

        // Hash and text put the payment method ahead of the context.
        override fun hashCode(): Int = paymentMethod.hashCode() * 31 + context.hashCode()

        /**
         * Keep this text in step with the constructor fields if any are added, because the
         * override replaces the generated output.
         */
        override fun toString(): String = "AddCardSuccess(paymentMethod=$paymentMethod, context=$context)"
    }

    data class OpenAirportPickup(override val context: RideContext, val detailsOnly: Boolean) : BookingEvent(), Marker2, CoroutineMarker
    data class OpenSeeAll(override val context: RideContext) : BookingEvent()
    data class OpenAddCard(override val context: RideContext) : BookingEvent(), Marker2, CompletionSource
    data class TopOnEnterTransitionEnd(override val context: RideContext) : BookingEvent()
    data class BottomOnEnterTransitionEnd(override val context: RideContext) : BookingEvent()
    data class UpdateExternalId(override val context: RideContext) : BookingEvent()
    data class ClearPickupTime(override val context: RideContext) : BookingEvent(), Marker2, ResourceMarker, ComposeMarker
    data class OpenChauffeurForADay(override val context: RideContext, val selectedOption: LongJourney.LongJourneyKey) : BookingEvent(), Marker2, ComposeMarker, ScreenMarker
    data class SelectJourneyOption(override val context: RideContext, val option: LongJourney.LongJourneyKey) : BookingEvent(), ScopeOwner
    data class ClearJourneyOption(override val context: RideContext) : BookingEvent(), Marker2, ScopeOwner, ComposeMarker, ScreenMarker
    data class OpenSelectPassenger(override val context: RideContext) : BookingEvent(), ComposeMarker, ScreenMarker, Marker2
    data class ClearPassenger(override val context: RideContext) : BookingEvent(), Marker2, ComposeMarker, ScreenMarker
    data class ClearFlightData(override val context: RideContext) : BookingEvent(), ScopeOwner, Marker2
    data class OpenPickupTimePicker(
        override val context: RideContext,
        val welcomeBoardInitiallyEnabled: Boolean,
        val analyticsData: ChauffeurEditState,
    ) : BookingEvent(), Marker2, ComposeMarker, ScreenMarker

    /**
     * analyticsData is narrowed to ChauffeurEditState.Set here. OpenPickupTimePicker accepts any
     * ChauffeurEditState.
     */
    data class SelectPickupTimeAfter(
        override val context: RideContext,
        val duration: Duration,
        val serviceOffset: FixedOffsetTimeZone,
        val analyticsData: ChauffeurEditState.Set,
    ) : BookingEvent(), Marker2, ComposeMarker, ScopeOwner

    data class OpenPickOnMap(
        override val context: RideContext,
        val siteState: SiteState,
        val mapTargetPosition: GeoPoint,
        val timeSensitiveZonesFilteringTime: TimeInstant?,
        val routePointType: CatalogSession,
    ) : BookingEvent()

    data class RouteAdjustForTimeSensitiveZones(
        override val context: RideContext,
        val pickupInitialSiteTarget: SearchOrigin.ZonedOrigin?,
        val dropoffInitialSiteTarget: SearchOrigin.ZonedOrigin?,
        val timeSensitiveZonesFilteringTime: TimeInstant?,
    ) : BookingEvent()

    /**
     * equals is generated over all three fields. The hashCode below folds them as context,
     * siteTarget, routePointType: hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    data class SiteTargetPickedOnMap(
        override val context: RideContext,
        val routePointType: CatalogSession,
        val siteTarget: SearchOrigin,
    ) : BookingEvent(), ContentMarker, ScopeOwner, HasRoute {
        // Hash and text put the site target ahead of the route point type.
        override fun hashCode(): Int =
            (context.hashCode() * 31 + siteTarget.hashCode()) * 31 + routePointType.hashCode()

        /**
         * The text lists siteTarget before routePointType, unlike the constructor order, so it
         * does not match generated data class output.
         */
        override fun toString(): String =
            "SiteTargetPickedOnMap(context=$context, siteTarget=$siteTarget, routePointType=$routePointType)"
    }

    data class OpenServicePicker(
        override val context: RideContext,
        val serviceId: String,
    ) : BookingEvent(), TransitionMarker

    data class NotConfirmingAnymore(
        override val context: RideContext
    ) : BookingEvent()

    data class ThreeDSecureCancelled(
        override val context: RideContext,
    ) : BookingEvent()

    data class ThreeDSecureFailed(
        override val context: RideContext,
    ) : BookingEvent()
}
