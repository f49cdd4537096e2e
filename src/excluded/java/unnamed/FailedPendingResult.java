package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** A pending result whose failed result is always the status it was created with. */
public final class FailedPendingResult<R extends StatusProvider> extends BasePendingResult<R> {
  public final Status status;

  public FailedPendingResult(Status status) {
    super(null);
    this.status = status;
  }

  @Override
  public final R createFailedResult(Status status) {
    // The argument is ignored; the status given at construction is returned as R.
    return (R) this.status;
  }
}
