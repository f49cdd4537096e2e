/*
 * Copies stored big-picture settings onto a platform Notification.BigPictureStyle that is attached
 * to the wrapped Notification.Builder. The setters run text through
 * NotificationBuilder.processText and store it in inherited fields. apply later reads those fields
 * and the icon fields and pushes them to the platform style. getClassName reports the compat class
 * name string.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureStyleCompat extends NotificationStyle {
    /**
     * When true, apply sets the expanded large icon even if largeIcon is null, and a null
     * largeIcon then clears it.
     */
    public boolean hasLargeIcon;
    public IconCompat largeIcon;
    public IconCompat bigPictureIcon;

    public static final class PictureApi {
        public static void setBigPicture(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
            bigPictureStyle.bigPicture(icon);
        }

        public static void setDescription(Notification.BigPictureStyle bigPictureStyle, CharSequence charSequence) {
            bigPictureStyle.setContentDescription(charSequence);
        }

        public static void setShowBigPictureWhenCollapsed(Notification.BigPictureStyle bigPictureStyle, boolean z) {
            bigPictureStyle.showBigPictureWhenCollapsed(z);
        }
    }

    public static final class LargeIconApi {
        public static void setBigLargeIcon(Notification.BigPictureStyle bigPictureStyle, Icon icon) {
            bigPictureStyle.bigLargeIcon(icon);
        }
    }

    public final void setBigContentTitle2(CharSequence charSequence) {
        this.mBigContentTitle = NotificationBuilder.processText(charSequence);
    }

    public final void setSummaryText(CharSequence charSequence) {
        this.mSummaryText = NotificationBuilder.processText(charSequence);
        // Records that a summary was given, so apply sets it even when the processed text is null.
        this.mSummaryTextSet = true;
    }

    @Override // unnamed.NotificationStyle
    public final void apply(BuilderInterface builderInterface) {
        // Casts without a check, so apply requires a BuilderImpl; any other BuilderInterface
        // throws ClassCastException here.
        Notification.Builder builder = ((BuilderImpl) builderInterface).builder;
        Notification.BigPictureStyle bigContentTitle = new Notification.BigPictureStyle(builder).setBigContentTitle(this.mBigContentTitle);
        IconCompat iconCompat = this.bigPictureIcon;
        if (iconCompat != null) {
            if (builderInterface instanceof BuilderImpl) {
                Context context = ((BuilderImpl) builderInterface).context;
            }
            PictureApi.setBigPicture(bigContentTitle, iconCompat.toIcon());
        }
        if (this.hasLargeIcon) {
            IconCompat iconCompat2 = this.largeIcon;
            if (iconCompat2 == null) {
                // Passes a null bitmap, which replaces the large icon in the expanded view with
                // nothing.
                bigContentTitle.bigLargeIcon((Bitmap) null);
            } else {
                if (builderInterface instanceof BuilderImpl) {
                    Context context = ((BuilderImpl) builderInterface).context;
                }
                LargeIconApi.setBigLargeIcon(bigContentTitle, iconCompat2.toIcon());
            }
        }
        if (this.mSummaryTextSet) {
            bigContentTitle.setSummaryText(this.mSummaryText);
        }
        // These two calls run on every apply whatever the stored state, so the picture is never
        // shown while collapsed and any content description is cleared.
        PictureApi.setShowBigPictureWhenCollapsed(bigContentTitle, false);
        PictureApi.setDescription(bigContentTitle, null);
    }

    @Override // unnamed.NotificationStyle
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }
}
