package com.ixratia.app.android

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import unnamed.BaseActivity

import com.ixratia.app.architecture.external.ActivityResultHandler
import com.ixratia.app.design.BottomSheet
import com.ixratia.commons.permission.PermissionResultHandler
import com.ixratia.commons.ui.SwipeDismissFrameLayout
import com.ixratia.coreandroid.viewstackcontroller.ViewStack
import com.ixratia.coreandroid.viewstackcontroller.ViewStackFrameLayout
import com.ixratia.wheely.R

import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import unnamed.ActivityAccessor
import unnamed.Action2
import unnamed.ActionDispatcher
import unnamed.Component
import unnamed.Factory
import unnamed.NetworkClient
import unnamed.ResolverOwner
import unnamed.StoreOwner
import unnamed.keyOf
import unnamed.ActivityEventSubscriber
import unnamed.ActivityLifecycleEvent
import unnamed.ActivityResultRequest
import unnamed.ActivityResultRequestHandler
import unnamed.AppComponent
import unnamed.AppEvents
import unnamed.AppPermissions
import unnamed.BackPressDispatcher
import unnamed.BlankScreen
import unnamed.BottomSheetStack
import unnamed.BrowserReturnResult
import unnamed.CommandEventMapper
import unnamed.CommandEventObserver
import unnamed.DeepLinkAction
import unnamed.DeepLinkEvent
import unnamed.DeepLinkHandler
import unnamed.DialogEventMapper
import unnamed.DialogEventObserver
import unnamed.ExternalAppRequest
import unnamed.ExternalAppRequestHandler
import unnamed.ExternalAppResolver
import unnamed.ExternalResultEvent
import unnamed.IntentLaunchRequest
import unnamed.IntentLauncher
import unnamed.IntentParser
import androidx.lifecycle.DefaultLifecycleObserver
import unnamed.LifecycleDisposables
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import unnamed.ListenerBinding
import unnamed.ListenerListFactory
import unnamed.ListenerRegistry
import unnamed.PaymentClientHolder
import unnamed.PaymentEvent
import unnamed.PermissionDialogs
import unnamed.PermissionRequest
import unnamed.PermissionRequestHandler
import unnamed.IntentEffect
import unnamed.ImagePickerActionHandler
import unnamed.ChatNotificationReducer
import unnamed.EventMarker2
import unnamed.VerifyCardFactory
import unnamed.LogoExporter
import unnamed.PermissionsStore
import unnamed.AppState
import unnamed.handleStateChange
import unnamed.hideKeyboardIn
import unnamed.MiddlewareEntry
import unnamed.Middleware
import unnamed.StateBinder
import unnamed.PopupAnimator
import unnamed.PopupNavigator
import unnamed.ButtonsPopupModel
import unnamed.DialogButton
import unnamed.ErrorMapper
import unnamed.MessagePopupModel
import unnamed.PopupDialogView
import unnamed.PopupHolder
import unnamed.PopupModel
import unnamed.PopupState
import unnamed.ProgressPopup
import unnamed.ProgressPopupModel
import unnamed.SerializerProvider
import unnamed.SuccessPopup
import unnamed.PrimaryScreen
import unnamed.RequestQueue
import unnamed.RequestQueueFilter
import unnamed.RequestQueueObserver
import unnamed.ScreenEventFilter
import unnamed.ScreenEventMapper
import unnamed.ScreenEventObserver
import unnamed.ScreenState
import unnamed.SecondaryScreen
import unnamed.ServiceRequest
import unnamed.ServiceRequestHandler
import unnamed.ShowToastEvent
import unnamed.StatusBarDefaults
import unnamed.StatusBarStyle
import unnamed.StatusBarStyleApi31
import unnamed.ThemeEventFilter
import unnamed.ThemeEventObserver
import unnamed.ToastEventHandler
import unnamed.ToastNotification
import unnamed.ToastNotificationStack
import unnamed.ToastScheduler
import unnamed.UnhandledBackPressEvent
import androidx.core.view.WindowCompat

