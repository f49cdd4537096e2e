package unnamed;

import android.net.Uri;

import java.io.File;

import kotlin.NoWhenBranchMatchedException;

public final class UploadResultHandler implements Callback {
    public final boolean shouldUpload;
    public final ChatReducer $this_apply;
    public final long $time;
    public final ChatUpload.Channel $channel;
    public final Uri $uri;

    public UploadResultHandler(boolean z, ChatReducer chatReducer, long j, ChatUpload.Channel channel, Uri uri) {
        this.shouldUpload = z;
        this.$this_apply = chatReducer;
        this.$time = j;
        this.$channel = channel;
        this.$uri = uri;
    }

    @Override
    public final Object invoke(Object obj) {
        Outcome outcome = (Outcome) obj;
        Object value = outcome.value;
        boolean isFailure = value instanceof Outcome.Failure;
        ChatReducer chatReducer = this.$this_apply;
        long time = this.$time;
        ChatUpload.Channel channel = this.$channel;
        if (!isFailure) {
            ChatUpload.Payload payload = (ChatUpload.Payload) value;
            ChatEvent event;
            if (payload instanceof ChatUpload.Payload.Ready) {
                if (this.shouldUpload) {
                    ChatUpload.Payload.Ready ready = (ChatUpload.Payload.Ready) payload;
                    File file = ready.file;
                    Uri uri = ready.uri;
                    Attachment.LocalFile localFile = new Attachment.LocalFile(file, uri);
                    MessageProgress.Fraction progress = new MessageProgress.Fraction(0);
                    Timestamp now = chatReducer.interactor.now();
                    LocalMessage localMessage = new LocalMessage(time, progress, localFile, now);
                    String id = channel.getId();
                    ParamChecks.checkNotNull(id, "channelId");
                    event = new ChatEvent.AddLocalMessage(id, localMessage);
                } else {
                    event = null;
                }
            } else if (payload instanceof ChatUpload.Payload.Progress) {
                String id = channel.getId();
                float fraction = ((ChatUpload.Payload.Progress) payload).progress;
                MessageProgress.Fraction progress = new MessageProgress.Fraction(fraction);
                ParamChecks.checkNotNull(id, "channelId");
                event = new ChatEvent.SetUnsentMessageStatus(id, time, progress);
            } else {
                if (!(payload instanceof ChatUpload.Payload.Sent)) {
                    throw new NoWhenBranchMatchedException();
                }
                ChatMessage.Media message = ((ChatUpload.Payload.Sent) payload).message;
                MessageMeta meta = MessageMappers.metaOf(message);
                Timestamp now = chatReducer.interactor.now();
                Long localTime = time;
                long messageId = message.messageId;
                Attachment attachment = message.attachment;
                ChatItem.Uploaded uploaded = new ChatItem.Uploaded(messageId, attachment, meta, now, localTime);
                String id = channel.getId();
                ParamChecks.checkNotNull(id, "channelId");
                event = new ChatEvent.ReplaceMessage(id, time, uploaded);
            }
            if (event != null) {
                chatReducer.onReceive(event);
            }
        }
        Throwable error = Outcome.exceptionOf(outcome.value);
        if (error != null) {
            ErrorLogger.INSTANCE.log(error);
            String id = channel.getId();
            Uri uri = this.$uri;
            MessageProgress.UriProgress uriProgress = new MessageProgress.UriProgress(uri);
            ParamChecks.checkNotNull(id, "channelId");
            ChatEvent.SetUnsentMessageStatus status = new ChatEvent.SetUnsentMessageStatus(id, time, uriProgress);
            chatReducer.onReceive(status);
        }
        return UnitResult.INSTANCE;
    }
}
