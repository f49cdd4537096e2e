/*
 * Each case casts receiver, and p1 where it is used, to the types that case expects, so pairing a
 * constant with the wrong receiver throws ClassCastException. Side-effect cases return Unit. The
 * others return a built object, a selected value or a new state, which may be null. Cases 6, 15
 * and 17 fold a Result into a store: success dispatches a loaded or completed action, and failure
 * dispatches an error action. The else branch handles every constant above 18.
 */
package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogEvent
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogMode
import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogState
import com.ixratia.app.obj.ExtendedUser
import com.ixratia.commons.remote.errors.WheelyApiError
import com.ixratia.commons.remote.errors.toWheelyApiError
import com.ixratia.uilib2.components.BigButton
import com.ixratia.uilib2.components.LargeCell

// Several callbacks in one class; parameterConst selects which one runs on the receiver.
class CallbackDispatcher(@JvmField val parameterConst: Int, @JvmField val receiver: Any?) : (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? = with(parameterConst) {
    when (this) {
      0 -> {
        (receiver as View).visibility = View.GONE
        Unit
      }
      1 -> {
        val screen = receiver as ScreenViewModel
        screen.dispatch(ScreenAction.TrackAnalytics(AddCardAnalyticsBuilder.build()))
        Unit
      }
      2 -> {
        val reducer = receiver as PaymentReducer
        reducer.dispatch(BookingEvent.ThreeDSecureCancelled(reducer.context))
        Unit
      }
      3 -> {
        val host = receiver as ScreenContainer
        val fragment = host.fragment
        val container = host.container
        // The container is passed twice, in the second and third argument positions.
        ContainerController(ContainerMode.Default, container, container, fragment)
      }
      4 -> {
        val appState = p1 as AppState
        val view = receiver as ActiveRideView
        // Gives null when there is no permission state. Otherwise the second value of the pair
        // tells whether the ride is currently active.
        getPermissionStateOrNull(appState, view.rideId)?.let {
          Pair(it, getRideStateAsActive(appState, view.rideId) != null)
        }
      }
      // The binding's selector is applied to the app state, and the result is cast to ScreenState.
      5 -> (receiver as StateScreen).binding.selector().invoke(p1 as AppState) as ScreenState
      6 -> {
        val result = p1 as Result<*>
        val store: Store = receiver as ActivitySettingsHolder
        result
          .onSuccess { store.dispatch(PhonesAction.Loaded(it as List<*>)) }
          .onFailure {
            // The failure is logged before LoadFailed is sent, so both happen on every error.
            ErrorLogger.log(it)
            EffectSink.Defaults.send(store, PhonesAction.LoadFailed)
          }
        Unit
      }
      7 -> {
        val state = p1 as Status3.Gratuity
        val button: BigButton = (receiver as GratuityView).confirmButton
        // Enabled only for a non-null, non-zero amount: null or 0 disables the button, and 150
        // enables it.
        button.isEnabled = state.amount?.takeIf { it != 0L } != null
        Unit
      }
      8 -> {
        val parent = p1 as LayoutParent
        LayoutFactory.createLayout(receiver as PhoneNumber, parent, null)
      }
      9 -> JourneyReceiptsView(receiver as ViewGroup)
      10 -> {
        val appState = p1 as AppState
        val context = receiver as StateContext
        (getCurrentLocation(appState, context) as? AddressResult.AddressSuccess)?.address
      }
      11 -> {
        val address = (receiver as AddressHolder).selectors.currentAddress.invoke(p1 as AppState)
        // No current address gives null. An address whose details are not Named gives an empty
        // string instead.
        address?.let { (it.details as? AddressDetails.Named)?.name ?: "" }
      }
      12 -> {
        // Dismiss is emitted only for true. False does nothing.
        if (p1 as Boolean) {
          ((receiver as ActionOwner) as EffectSink).emit(CommonAction.Dismiss)
        }
        Unit
      }
      13 -> {
        val state = p1 as CatalogState
        val event = receiver as CatalogEvent.TariffPicked
        // Only mode changes. Every other field of the catalog state is carried over by copy.
        state.copy(mode = CatalogMode.Selected(toTariffSelection(event.tariff)))
      }
      14 -> getRideStateAsActive(p1 as AppState, (receiver as BottomSheetSeeAllView).rideId)
      15 -> {
        val result = p1 as Result<*>
        val store: Store = receiver as RequestStore
        result
          .onSuccess { EffectSink.Defaults.send(store, RequestAction.Completed) }
          .onFailure {
            // The throwable is converted to an API error before its texts are built for the Failed
            // action.
            val error: WheelyApiError = toWheelyApiError(it)
            store.dispatch(RequestAction.Failed(RequestError.Api(ErrorTexts.fromError(error))))
          }
        Unit
      }
      16 -> {
        val show = p1 as Boolean
        (receiver as LargeCell).showAccessory = show
        Unit
      }
      17 -> {
        val result = p1 as Result<*>
        val store: Store = receiver as UpdateUserNameEffect
        result
          .onSuccess {
            // The response's user is extended before loading, so the store receives an
            // ExtendedUser.
            val user: ExtendedUser = (it as UserResponse).user.extend()
            store.dispatch(UserUpdate.Loaded(user))
          }
          .onFailure {
            store.dispatch(NameUpdateAction.Failed(toWheelyApiError(it)))
          }
        Unit
      }
      18 -> {
        val scope = p1 as AccessibilityScope
        scope.setDescription(receiver as String)
        scope.setRole(5)
        Unit
      }
      else -> {
        val uri = p1 as Uri
        val authority = uri.authority
        // A URI without an authority yields no link. resolveDestination then gets null, and that
        // decides whether anything is dispatched.
        val link = if (authority == null) {
          null
        } else {
          // Maps each query parameter name to the first value getQueryParameter finds for it.
          var params: Map<String, String?> = uri.queryParameterNames.associateWith { uri.getQueryParameter(it) }
          if (uri.path != null) {
            // The path goes first, query parameters are added after it.
            params = mutableMapOf<String, String?>("path" to uri.path).apply { putAll(params) }
          }
          DeepLink(DeepLinkParams(MapFunction(6, params)), authority)
        }
        val destination = resolveDestination(link)
        // Nothing is dispatched when no destination matches the link.
        if (destination != null) {
          val action = DeepLinkAction.Open(uri.toString(), destination)
          (receiver as DeepLinkHandler).dispatch(action)
        }
        Unit
      }
    }
  }
}
