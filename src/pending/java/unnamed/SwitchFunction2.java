/*
 * A single Function1 that acts as seventeen different callbacks, chosen by the kind passed at
 * construction. Kinds 0 to 15 each have a case, and any other kind falls to the default branch.
 * target is the object each callback reads from or acts on, and its expected type depends on kind.
 * Most branches either derive a value from app state or forward an event to a store or view, then
 * return it or Unit. A mismatched argument or target type throws ClassCastException, and most
 * branches reject a null argument with Kotlin null checks.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.ixratia.app.obj.ExtendedUser;
import com.ixratia.app.obj.PaymentMethod;
import com.ixratia.app.obj.User2;
import com.ixratia.app.ui.widget.PaymentSystemWithNumberView;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;
import com.ixratia.uilib.components.Cell;

import java.time.LocalDate;

import kotlin.NoWhenBranchMatchedException;

public final class SwitchFunction2 implements Function1 {

    /**
     * Selects the branch of invoke; it is set once at construction.
     */
    public final int kind;
    /**
     * The receiver for the selected branch, cast to a different type in each case, for example
     * TextHolder for kind 0.
     */
    public final Object target;

    public SwitchFunction2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        switch(kind) {
            case 0: {
                String str = (String)object;
                // Throws if the argument is null, as the same check does in later branches.
                Intrinsics.checkNotNullParameter(str, "");
                // True only when the string has exactly as many characters as the holder's current
                // text; "abc" against "xyz" gives true even though the contents differ.
                int length = ((TextHolder)target).text.length();
                return str.length() == length;
            }
            case 1: {
                // Forwards the action unchanged to the ReduxStore target and returns Unit.
                Action2 action2 = (Action2)object;
                Intrinsics.checkNotNullParameter(action2, "$this$AddCardThreeDSecureProvider");
                ((ReduxStore)target).onReceive(action2);
                return Unit.INSTANCE;
            }
            case 2: {
                final AppState appState = (AppState)object;
                Intrinsics.checkNotNullParameter(appState, "");
                // Route info is looked up with the view's own ride context, so the same state can
                // give different results for different views.
                return RideActionHandlerPartsKt.getRouteInfo(appState, ((DeliveryView)target).rideContext);
            }
            case 3: {
                final AppState appState2 = (AppState)object;
                Intrinsics.checkNotNullParameter(appState2, "");
                // The ride context is read from the bottom sheet on every call rather than
                // captured once.
                return OrderDetailsKt.getTrackedOrder(appState2, ((EditRideBottomSheet)target).getRideContext());
            }
            case 4: {
                final AppState appState3 = (AppState)object;
                Intrinsics.checkNotNullParameter(appState3, "");
                // Collects only the runtime classes of the address and the action, not their
                // values; a missing field contributes null.
                Object obj = null;
                final Address4 address = appState3.address;
                Class addressClass;
                if(address != null) {
                    addressClass = address.getClass();
                } else {
                    addressClass = null;
                }
                final Action4 action = appState3.action;
                Class actionClass;
                if(action != null) {
                    actionClass = action.getClass();
                } else {
                    actionClass = null;
                }
                final Pair2 pair2 = new Pair2<>(addressClass, actionClass);
                final FlightState contextState = OrderStateKt.getContextState(appState3, ((RideContextHolder)target).getRideContext());
                // With no flight state, the second element stays null; otherwise it is a pair of
                // the stage's class (or null) and the flag, for example (null, true) when the
                // stage is missing.
                if(contextState != null) {
                    final FlightStage stage = contextState.stage;
                    if (stage != null) {
                        obj = stage.getClass();
                    }
                    final Boolean flag = contextState.flag;
                    obj = new Pair2<>(obj, flag);
                }
                return new Pair2<>(pair2, obj);
            }
            case 5: {
                // Unboxes the progress value; there is no explicit null check, so a null argument
                // throws NullPointerException here.
                final float floatValue = (Float) object;
                final IncomingPictureViewHolder holder = (IncomingPictureViewHolder)target;
                holder.progressView.setVisibility(View.VISIBLE);
                holder.progressView.setFraction(floatValue);
                return Unit.INSTANCE;
            }
            case 6: {
                final AppState appState4 = (AppState)object;
                Intrinsics.checkNotNullParameter(appState4, "");
                // Finds the picker state through the context's selector and returns the open
                // modal's content; a missing state or any modal state other than Open yields null.
                final PickupTimePickerState pickupTimePickerState = ((TimePicker.Details)target).timePickerContext.stateSelector.invoke(appState4);
                ModalContent content = null;
                if(pickupTimePickerState != null) {
                    final ModalState modalState = pickupTimePickerState.getModalState();
                    ModalState.Open open;
                    if(modalState instanceof ModalState.Open) {
                        open = (ModalState.Open)modalState;
                    } else {
                        open = null;
                    }
                    if(open != null) {
                        content = open.content;
                    }
                }
                return content;
            }
            case 7: {
                final Triple triple = (Triple)object;
                Intrinsics.checkNotNullParameter(triple, "<destruct>");
                // The triple holds the user, the receipt's payment method details and the default
                // payment method id, in that order.
                final User2 user2 = (User2)triple.getFirst();
                final ReceiptDestination.PaymentMethodDetails paymentMethodDetails = (ReceiptDestination.PaymentMethodDetails)triple.getSecond();
                final String defaultPaymentMethodId = (String)triple.getThird();
                final CardDetailsScreen cardDetailsScreen = (CardDetailsScreen)target;
                final Context context = cardDetailsScreen.getContext();
                // Wraps Context.getString(int) as a function object so that buildPaymentLabel can
                // resolve string resources.
                final MethodReference stringGetter = new MethodReference(1, context, Context.class, "getString", "getString(I)Ljava/lang/String;", 0);
                final PaymentMethod paymentMethod = UserPaymentMethodsKtKt.findPaymentMethodById(user2, paymentMethodDetails.getPaymentMethodId());
                PaymentSystemWithNumberView.Model.Card cardModel;
                if(paymentMethod != null) {
                    final CardBrandAndNumber card = PaymentTextsKt.parseCard(paymentMethod);
                    final String number = card.getNumber();
                    final CardBrand brand = card.getBrand();
                    cardModel = new PaymentSystemWithNumberView.Model.Card(brand, number);
                } else {
                    cardModel = null;
                }
                CardBrand cardBrand;
                String string;
                // The brand title falls back to an empty string when there is no card model or no
                // brand.
                if (cardModel != null && (cardBrand = cardModel.brand) != null) {
                    string = CardBrands.title(cardBrand);
                }
                else {
                    string = null;
                }
                if (string == null) {
                    string = "";
                }
                String id;
                if(paymentMethod != null) {
                    id = paymentMethod.getId();
                } else {
                    id = null;
                }
                // true only when the found method's id equals the default id; with no method, id
                // is null and matches only a null default.
                final boolean isDefault = Intrinsics.areEqual((Object)id, (Object)defaultPaymentMethodId);
                cardDetailsScreen.helper.getClass();
                final String paymentLabel = PaymentLabelKt.buildPaymentLabel(stringGetter, paymentMethod);
                // Throws IllegalArgumentException when no method matched; every step after this
                // needs the method's id and type.
                if (paymentMethod == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                final String id2 = paymentMethod.getId();
                final boolean corporate = paymentMethod.isCorporate();
                // The two type cells show trailing content for the type that applies: personal for
                // a non-corporate method, corporate otherwise.
                final boolean personal = !corporate;
                final CardDetailsModel model = new CardDetailsModel(id2, cardModel, string, paymentLabel, isDefault, personal);
                if (cardModel != null) {
                    cardDetailsScreen.paymentSystemView.setViewModel(cardModel);
                    final Cell cardBrandCell = cardDetailsScreen.cardBrandCell;
                    cardBrandCell.setTitle(string);
                    cardBrandCell.setSubtitle(paymentLabel);
                    // A method that is already the default gets a disabled cell with grey
                    // "selected as default" text and hidden trailing content; any other method
                    // gets an enabled cell with black "set as default" text.
                    final boolean notDefault = !isDefault;
                    final Cell useForPaymentCell = cardDetailsScreen.useForPaymentCell;
                    useForPaymentCell.setEnabled(notDefault);
                    final int titleRes = isDefault ? com.ixratia.wheely.R.string.payment_method_details_selected_as_default
                            : com.ixratia.wheely.R.string.payment_method_details_set_as_default;
                    final String title = cardDetailsScreen.getContext().getString(titleRes);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    useForPaymentCell.setTitle(title);
                    if (isDefault) {
                        useForPaymentCell.setTitleTextColorRes(com.ixratia.wheely.R.color.grey_400);
                    }
                    else {
                        useForPaymentCell.setTitleTextColorRes(com.ixratia.wheely.R.color.black);
                    }
                    useForPaymentCell.setTrailingContentVisibility(notDefault);
                    // Each listener is given the same CardDetailsModel, so clicks act on the data
                    // captured for this render.
                    useForPaymentCell.setOnClickListener(new ActionClickListener4(cardDetailsScreen, model, 2));
                    final Cell personalTypeCell = cardDetailsScreen.personalTypeCell;
                    personalTypeCell.setTrailingContentVisibility(personal);
                    personalTypeCell.setOnClickListener(new ClickHandler10(cardDetailsScreen, model, 3));
                    final Cell corporateTypeCell = cardDetailsScreen.corporateTypeCell;
                    corporateTypeCell.setTrailingContentVisibility(corporate);
                    corporateTypeCell.setOnClickListener(new IndexedClickListener(cardDetailsScreen, model, 2));
                    final ActionClickListener2 deleteListener = new ActionClickListener2(cardDetailsScreen, 3, model);
                    cardDetailsScreen.deleteCell.setOnClickListener(deleteListener);
                }
                else {
                    StateBinder.StateBinderDefaults.dispatchAction(cardDetailsScreen, CardDetailsAction.Dismiss.INSTANCE);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                // Only checks that a bitmap arrived, then hides the placeholder icon; the bitmap
                // itself is not used.
                Intrinsics.checkNotNullParameter((Bitmap)object, "");
                ((ImageWithPlaceholderView) target).getIconPlaceholder().setVisibility(View.GONE);
                return Unit.INSTANCE;
            }
            case 9: {
                final LocalDate localDate = (LocalDate)object;
                Intrinsics.checkNotNullParameter(localDate, "");
                ZoneTimeSource.Companion.getClass();
                // Compares today's date from the zone-aware clock with the chosen date; today gets
                // the localized "today" label, and other dates go through the sheet's formatter.
                final boolean isToday = DateConversions.toLocalDate(ZoneTimeSource.Clock.now()).equals(new SerializableLocalDate(localDate));
                final PickupTimeSheet pickupTimeSheet = (PickupTimeSheet)target;
                String string;
                if (isToday) {
                    string = pickupTimeSheet.context.getString(com.ixratia.wheely.R.string.date_utils_today_capitalized);
                    Intrinsics.checkNotNull(string);
                } else {
                    string = pickupTimeSheet.dateFormatter.format(localDate);
                    Intrinsics.checkNotNull(string);
                }
                return string;
            }
            case 10: {
                final DescriptorBuilder builder = (DescriptorBuilder)object;
                Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
                // Describes the polymorphic value as two elements: a string "type" and a "value"
                // whose descriptor name embeds the base class's simple name, for example
                // kotlinx.serialization.Polymorphic<Shape> for a base class Shape.
                final PrimitiveDescriptor code = StringSerializer.descriptor;
                final EmptyList instance = EmptyList.INSTANCE;
                builder.element("type", code, instance, false);
                final PolymorphicSerializerImpl serializer = (PolymorphicSerializerImpl) target;
                builder.element("value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">", SerialKind.Default.INSTANCE, new SerialDescriptor[0]), instance, false);
                final EmptyList annotations = serializer.annotations;
                Intrinsics.checkNotNullParameter(annotations, "<set-?>");
                // Copies the serializer's annotations onto the descriptor being built.
                builder.annotations = annotations;
                return Unit.INSTANCE;
            }
            case 11: {
                final AppState appState5 = (AppState)object;
                Intrinsics.checkNotNullParameter(appState5, "");
                final RideContext2 rideContext = (RideContext2)target;
                Intrinsics.checkNotNullParameter(rideContext, "context");
                // Returns the flow state only when it is a SelectFlightState; no flight state, or
                // any other flow state, gives null.
                final FlightState contextState2 = OrderStateKt.getContextState(appState5, rideContext);
                FlowState.SelectFlightState selectFlightStateObj = null;
                FlowState flowState;
                if(contextState2 != null) {
                    flowState = contextState2.getFlowState();
                } else {
                    flowState = null;
                }
                if (flowState instanceof FlowState.SelectFlightState) {
                    selectFlightStateObj = (FlowState.SelectFlightState)flowState;
                }
                return selectFlightStateObj;
            }
            case 12: {
                final Pair2 pair = (Pair2)object;
                Intrinsics.checkNotNullParameter(pair, "<destruct>");
                // Unpacks the service state and id, then sends an analytics-open navigation action
                // through the picker view, tagged with the view's ride context.
                final ServicePickerEvent serviceState = (ServicePickerEvent)pair.getFirst();
                final String serviceId = (String)pair.getSecond();
                final ServicePickerView servicePickerView = (ServicePickerView)target;
                final RideContext rideContext = servicePickerView.deps.context;
                Intrinsics.checkNotNullParameter(rideContext, "context");
                Intrinsics.checkNotNullParameter(serviceState, "state");
                Intrinsics.checkNotNullParameter(serviceId, "serviceId");
                servicePickerView.onReceive(new ServiceNavigation.AnalyticsOpen(rideContext, serviceState, serviceId));
                return Unit.INSTANCE;
            }
            case 13: {
                // Ignores its Unit argument and wraps the target view group in a new
                // ViewGroupWrapper on each call.
                Intrinsics.checkNotNullParameter((Unit)object, "<unused var>");
                return new ViewGroupWrapper((ViewGroup) target);
            }
            case 14: {
                final ConfigItem configItem = (ConfigItem)object;
                Intrinsics.checkNotNullParameter(configItem, "");
                ((ConfigSnapshotImpl) target).getClass();
                // With no variance the text is "*"; otherwise the snapshot is rendered with
                // render(true), falling back to String.valueOf when the snapshot is not a
                // ConfigSnapshotImpl or renders null.
                final Variance variance = configItem.variance;
                String text;
                if (variance == null) {
                    text = "*";
                } else {
                    final ConfigSnapshot snapshot = configItem.snapshot;
                    ConfigSnapshotImpl snapshotImpl;
                    if (snapshot instanceof ConfigSnapshotImpl) {
                        snapshotImpl = (ConfigSnapshotImpl)snapshot;
                    } else {
                        snapshotImpl = null;
                    }
                    if (snapshotImpl == null || (text = snapshotImpl.render(true)) == null) {
                        text = String.valueOf(snapshot);
                    }
                    // The variance's ordinal is mapped through the generated table: mapping 3 adds
                    // an "out " prefix, and an unmapped ordinal throws
                    // NoWhenBranchMatchedException.
                    switch (ConfigSnapshotImpl.WhenMappings.$SwitchMap$unnamed$Variance[variance.ordinal()]) {
                        case 1:
                            break;
                        case 2:
                            text = "".concat(text);
                            break;
                        case 3:
                            text = "out ".concat(text);
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                }
                return text;
            }
            case 15: {
                final Result result = (Result)object;
                final Object value = result.getValue();
                // A success carries a FetchUserResponse whose extended user becomes a Loaded
                // event; a failure is converted to an API error in a Failed event; the reducer
                // receives exactly one event either way.
                final Throwable exceptionOrNull = Result.Companion.exceptionOrNull(value);
                UserFetchEvent event;
                if(exceptionOrNull == null) {
                    final ExtendedUser user = ((FetchUserResponse)value).getExtendedUser();
                    event = new UserFetchEvent.Loaded(user);
                } else {
                    final WheelyApiError error = ThrowableErrorKt.toError(exceptionOrNull);
                    event = new UserFetchEvent.Failed(error);
                }
                final StateStore store = (UserInteractionReducer)target;
                store.getClass();
                store.onReceive(event);
                return Unit.INSTANCE;
            }
            default: {
                // Handles a module session request result: on success it subscribes a dispatcher
                // to the session's events, and on failure it logs the error and reports a Failed
                // download status.
                final Result result2 = (Result)object;
                final Object value = result2.getValue();
                final boolean failed = value instanceof Result.Failure;
                final ModuleDownloadStore downloadStore = (ModuleDownloadStore)target;
                if(!failed) {
                    final SessionInfo3 sessionInfo3 = (SessionInfo3)value;
                    downloadStore.getClass();
                    // The dispatcher's callback sends session events back to this store.
                    final ActionLambda callback = new ActionLambda(9, downloadStore);
                    final LazyServiceHolder serviceHolder = downloadStore.serviceHolder;
                    serviceHolder.getClass();
                    Intrinsics.checkNotNullParameter(sessionInfo3, "session");
                    final SessionEventDispatcher dispatcher = new SessionEventDispatcher(sessionInfo3, callback);
                    // The session is stored as the holder's current subscription before the
                    // dispatcher is registered with the service.
                    serviceHolder.subscription = sessionInfo3;
                    serviceHolder.getService().addListener(dispatcher);
                }
                // Success and failure are tested separately, but only one branch runs, because a
                // value either is a Result.Failure or is not.
                final Throwable exceptionOrNull2 = Result.Companion.exceptionOrNull(result2.getValue());
                if(exceptionOrNull2 != null) {
                    Logger.INSTANCE.error(exceptionOrNull2, "Failed to request V2Ray module");
                    final DownloadState.Failed status = DownloadState.Failed.INSTANCE;
                    Intrinsics.checkNotNullParameter(status, "status");
                    final DownloadEvent.StatusChanged statusChanged = new DownloadEvent.StatusChanged(status);
                    downloadStore.getClass();
                    downloadStore.onReceive(statusChanged);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
