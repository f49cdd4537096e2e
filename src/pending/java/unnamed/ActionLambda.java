// Waits (tried in this pass): implements UnaryFunction, in no file; its cases name FunctionDispatcher2, LoadResult, ModuleInstallReducer, ServicePickerView, SessionRequest, ServicesStateData in no file; Step, SwitchFunction2, TaskCallbackAdapter, CameraActionAdapter pending.
package unnamed;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import kotlin.Unit;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;

import com.ixratia.app.architecture.screens.home.ride.catalog.CatalogRoutePointsKt;
import com.ixratia.commons.remote.errors.ThrowableErrorKt;
import com.ixratia.commons.remote.errors.WheelyApiError;

import java.util.List;

/**
 * One UnaryFunction shared by several unrelated callbacks. kind selects the branch, and target is
 * the owning object, which each branch casts to the type it needs. The argument p0 also has a
 * different type in each branch. Any kind not listed, including 0, 1 and 5, falls into the default
 * module-install branch, so its argument must be a DownloadState.
 */
public final class ActionLambda implements UnaryFunction {
    public final int kind;
    public final Object target;

    public ActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p0) {
        // Read only by kind 8, where it becomes true when the ride state holds at least one
        // origin.
        boolean hasOrigins = false;
        Object owner = this.target;
        switch (this.kind) {
            // Case 0, the airport pickup details' name board switch (FlightDetailsAction.PackagesToggled), stands inline in
            // FlightDetailsView.
            // Case 1, ChatReducer's connection handler, stands inline in ChatReducer (onConnectionEvent).
            case 2:
                 {
                    AppState appState = (AppState) p0;
                    NullChecks.checkParameter(appState, "appState");
                    // The touch listener is installed on the code input only while the state shows
                    // no dialog.
                    if (appState.dialog == null) {
                        ViewHelpers.installTouchListener(((PhoneVerifyView) owner).codeInput);
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                 {
                    ConstraintsCompat.Params params = (ConstraintsCompat.Params) p0;
                    ConstraintsCompat.Params.apply(params, (ConstraintsCompat) owner, 0, 0);
                    return Unit.INSTANCE;
                }
            case 4:
                 {
                    Bitmap bitmap = (Bitmap) p0;
                    NullChecks.checkParameter(bitmap, "it");
                    IncomingPictureViewHolder incomingPictureViewHolder = (IncomingPictureViewHolder) owner;
                    // Hides the download indicator, and later the warning view, once a bitmap has
                    // arrived.
                    incomingPictureViewHolder.downloadIndicator.setVisibility(View.GONE);
                    int bitmapWidth = bitmap.getWidth();
                    int bitmapHeight = bitmap.getHeight();
                    Resources resources = incomingPictureViewHolder.itemView.getResources();
                    int width = resources.getDimensionPixelSize(com.ixratia.wheely.R.dimen.chat_image_width);
                    // Height keeps the bitmap's aspect ratio at the fixed chat image width. For
                    // example, an 800x600 bitmap with a width of 400 px gets a height of 600 * 400
                    // / 800 = 300. Multiplying before the integer division keeps precision, and a
                    // bitmap of width 0 would throw ArithmeticException.
                    int height = bitmapHeight * width / bitmapWidth;
                    View imageContainer = incomingPictureViewHolder.imageContainer;
                    ViewGroup.LayoutParams layoutParams = imageContainer.getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = height;
                    imageContainer.requestLayout();
                    incomingPictureViewHolder.warningView.setVisibility(View.GONE);
                    return Unit.INSTANCE;
                }
            // Case 5, PassengerPickerReducer's employees callback, stands inline in PassengerPickerReducer (checkEmployees).
            case 6:
                 {
                    AppState appState2 = (AppState) p0;
                    NullChecks.checkParameter(appState2, "it");
                    // Maps the whole state to order details, passing along the screen's listener.
                    return OrderDetailsMapper.buildOrderDetails(appState2, ((RideDetailsScreen) owner).listener);
                }
            case 7:
                 {
                    AppState appState3 = (AppState) p0;
                    NullChecks.checkParameter(appState3, "it");
                    // Returns the active ride state for the screen's ride context, or whatever
                    // that helper yields when the ride is not active.
                    return RideContextKt.getRideStateAsActive(appState3, ((RideScreen) owner).getRideContext());
                }
            case 8:
                 {
                    AppState appState4 = (AppState) p0;
                    NullChecks.checkParameter(appState4, "it");
                    Step step = ((ServicePickerView) owner).deps;
                    ServicePickerState rideInfo = RideContextKt.getRideInfo(appState4, step.context);
                    Object selected = step.stateSelector.invoke(appState4);
                    OrderState.OrderContextState orderContextState = OrderStateKt.getOrderContextState(appState4);
                    TimeInstant timeInstant = null;
                    if (orderContextState != null) {
                        timeInstant = orderContextState.currentTime;
                    }
                    // ServicesStateData is built only when ride info, the selected value and the
                    // order context's current time are all non-null. If any of them is missing,
                    // this branch returns null.
                    if (rideInfo != null && selected != null && timeInstant != null) {
                        ServicePickerState2 servicePickerState2 = (ServicePickerState2) selected;
                        RideContext rideContext3 = step.context;
                        NullChecks.checkParameter(rideContext3, "rideContext");
                        RideState.Active activeState = RideContextKt.getRideStateAsActive(appState4, rideContext3);
                        // Origins come from the active ride state if there is one, otherwise from
                        // the history state's details. A missing state or a null or empty list
                        // leaves hasOrigins false.
                        if (activeState != null) {
                            List<SearchOrigin> list2 = activeState.origins;
                            if (!(list2 == null || list2.isEmpty())) {
                                hasOrigins = true;
                            }
                        } else {
                            RideState.History historyState = RideContextKt.getRideStateAsHistory(appState4, rideContext3);
                            if (historyState != null) {
                                ScreenState4 screenState4 = historyState.details;
                                if (screenState4 != null) {
                                    List<SearchOrigin> list3 = screenState4.origins;
                                    if (!(list3 == null || list3.isEmpty())) {
                                        hasOrigins = true;
                                    }
                                }
                            }
                        }
                        boolean hasRouteDetails = CatalogRoutePointsKt.getHasRouteDetails(appState4, rideContext3);
                        return new ServicePickerView.ServicesStateData(rideInfo, servicePickerState2, timeInstant, hasOrigins, hasRouteDetails);
                    }
                    return null;
                }
            default:
                 {
                    DownloadState downloadState = (DownloadState) p0;
                    NullChecks.checkParameter(downloadState, "status");
                    // Every status is first dispatched as a StatusChanged event and then handled
                    // by its subtype. Installed sends Ready, Failed retries, Downloading logs
                    // progress and RequiresUserConfirmation starts the confirmation flow. Any
                    // other subtype only produces the event.
                    ModuleInstallEvent.StatusChanged stateEvent = new ModuleInstallEvent.StatusChanged(downloadState);
                    ModuleInstallReducer reducer = (ModuleInstallReducer) owner;
                    reducer.dispatch(stateEvent);
                    boolean installed = downloadState instanceof DownloadState.Installed;
                    LazyServiceHolder managerHolder = reducer.managerHolder;
                    if (installed) {
                        ReceiverCallbacks.ReceiverDefaults.invokeReceive(reducer, ModuleInstallEvent.Ready.INSTANCE);
                    } else if (downloadState instanceof DownloadState.Failed) {
                        // On failure the holder is released first, and only then is the manager
                        // asked for its installed modules. If the module is already present, Ready
                        // is sent instead of a new install.
                        managerHolder.release();
                        if (managerHolder.manager().installedModules().contains("v2rayPassenger")) {
                            ReceiverCallbacks.ReceiverDefaults.invokeReceive(reducer, ModuleInstallEvent.Ready.INSTANCE);
                        } else {
                            // A session request for just that module is started. The success
                            // listener wraps the same SwitchFunction2 through FunctionDispatcher2,
                            // and the failure listener also receives the manager holder.
                            SwitchFunction2 switchFunction2 = new SwitchFunction2(16, reducer);
                            SessionRequest.Builder builder = new SessionRequest.Builder();
                            builder.modules.add("v2rayPassenger");
                            SessionRequest sessionRequest = new SessionRequest(builder);
                            LoadResult<Integer> installResult = managerHolder.manager().startInstall(sessionRequest);
                            FunctionDispatcher2 functionDispatcher2 = new FunctionDispatcher2(11, switchFunction2);
                            installResult.addSuccessListener(new CameraActionAdapter(functionDispatcher2)).addFailureListener(new TaskCallbackAdapter(switchFunction2, managerHolder));
                        }
                    } else if (downloadState instanceof DownloadState.Downloading) {
                        Logger companion = Logger.INSTANCE;
                        // Logs progress as downloaded/total, for example "512/2048".
                        companion.debug("Downloading V2Ray module: " + ((DownloadState.Downloading) downloadState).downloaded + "/" + ((DownloadState.Downloading) downloadState).total);
                    } else if (downloadState instanceof DownloadState.RequiresUserConfirmation) {
                        DownloadState.RequiresUserConfirmation requiresUserConfirmation = (DownloadState.RequiresUserConfirmation) downloadState;
                        ActivityResultHolder activityResultHolder = Launchers.INSTANCE;
                        // The launcher is read from a delegated property on a shared holder and
                        // passed, with the session state, to startConfirmation.
                        ActivityResultLauncher activityResultLauncher = (ActivityResultLauncher) activityResultHolder.launcherHolder.getValue(activityResultHolder, ActivityResultHolder.delegatedProperties[0]);
                        SplitInstallSessionState sessionState = requiresUserConfirmation.sessionState;
                        managerHolder.manager().startConfirmation(sessionState, activityResultLauncher);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