/** Activity, который отображает весь пользовательский контент. */
open class SingleScreenActivity : BaseActivity(), ResolverOwner {
    /** DI scope of the screens shown in this activity: the app's registry. */
    @JvmField
    val diScope: NetworkClient = Component(Factory.registry)

    /** Владелец store нового онбординга: looked up in diScope on each read. */
    @JvmField
    val storeOwnerDelegate = ReadOnlyProperty<SingleScreenActivity, StoreOwner> { activity, _ -> activity.diScope.request(keyOf<StoreOwner>()).get() as StoreOwner }
    private val storeOwner by storeOwnerDelegate

    /** host для Screen. */
    lateinit var screenHost: ViewStack<ScreenState>
    /** стек Toasts. */
    lateinit var toastNotificationStack: ToastNotificationStack
    /** навигатор попапов. */
    lateinit var popupNavigator: PopupNavigator
    /** нижняя шторка. */
    private val bottomSheet = lazy<BottomSheet> { findViewById(R.id.app_bottom_sheet) }
    private val activityAccess = ActivityAccessor(this)
    /** стек для работы с bottom sheets. */
    private val bottomSheetStack = lazy { BottomSheetStack(getBottomSheet(), BottomSheetStackDelegate(activityAccess)) }
    private val listenerRegistry = ListenerRegistry(ListenerListFactory)
    private val requestQueue = RequestQueue(5)
    private val intentParser = IntentParser

    /** получить bottom sheet. */
    fun getBottomSheet(): BottomSheet = bottomSheet.value

    /**
     * Добавить элемент в очередь текста, для отображения тоста.
     *
     * @param toast     данные тоста
     * */
    fun enqueueToast(toast: ToastNotification) {
        val stack = toastNotificationStack
        stack.queue.addLast(toast)
        // показать сразу, если очередь была пуста и ничего не отображается
        if (stack.queue.size == 1 && stack.current == null) {
            stack.showNext()
        }
    }

