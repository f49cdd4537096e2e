/*
 * Holds the title, summary and long body text for an expanded big-text notification and copies
 * them onto the platform builder when applied. The summary is set only if setSummaryText ran,
 * which a flag tracks.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleCompat extends NotificationStyle {
    public CharSequence bigText;

    public final void setBigContentTitle3(CharSequence charSequence) {
        this.mBigContentTitle = NotificationBuilder.safeText(charSequence);
    }

    public final void setSummaryText(CharSequence charSequence) {
        this.mSummaryText = NotificationBuilder.safeText(charSequence);
        this.mSummaryTextSet = true;
    }

    @Override
    public final void apply(StyleBuilder notificationBuilder) {
        // The argument must be a BuilderImpl; any other StyleBuilder throws ClassCastException
        // here.
        Notification.Builder builder = ((BuilderImpl) notificationBuilder).builder;
        Notification.BigTextStyle bigTextStyleBigText = new Notification.BigTextStyle(builder).setBigContentTitle(this.mBigContentTitle).bigText(this.bigText);
        // Without the flag, a summary the caller never set is left off rather than applied with
        // its unset value.
        if (this.mSummaryTextSet) {
            bigTextStyleBigText.setSummaryText(this.mSummaryText);
        }
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
