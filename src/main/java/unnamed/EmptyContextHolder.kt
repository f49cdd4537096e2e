package unnamed

/**
 * One shared instance answers for every listed interface; callers must cope with its context being
 * null.
 */
// DispatchableAction, AnalyticsAction: the build's Dispatchable (a fun interface) and Analytics (the tracker object) are other types.
internal object EmptyContextHolder : DispatchableAction, TimeSlotAction, PickerListener, CommentsEffect, AnalyticsAction, EventMarker3, SettingsSource, ResultSource4, ScopeMarker, ListenerEvent, SessionEvent2, SiteAction2, HasDetails, Renderable, ComposableScreenAction, ViewHost3, ValueHolder10, LocationCatalogItem, ViewState3, ObservableScope, Loggable, ViewEvent, LookupSource, ExportSink, ScreenAction3, ScreenContract, PlaceholderContract, TextStyleSource, ScreenAction2, UserAction {
    override val context: RideContext? = null
}
