/*
 * For a pickup or confirmation flow, either shows a prompt for missing flight or train details,
 * shows an arrival prompt, or finishes with a Done action. It maps the app state to picker state
 * and derives a start slot from service availability, zone and visibility. It then inspects the
 * site's geo point to choose a branch.
 */
package unnamed;

import kotlin.Unit;

import android.content.Context;

import com.ixratia.app.obj.PickupSlotId;
import com.ixratia.app.obj.ServiceOffer;

import kotlin.NoWhenBranchMatchedException;

public final class FlightBoardingAction implements NoArgFunction {
	public final RideFlow state;
	public final PickupTimePickerMiddleware middleware;
	public final AppState value;

	public FlightBoardingAction(RideFlow state, PickupTimePickerMiddleware middleware, AppState value) {
		this.state = state;
		this.middleware = middleware;
		this.value = value;
	}

	@Override
	public final Object invoke() {
		RideFlow state = this.state;
		// Any other flow type throws NoWhenBranchMatchedException, and a null picker state throws
		// IllegalStateException below.
		if (!(state instanceof RideFlow.Pickup) && !(state instanceof RideFlow.Confirmation)) {
			throw new NoWhenBranchMatchedException();
		}
		PickupTimePickerMiddleware middleware = this.middleware;
		RideFlow rideHost = middleware.rideHost;
		OneArgFunction<AppState, PickupTimePickerState> pickerStateMapper = rideHost.pickerStateMapper;
		AppState value = this.value;
		Object pickerValue = pickerStateMapper.invoke(value);
		if (pickerValue == null) {
			throw new IllegalStateException("Required value was null.");
		}
		PickupTimePickerState pickerState = (PickupTimePickerState) pickerValue;
		ArrivalTime arrivalTime = pickerState.arrivalTime;
		// A missing arrival time, start slot, site state or geo point ends the call with Unit and
		// shows nothing.
		if (arrivalTime != null) {
			ServiceOffer service = RideContextKt.getRideService(value, middleware.rideHost.rideContext());
			String flightNumber = null;
			PickupPrompts.Prompt prompt = null;
			MissingInput.TrainDetails missingTrain = null;
			PickupSlotId availability = service != null ? service.getService_availability() : null;
			ZoneOffsetValue zone = middleware.resolveZone(value);
			AccessState access = pickerState.access;
			// visible, derived from the access state, feeds the start-slot calculation and decides
			// which prompts apply.
			boolean visible = TextStateKt.isVisible(access);
			ArrivalTime startSlot = PickupSlots.startSlotFor(availability, zone, visible);
			if (startSlot != null) {
				SiteState siteState = rideHost.fallbackMapper.invoke(value);
				if (siteState != null) {
					GeoTypes.GeoPoint geoPoint = siteState.geoPoint();
					if (geoPoint != null) {
						boolean canHaveFlightNumber = SiteUtilsKt.canHaveFlightNumber(geoPoint);
						String fallbackText = "";
						PassengerItem item = pickerState.item;
						Context appContext = middleware.appContext;
						if (canHaveFlightNumber) {
							PassengerItem.FlightItem flightItem;
							if (item instanceof PassengerItem.FlightItem) {
								flightItem = (PassengerItem.FlightItem) item;
							} else {
								flightItem = null;
							}
							if (flightItem != null) {
								flightNumber = flightItem.number;
							}
							// A null flight number is checked as "", so an absent or blank number
							// asks for one: FlightNumberRequired when visible, FlightNumber
							// otherwise. For example, " " with visible true gives
							// FlightNumberRequired; a real number leads to arrivalPrompt.
							prompt = StringUtils2.isBlank(flightNumber != null ? flightNumber : fallbackText)
									? visible
											? PromptFactory.create(appContext, rideHost.rideContext(), MissingInput.FlightNumberRequired.INSTANCE)
											: PromptFactory.create(appContext, rideHost.rideContext(), MissingInput.FlightNumber.INSTANCE)
									: middleware.arrivalPrompt(arrivalTime, startSlot, visible);
						} else if (SiteUtilsKt.canHaveTrain(geoPoint) && visible) {
							if (SiteUtilsKt.isTrainWithOrigin(geoPoint)) {
								PassengerItem.TrainOriginItem originItem;
								if (item instanceof PassengerItem.TrainOriginItem) {
									originItem = (PassengerItem.TrainOriginItem) item;
								} else {
									originItem = null;
								}
								String number = originItem != null ? originItem.number : null;
								if (number == null) {
									number = "";
								}
								String detail = originItem != null ? originItem.detail : null;
								if (detail != null) {
									fallbackText = detail;
								}
								// Number and detail default to "", so missing values count as
								// blank. The TrainDetails flags record which of the two is blank;
								// for example, number "A1" with no detail gives false, true.
								if (StringUtils2.isBlank(number) || StringUtils2.isBlank(fallbackText)) {
									missingTrain = new MissingInput.TrainDetails(12, StringUtils2.isBlank(number), StringUtils2.isBlank(fallbackText));
								}
							} else {
								PassengerItem.TrainTrackingItem trackingItem;
								if (item instanceof PassengerItem.TrainTrackingItem) {
									trackingItem = (PassengerItem.TrainTrackingItem) item;
								} else {
									trackingItem = null;
								}
								String number = trackingItem != null ? trackingItem.number : null;
								if (number == null) {
									number = "";
								}
								String detail = trackingItem != null ? trackingItem.detail : null;
								if (detail != null) {
									fallbackText = detail;
								}
								if (StringUtils2.isBlank(number) || StringUtils2.isBlank(fallbackText)) {
									missingTrain = new MissingInput.TrainDetails(12, StringUtils2.isBlank(number), StringUtils2.isBlank(fallbackText));
								}
							}

							if (missingTrain != null) {
								prompt = PromptFactory.create(appContext, rideHost.rideContext(), missingTrain);
							} else {
								prompt = middleware.arrivalPrompt(arrivalTime, startSlot, visible);
							}
						}

						// A non-null prompt is shown instead of finishing. If arrivalPrompt
						// returns null, the Done path is also reached.
						if (prompt != null) {
							middleware.show(prompt);
						} else {
							// At welcome-board sites, the site preference is set from the current
							// visibility before Done is shown.
							if (SiteUtilsKt.canHaveWelcomeBoard(geoPoint)) {
								boolean welcomeVisible = TextStateKt.isVisible(access);
								BookingUtils.setPreferenceEnabled(siteState, middleware.preferences, welcomeVisible);
							}

							RideContext rideContext = rideHost.rideContext();
							middleware.show(new PickupAction.Done(arrivalTime, access, pickerState.item, pickerState.extras, rideContext));
						}
					}
				}
			}
		}

		return Unit.INSTANCE;
	}
}
