/*
 * Mutable holder for NotificationChannel settings. Start from an id and importance with defaults,
 * or copy an existing channel, then change the public fields and call build to get a new channel
 * that carries them. id and importance are fixed once the holder is constructed.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.media.AudioAttributes;
import android.net.Uri;
import android.provider.Settings;

public final class NotificationChannelBuilder {
    public boolean lights;
    public int lightColor;
    public boolean vibrationEnabled;
    public long[] vibrationPattern;
    public String parentId;
    public String conversationId;
    public String group;
    public String description;
    public final int importance;
    public Uri sound;
    public boolean showBadge;
    public final String id;
    public AudioAttributes audioAttributes;
    public CharSequence name;

    public NotificationChannelBuilder(String str, int i2) {
        // The defaults are a shown badge, the system default notification sound with the default
        // audio attributes, and light color 0.
        this.showBadge = true;
        this.sound = Settings.System.DEFAULT_NOTIFICATION_URI;
        this.lightColor = 0;
        // getClass throws a NullPointerException for a null id before it is stored.
        str.getClass();
        this.id = str;
        this.importance = i2;
        this.audioAttributes = Notification.AUDIO_ATTRIBUTES_DEFAULT;
    }

    public final NotificationChannel build() {
        String str = this.id;
        CharSequence charSequence = this.name;
        int i2 = this.importance;
        NotificationChannel notificationChannel = new NotificationChannel(str, charSequence, i2);
        notificationChannel.setDescription(this.description);
        notificationChannel.setGroup(this.group);
        notificationChannel.setShowBadge(this.showBadge);
        // The sound and its audio attributes are applied together in one call.
        notificationChannel.setSound(this.sound, this.audioAttributes);
        notificationChannel.enableLights(this.lights);
        notificationChannel.setLightColor(this.lightColor);
        notificationChannel.setVibrationPattern(this.vibrationPattern);
        // enableVibration runs after setVibrationPattern, so the stored flag, not the pattern,
        // sets the final vibration state.
        notificationChannel.enableVibration(this.vibrationEnabled);
        // The conversation link is set only when both parentId and conversationId are non-null;
        // otherwise neither is applied.
        if (this.parentId != null && this.conversationId != null) {
            notificationChannel.setConversationId(this.parentId, this.conversationId);
        }
        return notificationChannel;
    }

    public NotificationChannelBuilder(NotificationChannel notificationChannel) {
        // Delegating first sets the final id and importance along with the defaults, and the lines
        // below then overwrite those defaults with the channel's own values.
        this(notificationChannel.getId(), notificationChannel.getImportance());
        this.name = notificationChannel.getName();
        this.description = notificationChannel.getDescription();
        this.group = notificationChannel.getGroup();
        this.showBadge = notificationChannel.canShowBadge();
        this.sound = notificationChannel.getSound();
        this.audioAttributes = notificationChannel.getAudioAttributes();
        this.lights = notificationChannel.shouldShowLights();
        this.lightColor = notificationChannel.getLightColor();
        this.vibrationEnabled = notificationChannel.shouldVibrate();
        this.vibrationPattern = notificationChannel.getVibrationPattern();
        this.parentId = notificationChannel.getParentChannelId();
        this.conversationId = notificationChannel.getConversationId();
        notificationChannel.canBypassDnd();
        notificationChannel.getLockscreenVisibility();
        notificationChannel.canBubble();
        notificationChannel.isImportantConversation();
    }
}
