package unnamed;

public final class LeaveChannelAction implements Function1 {
    public final ChatScreenModel canThrow;
    public final ChatItems.ChannelItem channel;
    public final ChatItems.MessageItem nodeWithPresenceChange;

    public LeaveChannelAction(ChatScreenModel chatScreenModel, ChatItems.ChannelItem channelItem, ChatItems.MessageItem messageItem) {
        super();
        this.canThrow = chatScreenModel;
        this.channel = channelItem;
        this.nodeWithPresenceChange = messageItem;
    }

    @Override
    public final Object invoke(Object object) {
        Result result = (Result) object;
        String channelId = this.channel.getId();
        long messageId = this.nodeWithPresenceChange.getId();
        Intrinsics.checkNotNullParameter(channelId, "channelId");
        ChatAction.SetIncomingMessageSeen action = new ChatAction.SetIncomingMessageSeen(channelId, messageId);
        ActionHandler handler = this.canThrow;
        handler.getClass();
        handler.handle(action);
        return Unit.INSTANCE;
    }
}