    /**
     * Разобрать диплинк из intent и отправить событие.
     */
    fun handleIntent(intent: Intent?) {
        // A null intent or one that parses to null returns without dispatching anything.
        val deepLink = intentParser.parseIntent(intent ?: return) ?: return
        AppEvents.dispatch(DeepLinkEvent(deepLink))
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only this request code is forwarded as an event; other codes go only to super.
            13487 -> AppEvents.dispatch(ExternalResultEvent.Delivered(resultCode, data))
        }
    }

    /** Сначала закрыть попап, затем шторку, иначе отправить событие о необработанном "back". */
    override fun onBackPressed() {
        // A popup that cannot be cancelled still consumes the back press; the bottom sheet and the
        // unhandled event are reached only when no popup is shown.
        val popup = popupNavigator.currentPopup
        val popupHandled =
            if (popup != null) {
                if (popup.isCancelable) {
                    popup.dismiss(true)
                }
                true
            } else {
                false
            }
        if (popupHandled) return
        // handleBackPress returning true means the sheet consumed the press, and the event is
        // skipped.
        if (getBottomSheet().handleBackPress()) return
        // Then the screens resumed in this activity's scope (BaseScreen registers itself with its back-press
        // dispatcher while resumed), the one shown last first; the event tells of a press none of them took (home sends
        // it too when its back changes nothing, ActionReducer8).
        if ((diScope.request(keyOf<BackPressDispatcher>()).get() as BackPressDispatcher).onBackPressed()) return
        AppEvents.dispatch(UnhandledBackPressEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val statusBarStyle =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                StatusBarStyleApi31(this)
            } else {
                StatusBarStyle(this)
            }
        statusBarStyle.install()
        statusBarStyle.apply(StatusBarDefaults)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        AppEvents.dispatch(ActivityLifecycleEvent.Created)

        // Every findViewById below depends on this layout being set first, including the popup
        // root and the toast view.
        setContentView(R.layout.activity_single_screen)

        val container: ViewStackFrameLayout = findViewById(R.id.app_main_content_container)
        val modalContainer: ViewGroup = findViewById(R.id.modal_view_container)

        screenHost =
            // The activity opens on its primary screen; screen events push the others.
            container.setStack(listOf<ScreenState>(ScreenState.Primary)) { parent, currentScreenState, _ ->
                when (currentScreenState) {
                    is ScreenState.Primary -> PrimaryScreen(this, modalContainer, parent)
                    is ScreenState.Secondary -> SecondaryScreen(this, modalContainer, parent)
                    // The blank screen gets no modal container, unlike the other two states.
                    ScreenState.Blank -> BlankScreen(this, parent)
                }
            }

        popupNavigator =
            PopupNavigator(
                (findViewById<View>(android.R.id.content) as? ViewGroup)
                    ?.getChildAt(0) as ViewGroup,
                PopupAnimator(),
            )

        val toastsView: SwipeDismissFrameLayout = findViewById(R.id.app_toasts)
        toastNotificationStack = ToastNotificationStack(ToastScheduler(), toastsView)

        val activityResultHandler = ActivityResultHandler(this, activityResultRegistry)
        val permissions = AppPermissions
        val permissionResultHandler = PermissionResultHandler(AppPermissions.permissions, activityResultRegistry)
        val activityLifecycle = lifecycle
        activityLifecycle.addObserver(activityResultHandler)
        activityLifecycle.addObserver(permissionResultHandler)

        val eventBus = AppComponent.get().eventBus()

        // каждый обработчик подписывается на шину событий до уничтожения activity
        val activityResultRequestHandler = ActivityResultRequestHandler(activityResultHandler, this)
        eventBus.registry.listeners
            .add(ListenerBinding(ActivityResultRequest::class.java, activityResultRequestHandler))
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The observer removes itself first, so its cleanup runs once.
                    activityLifecycle.removeObserver(this)
                    val registry = eventBus.registry
                    activityResultRequestHandler.dispose()
                    registry.listeners
                        .remove(ListenerBinding(ActivityResultRequest::class.java, activityResultRequestHandler))
                }
            },
        )

        val deepLinkHandler = DeepLinkHandler()
        eventBus.registry.listeners
            .add(ListenerBinding(DeepLinkEvent::class.java, deepLinkHandler))
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    activityLifecycle.removeObserver(this)
                    val registry = eventBus.registry
                    deepLinkHandler.dispose()
                    registry.listeners
                        .remove(ListenerBinding(DeepLinkEvent::class.java, deepLinkHandler))
                }
            },
        )

        val permissionRequestHandler =
            PermissionRequestHandler(this, permissions, permissionResultHandler, PermissionDialogs())
        eventBus.registry.listeners
            .add(ListenerBinding(PermissionRequest::class.java, permissionRequestHandler))
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    activityLifecycle.removeObserver(this)
                    val registry = eventBus.registry
                    permissionRequestHandler.dispose()
                    registry.listeners
                        .remove(ListenerBinding(PermissionRequest::class.java, permissionRequestHandler))
                }
            },
        )

        // The permission answers reach the app store through PermissionsStore while the activity lives:
        // it turns each into its PermissionResult (and a permission denied for good into a settings
        // dialog) and launches the permission requests sent to the store.
        val appStore = StateBinder.appStore()
        val permissionsStore = PermissionsStore<AppState>(this, permissionResultHandler, activityResultHandler)
        // Each middleware below takes its action type from the app store while the activity lives.
        fun bindWhileAlive(actionType: KClass<*>, middleware: Middleware) {
            middleware.attach(appStore)
            appStore.middlewares.add(MiddlewareEntry(actionType, middleware))
            activityLifecycle.addObserver(
                object : DefaultLifecycleObserver {
                    override fun onDestroy(owner: LifecycleOwner) {
                        activityLifecycle.removeObserver(this)
                        appStore.middlewares.remove(MiddlewareEntry(actionType, middleware))
                        middleware.detach()
                    }
                },
            )
        }
        bindWhileAlive(Action2::class, permissionsStore)

        // The actions that open other apps (dial, share, settings, store page, links) reach IntentEffect while the
        // activity lives; nothing in the first commit built it, so it is bound here as PermissionsStore is.
        val intentEffect = IntentEffect(this, LogoExporter(this, lifecycleScope))
        bindWhileAlive(DeepLinkAction::class, intentEffect)

        // The launches the store's actions ask for (a card's Braintree 3-D Secure check, the gallery, the camera) reach
        // ImagePickerActionHandler while the activity lives; nothing in the first commit built it, so it is bound here
        // as IntentEffect is, for every Action2 (the camera permission's answer, a PermissionResult, starts the camera).
        val imagePickerActionHandler = ImagePickerActionHandler(activityResultHandler, this, VerifyCardFactory(appStore::onReceive))
        bindWhileAlive(Action2::class, imagePickerActionHandler)

        // A driver's message in a ride's chat that is not open (ChatReducer's OrderNotification) shows as a chat banner
        // in the toast area while the activity lives (ChatNotificationReducer; nothing in the first commit built it).
        bindWhileAlive(EventMarker2::class, ChatNotificationReducer(this))

        // The app state's sheet (an Action4) shows in the activity's bottom sheet, bound to the view model its presenter
        // makes, each time another sheet (its payload) is set; cleared, the sheet slides out.
        handleStateChange(appStore, { it }, { it.bottomSheetState?.payload }, ::onBottomSheetStateChanged)

        // The app state's popup shows over the content each time another one is set; cleared, it is dismissed.
        handleStateChange(appStore, { it }, { it.popupState }, ::onPopupStateChanged)

        val intentLauncher = IntentLauncher(this)
        eventBus.registry.listeners
            .add(ListenerBinding(IntentLaunchRequest::class.java, intentLauncher))
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    activityLifecycle.removeObserver(this)
                    val registry = eventBus.registry
                    intentLauncher.dispose()
                    registry.listeners
                        .remove(ListenerBinding(IntentLaunchRequest::class.java, intentLauncher))
                }
            },
        )

        val serviceRequestHandler = ServiceRequestHandler()
        eventBus.registry.listeners
            .add(ListenerBinding(ServiceRequest::class.java, serviceRequestHandler))
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    activityLifecycle.removeObserver(this)
                    val registry = eventBus.registry
                    serviceRequestHandler.dispose()
                    registry.listeners
                        .remove(ListenerBinding(ServiceRequest::class.java, serviceRequestHandler))
                }
            },
        )

        val externalAppRequestHandler = ExternalAppRequestHandler(ExternalAppResolver)
        eventBus.registry.listeners
            .add(ListenerBinding(ExternalAppRequest::class.java, externalAppRequestHandler))
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    activityLifecycle.removeObserver(this)
                    val registry = eventBus.registry
                    externalAppRequestHandler.dispose()
                    registry.listeners
                        .remove(ListenerBinding(ExternalAppRequest::class.java, externalAppRequestHandler))
                }
            },
        )

        val activityEventSubscriber = ActivityEventSubscriber(this)
        // This subscriber uses register and unregister on the bus instead of a listener binding.
        eventBus.register(activityEventSubscriber)
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    activityLifecycle.removeObserver(this)
                    eventBus.unregister(activityEventSubscriber)
                }
            },
        )

        val toastEventHandler = ToastEventHandler(this)
        eventBus.registry.listeners
            .add(ListenerBinding(ShowToastEvent::class.java, toastEventHandler))
        activityLifecycle.addObserver(
            object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    activityLifecycle.removeObserver(this)
                    val registry = eventBus.registry
                    toastEventHandler.dispose()
                    registry.listeners
                        .remove(ListenerBinding(ShowToastEvent::class.java, toastEventHandler))
                }
            },
        )

        val errorConsumer = Functions.ON_ERROR_MISSING
        val emptyAction = Functions.EMPTY_ACTION
        val emptyConsumer = Functions.emptyConsumer<Disposable>()

        val screenSubscription =
            eventBus.events
                .filter(ScreenEventFilter)
                .map(ScreenEventMapper)
                .subscribe(ScreenEventObserver(this, 4), errorConsumer, emptyAction, emptyConsumer)
        // Each stream subscription is disposed on destroy, so a recreated activity does not keep
        // receiving events through the old instance.
        LifecycleDisposables.disposeOnDestroy(screenSubscription, activityLifecycle)

        val commandSubscription =
            eventBus.events
                .map(CommandEventMapper)
                .subscribe(CommandEventObserver(this, 4), errorConsumer, emptyAction, emptyConsumer)
        LifecycleDisposables.disposeOnDestroy(commandSubscription, activityLifecycle)

        val dialogSubscription =
            eventBus.events
                .map(DialogEventMapper)
                .subscribe(DialogEventObserver(this, 2), errorConsumer, emptyAction, emptyConsumer)
        LifecycleDisposables.disposeOnDestroy(dialogSubscription, activityLifecycle)

        val themeSubscription =
            eventBus.events
                .filter(ThemeEventFilter)
                .distinctUntilChanged()
                .subscribe(ThemeEventObserver(this, 3), errorConsumer, emptyAction, emptyConsumer)
        LifecycleDisposables.disposeOnDestroy(themeSubscription, activityLifecycle)

        val requestQueueSubscription =
            eventBus.events
                .filter(RequestQueueFilter(requestQueue, 0))
                .distinctUntilChanged()
                .subscribe(RequestQueueObserver(requestQueue, this, 1), errorConsumer, emptyAction, emptyConsumer)
        LifecycleDisposables.disposeOnDestroy(requestQueueSubscription, activityLifecycle)

        // The launch intent is handled last, after every handler, including the deep link one, is
        // registered on the bus.
        handleIntent(intent)
    }

    /** Shows the state's sheet through the sheet's holder, or hides the sheet when the state holds none. */
    private fun onBottomSheetStateChanged(state: AppState) {
        val sheetState = state.bottomSheetState
        val sheetHolder = bottomSheetStack.value
        if (sheetState != null) {
            hideKeyboardIn()
            sheetHolder.bottomSheet.setViewModel(sheetHolder.mapper.invoke(sheetState))
            sheetHolder.bottomSheet.show()
        } else {
            sheetHolder.bottomSheet.animateOut()
        }
    }

    /**
     * The popup renderer (the pending CallbackDispatcher2's case 14, written here as the sheet's renderer is): a
     * popup in the state replaces the current one, no popup dismisses it. A message with no action of its own, and
     * the plain message, close with the OK button's SerializerProvider (which CallbackDispatcher2 names
     * DefaultButtonAction).
     */
    private fun onPopupStateChanged(state: AppState) {
        val popupState = state.popupState
        if (popupState == null) {
            popupNavigator.currentPopup?.dismiss(true)
            return
        }
        hideKeyboardIn()
        val popupModel: PopupModel =
            when (popupState) {
                is PopupState.Progress -> ProgressPopupModel(popupState.message)
                is PopupState.MessageWithAction ->
                    ButtonsPopupModel(
                        ErrorMapper.toMessage(popupState.message),
                        DialogButton(titleRes = R.string.button_ok, action = popupState.action ?: SerializerProvider()),
                        null,
                    )
                is PopupState.MessageWithOk ->
                    ButtonsPopupModel(popupState.message, DialogButton(titleRes = R.string.button_ok, action = SerializerProvider()), null)
                is PopupState.TwoButtons -> ButtonsPopupModel(popupState.message, popupState.primary, popupState.secondary)
                is PopupState.MessageOnly -> MessagePopupModel(popupState.message, null)
            }
        // The previous popup is dismissed before the new one is built, so at most one popup is current; the navigator
        // stops listening to it first, so its dismissal does not clear the new popup from the state.
        popupNavigator.currentPopup?.let {
            it.listeners.remove(popupNavigator)
            it.dismiss(false)
        }
        val container = popupNavigator.container
        val popup: PopupHolder =
            when (popupModel) {
                is MessagePopupModel -> SuccessPopup(popupModel.message, container)
                is ProgressPopupModel -> {
                    val message = popupModel.message
                    // Title first, then subtitle, then the default loading text.
                    val text = message?.title(container.context)
                        ?: message?.subtitle(container.context)
                        ?: container.context.getString(R.string.progress_dialog_loading)
                    ProgressPopup(container, R.layout.wheely_progress_popup, false).also {
                        it.contentView.findViewById<TextView>(R.id.progress_popup_text).text = text
                    }
                }
                is ButtonsPopupModel -> PopupDialogView(popupModel.message, popupModel.primaryButton, popupModel.secondaryButton, container)
            }
        // currentPopup is set before show, and the navigator listens only after show.
        popupNavigator.currentPopup = popup
        popup.show(true)
        popup.listeners.add(popupNavigator)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppEvents.dispatch(ActivityLifecycleEvent.Destroyed)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // onResume reads the activity's intent, so the new intent must replace the old one before
        // resume, or a browser return would be checked against stale data.
        setIntent(intent)
        handleIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        AppEvents.dispatch(ActivityLifecycleEvent.Paused)
    }

    /**
     * Проверить, нужно ли сообщить, была ли отмена оплаты пользователем.
     *
     */
    override fun onResume() {
        super.onResume()
        AppEvents.dispatch(ActivityLifecycleEvent.Resumed)
        // The permissions' statuses, which PermissionsStore checks on this action (the location updates start on a grant);
        // no file of the first commit holds its sender.
        ActionDispatcher.dispatch(unnamed.PermissionsListenAction)

        val paymentClient = PaymentClientHolder.client
        if (paymentClient != null) {
            val browserReturnHandler = paymentClient.browserReturnHandler
            val intent = intent
            val appContext = applicationContext
            // The stored request is read before the returned intent is inspected; no request
            // stored means no payment result and no event on this resume.
            val pendingRequest = browserReturnHandler.requestStore.getActiveRequest(appContext)
            var paymentResult: BrowserReturnResult? = null
            if (pendingRequest != null && intent != null) {
                val data = intent.data
                // A URI whose scheme equals the request's return scheme yields status 1. Any other
                // resume yields status 2, but only while shouldNotifyCancellation is still set.
                if (data != null && data.scheme == pendingRequest.returnUrlScheme) {
                    paymentResult = BrowserReturnResult(1, pendingRequest, data)
                } else if (pendingRequest.shouldNotifyCancellation) {
                    paymentResult = BrowserReturnResult(2, pendingRequest)
                }
            }
            if (paymentResult != null) {
                val resultContext = applicationContext
                // The request is read again from the store; status 2 is only produced when a
                // request was found above, so activeRequest is expected to be non-null on that
                // branch.
                val activeRequest = browserReturnHandler.requestStore.getActiveRequest(resultContext)
                when (paymentResult.status) {
                    // Status 1 removes the stored request from the private preferences file, so a
                    // later resume finds no request and reports nothing again.
                    1 ->
                        resultContext.applicationContext
                            .getSharedPreferences("com.braintreepayment.browserswitch.persistentstore", Context.MODE_PRIVATE)
                            .edit()
                            .remove("browserSwitch.request")
                            .apply()
                    2 -> {
                        // Clearing the flag and saving it back reports a cancellation once; later
                        // resumes with the same request produce no result.
                        activeRequest!!.shouldNotifyCancellation = false
                        browserReturnHandler.requestStore.saveActiveRequest(activeRequest, this)
                    }
                }
            }
            // The event is sent only after the store is updated, so a handler that reads the store
            // sees the request already cleared or marked.
            if (paymentResult != null) {
                AppEvents.dispatch(PaymentEvent.BrowserReturned(paymentResult))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        AppEvents.dispatch(ActivityLifecycleEvent.Started)
    }

    override fun onStop() {
        super.onStop()
        AppEvents.dispatch(ActivityLifecycleEvent.Stopped)
    }

    override fun getResolver(): NetworkClient = diScope

    companion object {
        /** The activity's delegated properties, as the Java callers read them. */
        @JvmField
        val delegatedProperties = arrayOf<KProperty<*>>(SingleScreenActivity::storeOwner)

        /**
         * Written from its caller, PostNotifications (the activity's notification permission request):
         * hands the system's answer to the store, where PermissionsStore turns it into the
         * notification permission's result.
         */
        fun askNotificationPermission(answer: Action2) {
            ActionDispatcher.dispatch(answer)
        }
    }
}
