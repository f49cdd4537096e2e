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
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.typeOf

class ChatModalHolder(modalViewContainer: ViewGroup,
                      container: ViewGroup) : InflatedViewHolder(container, R.layout.item_chat),
        StateBinder,
        ComponentOwner {

    lateinit var preDrawListener: OneShotPreDrawListener

    private val diContainer: StubViewObject = StubViewObject
    private val modalContainer: ViewGroup = modalViewContainer

    private val headerSeparator = itemView.findViewById<View>(R.id.chat_header_separator)
    private val driverNameView = itemView.findViewById<TextView>(R.id.chat_driver_name)
    private val onlineIndicator = itemView.findViewById<View>(R.id.chat_online_indicator)
    private val rideStatusView = itemView.findViewById<TextView>(R.id.chat_ride_status)
    private val driverPhotoView = itemView.findViewById<ImageView>(R.id.chat_driver_photo)
    private val itemsRecycler = itemView.findViewById<RecyclerView>(R.id.chat_items)
    private val inputField = itemView.findViewById<ReduxEditText>(R.id.chat_input)
    private val closeButton = itemView.findViewById<View>(R.id.chat_close)
    private val sendButton = itemView.findViewById<ImageView>(R.id.chat_send)
    private val attachButton = itemView.findViewById<View>(R.id.chat_attach)
    private val progressView = itemView.findViewById<View>(R.id.chat_progress)
    private val loadingFailedGroup = itemView.findViewById<View>(R.id.chat_loading_failed_group)
    private val tryAgainView = itemView.findViewById<TextView>(R.id.chat_try_again)
    private val loadingFailedText= itemView.findViewById<TextView>(R.id.chat_loading_failed_text)
    private val headerStateHolder = ModalContentHost<ChatModalState.ImageFullView>(
            scope,
            ImageFullViewFactory(2, this))

    private val sendStateHolder = ModalContentHost<ChatModalState.AttachmentOptions>(
            scope,
            AttachmentOptionsFactory(4, this))

    /**
     * Dimensions are read once, at construction.
     */
    private val headerSeparatorMargin = context.getDimensionPixelSize(R.dimen.chat_header_separator_horizontal_margin)

    private val inputTopMargin = context.getDimensionPixelSize(R.dimen.chat_input_top_margin)
    /**
     * Total vertical padding, e.g. 8 px input + 4 px group = 12 px.
     */
    private val inputGroupPadding = context.getDimensionPixelSize(R.dimen.chat_input_vertical_padding) +
            context.getDimensionPixelSize(R.dimen.chat_input_group_vertical_padding)

    private val imageLoader by ImageLoaderDelegate(this)

    private val chatAdapter = ItemsAdapter<ChatMessageViewHolder>(true).apply {
        actionHandler = ChatItemActionHandler(0, this@ChatModalHolder)
    }

    private val timeFormatter = TimeFormatter(8)

    private val messageMapper = ChatItemsMapper(MessageMapper(imageLoader))

    private val statusTextFormatter = StatusTextFormatter(context)

    init {
        itemView.addOnLayoutChangeListener(ChatLayoutChangeListener(this))
        driverPhotoView.clipToOutline()
        sendButton.setOnClickListener(SendClickListener(3, this))
        attachButton.setOnClickListener(AttachClickListener(3, this))
        closeButton.setOnClickListener(CloseClickListener(1, this))

        itemsRecycler.run {
            layoutManager = LinearLayoutManager(context).also {
                it.l1(true)
            }
            setHasFixedSize(true)
            adapter = chatAdapter

            d(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    val firstVisibleItemPosition = layoutManager.Q0()

                    // The separator keeps its horizontal margins only while item 0 is the first
                    // visible one. Otherwise it spans the full width. doOnPreDraw applies the
                    // margin before the next frame is drawn.
                    val leftPadding = if (firstVisibleItemPosition == 0) headerSeparatorMargin else 0
                    headerSeparator.doOnPreDraw {
                        headerSeparator.setMargins(leftPadding, 0, leftPadding, 0)
                    }
                }
            })
        }

        inputField.apply {
            bindEditText(this@ChatModalHolder, this, ChatInputTextSelector(0), ChatInputTextAction(3))
            hint = getString(R.string.chat_hint_write_a_message, this)
        }

        loadingFailedText.apply {
            text = getString(R.string.chat_loading_failed, inputField)
        }

        observe(this, ActiveOrderSelector(2), ::onOrderStateChange)

        observe(this, ChatLoadingSelector(3), ChatLoadingHandler(3, this))

        observe(this, ChatItemsSelector(1), ::onChatItemsStateChange)

        observe(this, DriverChatStatusSelector(1), ::onDriverOnlineStateChange)

        observeDistinct(this, ChatChannelSelector(3), ChatChannelKey(4), ::onSendButtonStateChange)

        observeDistinct(this, ChatLoadingFailedSelector(4), ChatLoadingFailedKey(3), ChatLoadingFailedHandler(0, this))
        observeDistinct(this, ChatProgressSelector(2), ChatProgressKey(3), ChatProgressHandler(4, this))

        // The underline covers only the try-again string, and pop closes the span pushed above.
        val btnText = SpannableBuilder()
        btnText.pushSpan(UnderlineSpan())
        btnText.append(context.getString(R.string.chat_try_again))
        btnText.pop()
        tryAgainView.text = btnText.build()
    }

    /**
     * The keyboard is hidden and images cleared before the superclass pause runs.
     */
    override fun onPause2() {
        inputField.hideKeyboard()
        ImageLoader.clearAllImages(itemView as ViewGroup)
        super.onPause2()
    }

    override val state: ApplicationState
        get() = store.state as ApplicationState

    override fun getComponent(): DiComponent = diContainer.getComponent()

    private fun onOrderStateChange(e: Order) {
        // A blank driver name is shown as null, the same as a missing one.
        val newDriverName = e.driverName()?.takeUnless { it.isBlank() }
        val newPhotoUrl = e.driver?.photo_url?.toUrlString()
        val formatterContext = statusTextFormatter.context
        // The first matching state wins. Any other state sets null and clears the status text.
        val newRideStatusText = if (e.isOnTheWay()) {
            formatterContext.getString(R.string.active_ride_on_the_way)
        } else if (e.isArrived()) {
            formatterContext.getString(R.string.active_ride_arrived)
        } else if (e.isOnBoard()) {
            formatterContext.getString(R.string.active_ride_on_board)
        } else {
            null
        }
        driverNameView.text = newDriverName
        rideStatusView.text = newRideStatusText
        imageLoader.load(null, newPhotoUrl).apply {
            circleCrop = true
            placeholderRes = R.drawable.chauffeur_placeholder
        }.into(driverPhotoView)
    }

    private fun onChatItemsStateChange(k: ChatItemsModel) {
        // While loading, the adapter gets an empty list.
        val list: List<ChatItem> = if (!k.isLoading) {
            val mapper = messageMapper.mapper
            val itemImageLoader = mapper.imageLoader
            val idMapper = mapper.idMapper

            // mapNotNull drops incoming messages that are neither text nor displayable images.
            val sentMessages = k.messages.mapNotNull { message ->
                when (message) {
                    is ChatMessage.Incoming -> {
                        val content = message.content
                        if (content is MessageContent.Text) {
                            IncomingTextItem(MessageMapper.incomingData(message), idMapper.stableId(message.id))
                        } else if (content is MessageContent.Image && isDisplayable(content)) {
                            IncomingImageItem(itemImageLoader, MessageMapper.incomingData(message), idMapper.stableId(message.id))
                        } else {
                            null
                        }
                    }
                    is ChatMessage.Outgoing -> {
                        // an acknowledged message keeps the item id of its local copy
                        val localId = message.localId
                        // The server id is also mapped to that same stable id, so later lookups by
                        // message.id reuse it.
                        val stableId = if (localId != null) {
                            val id = idMapper.stableId(localId)
                            idMapper.stableIds.put(message.id, id)
                            id
                        } else {
                            idMapper.stableId(message.id)
                        }
                        when (val content = message.content) {
                            is MessageContent.Text -> OutgoingTextItem(MessageMapper.outgoingData(message), stableId)
                            is MessageContent.LocalImage, is MessageContent.Image ->
                                if (isDisplayable(content)) {
                                    OutgoingImageItem(itemImageLoader, MessageMapper.outgoingData(message), stableId)
                                } else {
                                    null
                                }
                        }
                    }
                }
            }

            // Unsent messages get stable ids from their own id. A non-displayable image is
            // dropped.
            val unsentMessages = k.unsentMessages.mapNotNull { message ->
                when (val content = message.content) {
                    is MessageContent.Text -> OutgoingTextItem(MessageMapper.unsentData(message), idMapper.stableId(message.id))
                    is MessageContent.LocalImage, is MessageContent.Image ->
                        if (isDisplayable(content)) {
                            OutgoingImageItem(itemImageLoader, MessageMapper.unsentData(message), idMapper.stableId(message.id))
                        } else {
                            null
                        }
                }
            }

            // Sent messages always come before unsent ones, so the last index is the newest unsent
            // message or the indicator.
            val items = (sentMessages + unsentMessages).toMutableList()
            // The typing indicator is appended last, and only when k.hasMore is set. It carries
            // k.isDriverTyping.
            if (k.hasMore) {
                items.add(TypingIndicatorItem(k.isDriverTyping))
            }
            items
        } else {
            emptyList()
        }

        chatAdapter.submit(list)

        // When the list ends with the typing indicator, scroll only if U0() is at or past size -
        // 2. Otherwise always scroll to the last index. An empty list passes -1.
        if (list.lastOrNull() is TypingIndicatorItem) {
            val linearLayoutManager = itemsRecycler.layoutManager as LinearLayoutManager
            if (linearLayoutManager.U0() >= list.size - 2) {
                itemsRecycler.h0(list.size - 1)
            }
        } else {
            itemsRecycler.h0(list.size - 1)
        }
    }

    private fun onDriverOnlineStateChange(v: UserChatStatus) {
        onlineIndicator.visibility = if (v == UserChatStatus.ONLINE) View.VISIBLE else View.GONE
    }

    private fun onSendButtonStateChange(k: ChatChannelState) {
        // Send is enabled only when connected and the input is not blank.
        val isConnected = k.connectionState is ChatConnectionState.Connected && !k.input.isBlank()
        sendButton.setImageResource(if (isConnected) R.drawable.ic_send_active_community_24 else R.drawable.ic_send_inactive_24dp)
        sendButton.isEnabled = isConnected
    }

    class ImageLoaderDelegate(private val owner: ChatModalHolder)
        : ReadOnlyProperty<Any, ImageLoader> {

        /**
         * Delegation calls this on every read of imageLoader, so each access resolves again
         * through the component.
         */
        override fun getValue(thisRef: Any, property: KProperty<*>): ImageLoader {
            val component = owner.diContainer.getComponent()
            val type = ImageLoader::class
            // Types listed in typedKeyClasses are looked up by full type, and all others by class.
            val key = if (SerializableTypeRegistry.SUPPORTED_TYPES.contains(type)) {
                DependencyKey.ByType(typeOf<ImageLoader>())
            } else {
                DependencyKey.ByClass(type)
            }
            return (component as Component).provider(key).get() as ImageLoader
        }
    }
}
