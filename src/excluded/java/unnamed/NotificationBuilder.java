/*
 * Mutable holder of notification settings that build() turns into an android Notification through
 * a CompatBuilder. Fields are set directly or through setStyle, setFlag and setDefaults, and
 * setStyle also links the style back to this builder. During build() the style applies itself and
 * may supply content, big and heads-up views that replace the ones the platform builder made, then
 * adds its extras.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class NotificationBuilder {
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public IconCompat largeIcon;
    public int number;
    public NotificationStyle style;
    public CharSequence subText;
    public String shortcutId;
    public boolean showWhen;
    public String category;
    public Bundle extras;
    public Notification publicVersion;
    public RemoteViews contentView;
    public RemoteViews bigContentView;
    public String groupKey;
    public LocusIdWrapper shortcutInfo;
    public BubbleMetadataHelper builderExtender;
    public boolean localOnly;
    public final Context context;
    public final ArrayList<Action> actions = new ArrayList<>();
    public final ArrayList<Person> people = new ArrayList<>();
    public final ArrayList<Action> invisibleActions = new ArrayList<>();
    public boolean alertOnce = true;
    public boolean isColorized = false;
    public int priority = 0;
    public int color = 0;
    /**
     * Backing Notification whose when, audioStreamType, flags and defaults this class writes
     * directly.
     */
    public final Notification notification = new Notification();
    public final boolean groupAlertAllowed;
    public String channelId;
    public int visibility;
    @Deprecated
    public final ArrayList<String> peopleNames;

    /**
     * Thin static wrappers around AudioAttributes.Builder calls; each returns whatever the wrapped
     * call returns.
     */
    public static final class AudioAttributesHelper {
        public static AudioAttributes buildAudioAttributes(AudioAttributes.Builder builder) {
            return builder.build();
        }

        public static AudioAttributes.Builder createBuilder() {
            return new AudioAttributes.Builder();
        }

        public static AudioAttributes.Builder setUsage(AudioAttributes.Builder builder, int i) {
            return builder.setUsage(i);
        }

        public static AudioAttributes.Builder setContentType(AudioAttributes.Builder builder, int i) {
            return builder.setContentType(i);
        }
    }

    public NotificationBuilder(Context context, String str) {
        this.context = context;
        this.channelId = str;
        // The post time defaults to the moment the builder is created; callers that want another
        // time must overwrite notification.when.
        notification.when = System.currentTimeMillis();
        notification.audioStreamType = -1;
        visibility = 0;
        this.peopleNames = new ArrayList<>();
        this.groupAlertAllowed = true;
    }

    /**
     * Caps text at 5120 characters. A 6000-character title becomes its first 5120 characters; null
     * and shorter text come back unchanged.
     */
    public static CharSequence clampText(CharSequence charSequence) {
        if (charSequence == null) {
            return charSequence;
        }
        return charSequence.length() > 5120 ? charSequence.subSequence(0, 5120) : charSequence;
    }

    public final void setStyle(NotificationStyle notificationStyle) {
        // Setting the same style again does nothing, so setBuilder runs only when the style
        // changes. A null style just clears the field.
        if (this.style != notificationStyle) {
            this.style = notificationStyle;
            if (notificationStyle != null) {
                notificationStyle.setBuilder(this);
            }
        }
    }

    public final Notification build() {
        RemoteViews makeContentView;
        // CompatBuilder is created from this builder's fields, and its platform builder produces
        // the Notification below.
        CompatBuilder compatBuilder = new CompatBuilder(this);
        NotificationBuilder notificationBuilder = compatBuilder.builder;
        NotificationStyle notificationStyle = notificationBuilder.style;
        if (notificationStyle != null) {
            // apply runs before makeContentView and before the platform build, so its changes to
            // compatBuilder are in place for both.
            notificationStyle.apply(compatBuilder);
        }
        if (notificationStyle != null) {
            makeContentView = notificationStyle.makeContentView(compatBuilder);
        } else {
            makeContentView = null;
        }
        Notification build = compatBuilder.notificationBuilder.build();
        // A view made by the style wins. Otherwise the builder's own contentView is used, and if
        // both are null the platform's view stays.
        if (makeContentView != null) {
            build.contentView = makeContentView;
        } else {
            RemoteViews remoteViews = notificationBuilder.contentView;
            if (remoteViews != null) {
                build.contentView = remoteViews;
            }
        }
        if (notificationStyle != null) {
            // The big and heads-up views replace the built ones only when the style returns a
            // non-null view.
            RemoteViews bigView = notificationStyle.makeBigContentView(compatBuilder);
            if (bigView != null) {
                build.bigContentView = bigView;
            }
        }
        if (notificationStyle != null) {
            RemoteViews headsUpView = notificationBuilder.style.makeHeadsUpContentView(compatBuilder);
            if (headsUpView != null) {
                build.headsUpContentView = headsUpView;
            }
        }
        if (notificationStyle != null) {
            // Style extras are added only when the built notification has an extras bundle.
            Bundle bundle = build.extras;
            if (bundle != null) {
                notificationStyle.addCompatExtras(bundle);
            }
        }
        return build;
    }

    public final void setLargeIcon(Bitmap bitmap) {
        IconCompat iconCompat;
        // A null bitmap clears the large icon instead of wrapping it.
        if (bitmap == null) {
            iconCompat = null;
        } else {
            iconCompat = IconCompat.C(bitmap);
        }
        this.largeIcon = iconCompat;
    }

    public final void setFlag(int i, boolean z) {
        if (z) {
            // OR sets the bits of i, and AND with ~i clears only those bits: flags 0b101 with i
            // 0b100 cleared gives 0b001.
            this.notification.flags = i | this.notification.flags;
        } else {
            this.notification.flags = (~i) & this.notification.flags;
        }
    }

    public final void setDefaults(int i) {
        Notification notification = this.notification;
        notification.defaults = i;
        // Bit 4 in defaults also sets flag bit 1. Defaults 5 adds 1 to the flags, while defaults 3
        // leaves the flags as they were.
        if ((i & 4) != 0) {
            notification.flags |= 1;
        }
    }
}
