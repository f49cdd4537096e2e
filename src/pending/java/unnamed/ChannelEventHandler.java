package unnamed;

import kotlin.Unit;

public final class ChannelEventHandler implements OneArgFunction {
    public final ChatReducer manager;
    public final long timestamp;
    public final ChatModel.Channel channel;

    public ChannelEventHandler(final ChatReducer chatReducer, final long timestamp, final ChatModel.Channel channel) {
        this.manager = chatReducer;
        this.timestamp = timestamp;
        this.channel = channel;
    }

    @Override
    public final Object invoke(final Object message) {
        final ChatReducer chatReducer = this.manager;
        final long timestamp = this.timestamp;
        final ChatModel.Channel channel = this.channel;
        final Object value = ((Outcome)message).value;
        if (!(value instanceof Outcome.Failure)) {
            final ChatModel.Message sentMessage = (ChatModel.Message) value;
            final ChatItem.SentMessage item = new ChatItem.SentMessage(sentMessage.getId(), sentMessage.getContent(), MessageMapper.map(sentMessage), chatReducer.interactor.getCurrentUser(), timestamp);
            chatReducer.dispatch(new ChatEvent.SendMessageSuccess(channel.getId(), timestamp, item));
        }
        final Throwable exceptionOrNull;
        if ((exceptionOrNull = Outcome.exceptionOrNull(((Outcome)message).value)) != null) {
            Logger.INSTANCE.logError(exceptionOrNull);
            final ChatEvent.SetUnsentMessageStatus obj = new ChatEvent.SetUnsentMessageStatus(channel.getId(), timestamp, new UnsentStatus.Failed(null));
            chatReducer.dispatch(obj);
        }
        return Unit.INSTANCE;
    }
}
