package unnamed

import com.google.android.gms.common.api.Status

/**
 * A Google Pay task's outcome: its status and, on success, its value (ScreenMapper case 0 reads
 * Google Pay's PaymentData from it).
 * Written from its callers (ScreenMapper): no file of the first commit holds it.
 */
class StatusResult<T>(@JvmField val status: Status, @JvmField val value: T?)
