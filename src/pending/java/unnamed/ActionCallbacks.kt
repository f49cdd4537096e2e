package unnamed

/**
 * Each method hands the implementer a callback to invoke with the result. The argument types, not
 * the parameter names, define what each method receives.
 */
interface ActionCallbacks {
    fun onResult(callback: String, result: ResultPayload)
    fun onVisibilityChanged(isVisible: Boolean, isFinished: Boolean, callback: LambdaDispatch)
    fun onRetry(errorType: String, callback: ResultHandler4)
    fun onAction(actionId: String, deviceId: DeviceInfo, callback: BoundAction)
    fun onToggle(callback: Function1<Any?, Unit>, enabled: Boolean)
    fun onNavigate(callback: String, target: DeviceInfo, actionId: DualResultHandler)
    fun onDismiss(callback: SwitchCallback)
    fun onSubmit(actionId: PhoneNumber, fallbackPhone: String, callback: SubmitHandler)
    fun onSelect(popupId: OptionSelection, callback: ActionHandler)
    fun onError(errorType: String, actionId: String, callback: CallbackSwitch)
    fun onLoaded(actionId: PhoneNumber, callback: LoadedData)
}
