/*
 * Copies one finished input future's value into slot index of a combined future's results and
 * counts down its remaining inputs. When the count reaches zero, the combined future completes
 * with a copy of the list. Cancelled, failed or throwing inputs cancel or fail the combined future
 * only when allMustSucceed is set. An Error fails it in either case.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class ListFutureSetter implements Runnable {
	public final CombinedListFuture combinedFuture;
	public final int index;
	public final ObservableFuture future;

	public ListFutureSetter(CombinedListFuture combinedFuture, int index, ObservableFuture listenable) {
		this.combinedFuture = combinedFuture;
		this.index = index;
		this.future = listenable;
	}

	@Override
	public final void run() {
		AtomicInteger remainingFutures = this.combinedFuture.remaining;
		ArrayList results = this.combinedFuture.results;
		boolean done = this.combinedFuture.isDone();
		boolean allMustSucceed = this.combinedFuture.allMustSucceed;
		// If the combined future is already done or has no results list, nothing is recorded, and
		// the check below then requires allMustSucceed.
		if (!done && results != null) {
			try {
				CommonHelpers2.checkState("Tried to set value from future which is not done", this.future.isDone());
				results.set(this.index, FutureUtils.getDone(this.future));
			} catch (CancellationException e) {
				if (allMustSucceed) {
					this.combinedFuture.cancel(false);
				}
			} catch (ExecutionException e) {
				if (allMustSucceed) {
					this.combinedFuture.resultCompleter.setException(e.getCause());
				}
			} catch (RuntimeException e) {
				if (allMustSucceed) {
					this.combinedFuture.resultCompleter.setException(e);
				}
			} catch (Error e) {
				this.combinedFuture.resultCompleter.setException(e);
			} finally {
				// Runs after success and failure alike, so each input counts down once. The input
				// that brings the count to zero publishes the results.
				int newRemaining = remainingFutures.decrementAndGet();
				CommonHelpers2.checkState("Less than 0 remaining futures", newRemaining >= 0);
				if (newRemaining == 0) {
					ArrayList newResults = this.combinedFuture.results;
					if (newResults != null) {
						// Completes with a copy of the list, so later writes to results do not
						// reach the delivered list.
						this.combinedFuture.resultCompleter.set(new ArrayList(newResults));
					} else {
						CommonHelpers2.checkState(null, this.combinedFuture.isDone());
					}
				}
			}
		} else {
			CommonHelpers2.checkState("Future was done before all dependencies completed", allMustSucceed);
		}
	}
}
