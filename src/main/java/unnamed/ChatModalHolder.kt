/*
 * Binds the chat screen to the app store. The constructor wires the list, input and buttons, then
 * registers observers that each pick one slice of state and push it into views, while taps go back
 * as dispatched actions. Two modal hosts share modalContainer and show either the image full view
 * or the image confirmation, chosen by the opened chat's modal state. Each call of the items
 * handler rebuilds the whole row list. Row ids come from one id mapper, so a message keeps its row
 * across updates and after it is acknowledged.
 */
package unnamed

import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixratia.coreandroid.ui.ReduxEditText
import com.ixratia.wheely.R
import coil.transform.CircleCropTransformation
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class ChatModalHolder(modalViewContainer: ViewGroup,
                      container: ViewGroup) : InflatedViewHolder(container, R.layout.item_chat),
        StateBinder,
        ResolverOwner {

    lateinit var preDrawListener: OneShotPreDrawListener

    /** The pending max-height update of the input (MaxHeightUpdater), or null. */
    @JvmField
    var uiPoster: DrawOnceListener? = null

    /**
     * Also backs the image loader delegate, which reads its component on each access.
     */
    private val diContainer: SerializableTypeRegistry = SerializableTypeRegistry
    @JvmField
    val modalContainer: ViewGroup = modalViewContainer

    @JvmField
    val headerSeparator = itemView.findViewById<View>(R.id.chat_header_separator)
    private val driverNameView = itemView.findViewById<TextView>(R.id.chat_driver_name)
    private val onlineIndicator = itemView.findViewById<View>(R.id.chat_online_indicator)
    private val rideStatusView = itemView.findViewById<TextView>(R.id.chat_ride_status)
    private val driverPhotoView = itemView.findViewById<ImageView>(R.id.chat_driver_photo)
    @JvmField
    val itemsRecycler = itemView.findViewById<RecyclerView>(R.id.chat_items)
    @JvmField
    val inputField = itemView.findViewById<ReduxEditText>(R.id.chat_input)
    private val closeButton = itemView.findViewById<View>(R.id.chat_close)
    private val sendButton = itemView.findViewById<ImageView>(R.id.chat_send)
    private val attachButton = itemView.findViewById<View>(R.id.chat_attach)
    @JvmField
    val progressView = itemView.findViewById<View>(R.id.chat_progress)
    @JvmField
    val loadingFailedGroup = itemView.findViewById<View>(R.id.chat_loading_failed_group)
    @JvmField
    val tryAgainView = itemView.findViewById<TextView>(R.id.chat_try_again)
    private val loadingFailedText= itemView.findViewById<TextView>(R.id.chat_loading_failed_text)
    // The image full view host (BranchFunction's case 2, moved here) and the picked picture's preview (the excluded
    // SwitchFunction's case 4, the first commit's AttachmentOptionsFactory(4, this), moved here: its key is
    // ChatModal.ImageConfirmation, the first commit's ChatModalState.AttachmentOptions).
    private val headerStateHolder = ModalContentHost<ChatModalState.ImageFullView>(lifecycle) {
        StateViewHolder(modalContainer, imageLoader, EmptyContextHolder, ImageFullViewMapper)
    }

    private val sendStateHolder = ModalContentHost<ChatModalState.ImageConfirmation>(
            lifecycle) {
        ViewHostHolder(modalContainer, imageLoader, EmptyContextHolder)
    }

    /**
     * Horizontal inset for the header separator, applied only while the first row is visible (see
     * the scroll listener).
     */
    private val headerSeparatorMargin = context.resources.getDimensionPixelSize(R.dimen.chat_header_separator_horizontal_margin)

    @JvmField
    val inputTopMargin = context.resources.getDimensionPixelSize(R.dimen.chat_input_top_margin)
    @JvmField
    val inputGroupPadding = context.resources.getDimensionPixelSize(R.dimen.chat_input_vertical_padding) +
            context.resources.getDimensionPixelSize(R.dimen.chat_input_group_vertical_padding)

    /**
     * Delegated, so each read calls ImageLoaderDelegate.getValue and asks the DI component again;
     * messageMapper below reads it at construction, when this delegate is already set up.
     */
    private val imageLoader by ImageLoaderDelegate(this)

    // The rows' tap handler (ChatItemActionHandler's case 0, in no file)
    // is written: a tap on a picture row opens it full view.
    private val chatAdapter = ItemsAdapter<ChatMessageViewHolder>(true).apply {
        // The second argument is ignored; text rows and the typing indicator do nothing on tap.
        listener = { item, _ ->
            when (item) {
                is ChatIncomingPictureAdapter -> dispatchAction(ImageIntent.OpenImage(item.item.content))
                is OutgoingImageItem -> dispatchAction(ImageIntent.OpenImage(item.item.content))
                else -> Unit
            }
        }
    }

    private val timeFormatter = TimeFormatter(8)

    private val messageMapper = ChatItemsMapper(MessageMapper(imageLoader))

    private val statusTextFormatter = StatusTextFormatter(context)

    init {
        // Added once here, so it runs after each layout change of the item view, not only the
        // first.
        itemView.addOnLayoutChangeListener(MaxHeightUpdater(this))
        driverPhotoView.clipToOutline()
        sendButton.setOnClickListener(RideClickListener(3, this))
        // AttachClickListener's case 3 (in no file), written: the attachment options, the activity's
        // Action4.AttachPhotoToChat sheet (AttachPhotoViewHolder).
        attachButton.setOnClickListener { dispatchAction(UiAction.ShowAttachPhotoToChat) }
        // ClickDispatcher3's case 1, moved here: closing is a back press.
        closeButton.setOnClickListener { dispatchAction(EmptyContextHolder) }

        itemsRecycler.run {
            layoutManager = LinearLayoutManager(context).also {
                // Stacking from the end keeps a short chat at the bottom, next to the input,
                // instead of at the top.
                it.stackFromEnd = true
            }
            // Tells RecyclerView that adapter changes do not change its own size, so item updates
            // need not re-measure it.
            setHasFixedSize(true)
            adapter = chatAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Returns NO_POSITION (-1) for an empty list, which takes the zero-margin
                    // branch.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                    // Example: at the top, row 0 is visible and the separator is inset by
                    // headerSeparatorMargin on both sides; once row 3 is the first visible, both
                    // margins become 0 and it spans the full width.
                    val leftPadding = if (firstVisibleItemPosition == 0) headerSeparatorMargin else 0
                    // Each scroll event queues another one-shot pre-draw action; they run in order
                    // on the next draw, so the last scroll's margin wins.
                    headerSeparator.doOnPreDraw {
                        headerSeparator.setMargins2(leftPadding, 0, leftPadding, 0)
                    }
                }
            })
        }

        inputField.apply {
            // The first lambda reads the current channel's input, empty when there is no channel;
            // the second turns typed text into an UpdateInput action.
            ReduxStoreHolder.StoreDefaults.bindEditText({ state: AppState -> state.currentChannel()?.input.orEmpty() },
                { text: String -> ChatAction.UpdateInput(text) }, this@ChatModalHolder, this@ChatModalHolder, this)
            hint = context.getString(R.string.chat_hint_write_a_message)
        }

        loadingFailedText.apply {
            text = context.getString(R.string.chat_loading_failed)
        }

        // Yields null when no chat is open or its order is not active.
        observe(this, { state: AppState -> state.openedChat()?.let { state.activeOrder(it.orderId) } }, ::onOrderStateChange)

        observe(this, ChatLoadingSelector(3), ChatLoadingHandler(3, this))

        observe(this, ::chatItemsOf, ::onChatItemsStateChange)

        // The chat's own modal, keyed by its class (ModuleLambda's case 3).
        observeDistinct(this, { state: AppState -> state.openedChat() }, { it?.modalState?.let { modal -> modal::class } }) {
            // Each host gets the modal cast to its own type, so at most one receives a value and
            // the other gets null.
            headerStateHolder.show(it?.modalState as? ChatModalState.ImageFullView)
            sendStateHolder.show(it?.modalState as? ChatModalState.ImageConfirmation)
        }

        // With no current channel the status falls back to OFFLINE, so the online dot is hidden.
        observe(this, { state: AppState -> state.currentChannel()?.driverChatStatus ?: DriverChatStatus.OFFLINE }, ::onDriverOnlineStateChange)

        // Keyed on the connection state and on whether the input is blank, the two things the send
        // button depends on; the handler still receives the whole channel.
        observeDistinct(this, { state: AppState -> state.currentChannel() }, { it?.connectionState to it?.input?.isBlank() }, ::onSendButtonStateChange)

        observeDistinct(this, ChatLoadingFailedSelector(4), ChatLoadingFailedKey(3), ChatLoadingFailedHandler(0, this))
        // DispatchFunction2's case 3 (the progress), moved here.
        observeDistinct(this, ::progressStateOf, { it }, ::onProgressStateChange)

        val btnText = SpannableBuilder()
        // The underline covers only the text appended between pushSpan and popSpan.
        btnText.pushSpan(UnderlineSpan())
        btnText.append(context.getString(R.string.chat_try_again))
        btnText.popSpan()
        tryAgainView.text = btnText.build()
    }

    override fun onPause2() {
        // The keyboard is hidden and images under the item view are cleared before the base
        // class's pause runs.
        inputField.hideKeyboard()
        clearAllImages(itemView as ViewGroup)
        super.onPause2()
    }

    override val state: ApplicationState
        get() = store.state

    override fun getResolver(): DiComponent = diContainer.getResolver()

    private fun onOrderStateChange(e: Order?) {
        // A null order leaves the header showing its last values.
        e ?: return
        // A blank driver name becomes null, which clears the name view instead of showing
        // whitespace.
        val newDriverName = e.driver?.name?.takeUnless { it.isBlank() }
        val newPhotoUrl = e.driver?.photo_url?.raw
        val formatterContext = statusTextFormatter.context
        // The checks run in order, so an order flagged both on the way and arrived reads as on the
        // way; if none of the three holds, the status text is cleared.
        val newRideStatusText = if (e.isOnTheWay) {
            formatterContext.getString(R.string.active_ride_on_the_way)
        } else if (e.isArrived) {
            formatterContext.getString(R.string.active_ride_arrived)
        } else if (e.isServing) {
            formatterContext.getString(R.string.active_ride_on_board)
        } else {
            null
        }
        driverNameView.text = newDriverName
        rideStatusView.text = newRideStatusText
        // The photo is circle-cropped, with the placeholder drawable set before the request is
        // loaded into the view.
        imageLoader.load(listOf(CircleCropTransformation()), newPhotoUrl).apply {
            placeholder = R.drawable.chauffeur_placeholder
        }.into(driverPhotoView)
    }

    private fun onChatItemsStateChange(k: ChatItemsModel) {
        // While loading, an empty list is submitted, so old rows disappear until messages arrive.
        val list: List<ViewItem<out ChatMessageViewHolder>> = if (!k.isLoading) {
            val mapper = messageMapper.mapper
            val idMapper = mapper.idMapper

            // mapNotNull drops messages that are neither text nor a picture.
            val sentMessages = k.messages.mapNotNull { message ->
                when (message) {
                    is ChatMessage.Received -> {
                        val content = message.content
                        if (content is ChatMessageContent.Text) {
                            IncomingTextMessageItem(MessageMapper.incomingData(message), idMapper.stableId(message.id))
                        } else {
                            // Received files show only when isDisplayable accepts them; any other
                            // received content maps to null and is dropped.
                            if (content is ChatMessageContent.File && isDisplayable(content)) ChatIncomingPictureAdapter(mapper.imageLoader, MessageMapper.incomingData(message), idMapper.stableId(message.id)) else null
                        }
                    }
                    is ChatMessage.Sent -> {
                        // an acknowledged message keeps the item id of its local copy
                        val localId = message.localId
                        // The id returned for localId is also put into stableIds under the server
                        // id, so the acknowledged message and its local copy share one row id.
                        val stableId = if (localId != null) {
                            val id = idMapper.stableId(localId)
                            idMapper.stableIds.put(message.id, id)
                            id
                        } else {
                            // With no localId the message is keyed by its server id alone.
                            idMapper.stableId(message.id)
                        }
                        when (val content = message.content) {
                            is ChatMessageContent.Text -> TextOutgoingMessageDelegate(MessageMapper.outgoingData(message), stableId)
                            is ChatMessageContent.File ->
                                if (isDisplayable(content)) OutgoingImageItem(mapper.imageLoader, MessageMapper.outgoingData(message), stableId) else null
                        }
                    }
                }
            }

            // Unsent messages get stable ids from their own id.
            val unsentMessages = k.unsentMessages.mapNotNull { message ->
                when (val content = message.content) {
                    is ChatMessageContent.Text -> TextOutgoingMessageDelegate(MessageMapper.unsentData(message), idMapper.stableId(message.generatedId))
                    is ChatMessageContent.File ->
                        if (isDisplayable(content)) OutgoingImageItem(mapper.imageLoader, MessageMapper.unsentData(message), idMapper.stableId(message.generatedId)) else null
                }
            }

            // Sent messages come first and unsent ones after them, so pending messages render
            // below confirmed ones.
            val items: MutableList<ViewItem<out ChatMessageViewHolder>> = (sentMessages + unsentMessages).toMutableList()
            // The typing indicator is appended last, while the driver types.
            if (k.isDriverTyping) {
                items.add(TypingIndicatorItem(k.driverName))
            }
            items
        } else {
            emptyList()
        }

        // The adapter gets the new list before scrolling, so the positions used below refer to it.
        chatAdapter.submit(list)

        // When the list ends with the typing indicator, scroll only if the last visible row is at
        // or past size - 2. Otherwise always scroll to the last index. An empty list passes -1.
        if (list.lastOrNull() is TypingIndicatorItem) {
            val linearLayoutManager = itemsRecycler.layoutManager as LinearLayoutManager
            // Example: 10 rows ending with the indicator. If row 8 or later is visible, the list
            // scrolls to 9. If the last visible row is 7, it stays, so someone reading older
            // messages is not pulled down.
            if (linearLayoutManager.findLastVisibleItemPosition() >= list.size - 2) {
                itemsRecycler.scrollToPosition(list.size - 1)
            }
        } else {
            itemsRecycler.scrollToPosition(list.size - 1)
        }
    }

    /**
     * DispatchFunction2's case 3, moved here: progress shows while connecting, while the channel is
     * being created, or after a load that found no message (the retry is ChatLoadingFailedHandler's).
     */
    private fun onProgressStateChange(progress: ChatProgressState?) {
        // A null progress state leaves the progress view as it was.
        progress ?: return
        val (chatConnectionState, chatChannelState) = progress
        val isConnecting = chatConnectionState is ChatConnectionState.Connecting
        val messagesState = chatChannelState.messagesState
        val channelState = chatChannelState.connectionState
        val showProgress = isConnecting || channelState is ChannelState.Creating ||
                (messagesState is Result4.Success && chatChannelState.messages.isEmpty() && chatChannelState.unsentMessages.isEmpty())
        progressView.visibility = if (showProgress) View.VISIBLE else View.GONE
    }

    private fun onDriverOnlineStateChange(v: DriverChatStatus) {
        onlineIndicator.visibility = if (v == DriverChatStatus.ONLINE) View.VISIBLE else View.GONE
    }

    private fun onSendButtonStateChange(k: ChatChannelState?) {
        // Send is enabled only when the channel is online and the input is not blank.
        val isConnected = k != null && k.connectionState is ChannelState.Online && !k.input.isBlank()
        sendButton.setImageResource(if (isConnected) R.drawable.ic_send_active_community_24 else R.drawable.ic_send_inactive_24dp)
        sendButton.isEnabled = isConnected
    }

    /**
     * Resolves the loader on each read instead of caching it. It asks by full type when
     * SUPPORTED_TYPES holds ImageLoader's class, otherwise by class, and casts whatever the
     * component returns.
     */
    class ImageLoaderDelegate(private val owner: ChatModalHolder)
        : ReadOnlyProperty<Any, ImageLoader> {

        override fun getValue(thisRef: Any, property: KProperty<*>): ImageLoader {
            val component = owner.diContainer.component
            val type = ImageLoader::class
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
                DependencyKey.ByType(typeOf<ImageLoader>())
            } else {
                DependencyKey.ByClass(type)
            }
            return (component as Component).request(key).get() as ImageLoader
        }
    }
}
