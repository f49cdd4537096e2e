/*
 * Immutable value holding a notification id, a Notification and a foreground service type, with
 * equals, hashCode and toString over all three.
 */
package unnamed;

import android.app.Notification;

public final class ForegroundInfo {
    public final int notificationId;
    public final Notification notification;
    public final int foregroundServiceType;

    /**
     * notification must not be null, because equals and hashCode call methods on it.
     */
    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        this.notificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    @Override
    public final boolean equals(Object obj) {
        ForegroundInfo foregroundInfo;
        if (this == obj) {
            return true;
        }
        if (obj == null || ForegroundInfo.class != obj.getClass()) {
            return false;
        }
        foregroundInfo = (ForegroundInfo) obj;
        if (notificationId != foregroundInfo.notificationId) {
            return false;
        }
        if (foregroundServiceType != foregroundInfo.foregroundServiceType) {
            return false;
        }
        if (notification.equals(foregroundInfo.notification)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals ((notificationId * 31) + foregroundServiceType) * 31 plus the notification's
        // hash; e.g. id 1, type 2 and hash 0 give (31 + 2) * 31 = 1023.
        return notification.hashCode() + (((notificationId * 31) + foregroundServiceType) * 31);
    }

    @Override
    public final String toString() {
        // The labels use an m prefix that the field names lack.
        StringBuilder sb = new StringBuilder("ForegroundInfo{mNotificationId=");
        sb.append(notificationId);
        sb.append(", mForegroundServiceType=");
        sb.append(foregroundServiceType);
        sb.append(", mNotification=");
        sb.append(notification);
        sb.append("}");
        return sb.toString();
    }
}
