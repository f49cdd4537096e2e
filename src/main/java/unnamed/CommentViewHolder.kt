/*
 * Shows a bottom-sheet comment editor whose text input is two-way bound to the comment draft in
 * app state. Below the input, a list of recent comments is rebuilt from state by
 * RecentCommentsUpdater. When the config has a reducer, a CommentsMiddleware is added to the store
 * on each resume and removed on each pause through StoreSubscription and UnsubscribeAction, and
 * each resume dispatches a load of recent comments. Without a reducer, the recent section is
 * hidden. Pausing hides the keyboard.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import com.ixratia.app.design.SwipeContainerView
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class CommentViewHolder(container: ViewGroup, commentContext: CommentInputConfig) :
    InflatedViewHolder(container, R.layout.bottomsheet_comment),
    StateBinder {

    /**
     * The delegate caches nothing, so every read looks the API up again from the registry's
     * component.
     */
    private val passengerApi: PassengerApi by PassengerApiDelegate<CommentViewHolder, PassengerApi>(SerializableTypeRegistry)

    val scrollView: NestedScrollView = itemView.findViewById(R.id.comment_scroll_view)
    val scrollContainer: ViewGroup = itemView.findViewById(R.id.comment_scroll_view_container)
    val commentInput: ReduxEditText = itemView.findViewById(R.id.comment_comment_input)
    val privacyNote: View = itemView.findViewById(R.id.comment_privacy_note)
    val recentCommentsHeader: View = itemView.findViewById(R.id.comment_recent_comments_header)
    val buttonsContainer: View = itemView.findViewById(R.id.comment_buttons_container)
    val doneButton: View = itemView.findViewById(R.id.comment_done)

    /**
     * Views for the recent comments, in list order. RecentCommentsUpdater reuses them by index and
     * replaces this list after each update.
     */
    var recentCommentViews: List<SwipeContainerView> = emptyList()

    val commentContext = commentContext

    init {
        // getDimension returns both values in pixels as floats.
        val ELEVATION = context.resources.getDimension(R.dimen.bottomsheet_shadow_elevation)
        val THRESHOLD = context.resources.getDimension(R.dimen.bottomsheet_shadow_threshold)

        buttonsContainer.observeLayout(scrollView, THRESHOLD, ELEVATION)
        // A null hintRes leaves the input with no hint.
        commentInput.hint = commentContext.hintRes?.let { context.getString(it) }
        privacyNote.isVisible = commentContext is CommentInputConfig.RateComment

        // Every text edit dispatches CurrentCommentChanged (CommentsAction2.Text) with the new text; the input shows
        // the draft's text.
        val commentChanged = CommentChangedFunction(
            1, null, CommentsAction2::class.java, "currentCommentChanged",
            "currentCommentChanged(Ljava/lang/String;)Lcom/ixratia/app/architecture/screens/home/comment/CommentStateAction;",
            0
        )
        // The first lambda reads the draft's text, and a missing draft reads as an empty string.
        // The second lambda turns typed text into the change action.
        ReduxStoreHolder.StoreDefaults.bindEditText(
            { appState: AppState -> getCommentDraft(appState)?.currentCommentText.orEmpty() },
            { text: String -> commentChanged.invoke(text) },
            this,
            this,
            commentInput
        )

        // The middleware is built here, where the holder's scope is available for
        // PassengerSession. It is attached to the store only later, on resume, by
        // StoreSubscription.
        if (commentContext.reducer != null) {
            val middleware = CommentsMiddleware(PassengerSession(scope, passengerApi))
            val appStore = StateBinder.store
            callbacks.add(StoreSubscription(appStore, middleware))
        }

        // The draft's recent comments, or an empty list when there is no draft, go to
        // updateRecentComments on this holder, which is the function reference's receiver.
        bindState(
            this,
            { appState: AppState -> getCommentDraft(appState)?.recentComments.orEmpty() },
            RecentCommentsUpdater(
                1, this, CommentViewHolder::class.java, "updateRecentComments",
                "updateRecentComments(Ljava/util/List;)V", 0
            ).let { updater -> { comments: List<RecentComment> -> updater.invoke(comments) } }
        )

        // Done dispatches CommentsDone (while the draft still shows, for its analytics), then the action the
        // config's done sends (for a booking, BookingEvent.CommentDone, which takes the draft's text into the ride
        // and closes the sheet); the typed text has already reached state through the edit binding.
        doneButton.setOnClickListener {
            dispatch(CommentsDone)
            commentContext.actionSource?.invoke()?.let { dispatch(it) }
        }
    }

    override fun onResume() {
        super.onResume()

        val reducer = commentContext.reducer
        if (reducer != null) {
            // With a reducer, recent comments are requested again on every resume. The header's
            // visibility then follows the loaded list.
            dispatch(RecentCommentsAction.Load)
        } else{
            // Without a reducer nothing ever loads recent comments, so the section is kept hidden.
            setRecentCommentsVisible(false)
        }
    }

    override fun setScrollListener(block: (Boolean) -> Unit) {
        scrollView.setOnScrollChangeListener(
                ScrollListenerAdapter(block)
        )
    }

    override fun onPause() {
        // The keyboard is hidden before the base pause runs.
        commentInput.hideKeyboard()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        commentInput.moveCursorToEnd()
    }

    /**
     * The header and every current recent view get the same visibility. GONE also frees their
     * layout space.
     */
    fun setRecentCommentsVisible(isVisible: Boolean) {
        recentCommentsHeader.visibility = if (isVisible) View.VISIBLE else View.GONE
        recentCommentViews.forEach { it.visibility = if (isVisible) View.VISIBLE else View.GONE }
    }

    override val state: AppState
        get() = store.state

    /**
     * Types listed in SUPPORTED_TYPES are keyed by their full reflected type and all other types
     * by class. The component's provider for that key then supplies the instance.
     */
    private class PassengerApiDelegate<in T : Any, out V>(private val registry: SerializableTypeRegistry) : ReadOnlyProperty<T, V> {

        override fun getValue(thisRef: T, property: KProperty<*>): V {
            val injector = registry.component
            val apiClass = PassengerApi::class
            // Parameterized types are bound by their full type, others by class
            val binding = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(apiClass)) {
                DependencyKey.ByType(typeOf<PassengerApi>())
            } else {
                DependencyKey.ByClass(apiClass)
            }
            return (injector as Component).provider(binding).get() as V
        }
    }

    /**
     * Ties the middleware to the resumed period of the holder: each resume adds it and stores a
     * matching remover, and each pause runs that remover. Before the first resume, the remover
     * does nothing.
     */
    private class StoreSubscription(private val store: ReduxStore<AppState, Action>, private val middleware: CommentsMiddleware) : BaseViewHolder.LifecycleCallbacks {

        var unsubscribe: Function0<Unit> = {}
            get() = field
            set(value) {
                field = value
            }

        override fun onDestroy() = Unit

        override fun onPause() {
            unsubscribe()
        }

        override fun onResume() {
            // The store is given to the middleware before the middleware is registered, so it
            // already has a store when its first action arrives.
            middleware.setStore(store)
            store.middlewares.add(Pair(RecentCommentsAction::class, middleware))
            unsubscribe = UnsubscribeAction(store, middleware)
        }
    }

    private class UnsubscribeAction(private val store: ReduxStore<AppState, Action>, private val middleware: CommentsMiddleware) : Function0<Unit> {

        /**
         * Removes the same pair that was added on resume, then detaches the middleware.
         */
        override fun invoke() {
            // The pair is rebuilt from the same class and middleware, so Pair equality matches the
            // entry that was added.
            store.middlewares.remove(Pair(RecentCommentsAction::class, middleware))
            middleware.detach()
        }
    }
}
