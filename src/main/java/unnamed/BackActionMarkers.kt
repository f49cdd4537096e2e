package unnamed

// Written from its callers (EmptyContextHolder, the back action, and the marker interfaces it implements):
// no file of the first commit holds them.

/** An action that may carry the ride context it acts in. */
interface ActionComponent {
    val context: RideContext?
}

interface ComposableComponent

interface Settings

interface ScopeMarkerBase

interface SiteRemovedEventOrBuilder

interface SiteScreenAction

interface BaseViewHost

interface HasPaymentMethodId

interface HasDispatch

interface HasDetails : ContinuationHelper

interface Renderable

interface Loggable

interface PlaceholderContract

// The markers EmptyContextHolder, ComposableScreenAction, ViewState3 and ScreenAction3 name Analytics, Dispatchable,
// ScreenComponent, ViewState and ScreenEvent: the build's types of those names are others (the analytics object, a
// fun interface with execute(), a route point's component, the view states and screen events), so these are apart.

interface AnalyticsAction

interface DispatchableAction

interface ScreenComponentAction

interface ViewStateAction

interface ScreenEventAction
