/*
 * One adapter class serving several callback interfaces, each method casting the single captured
 * object to the type it needs, so an instance is only meaningful for the interface it was built
 * for. The kind field picks the branch in invoke and create; the other methods ignore it. Results
 * go back through a return code, a completer, a listener call or closing a producer scope,
 * depending on the method.
 */
package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.ixratia.coreandroid.google.exception.OnDemandException;

import java.util.List;
import java.util.concurrent.RejectedExecutionException;

public final class CallbackAdapter3 implements Callback3.Resolver, ListenerSet3.Event2, OnCompleteRegistrar, MediaCodecUtil.cOm6, CallEventListener.Factory {
	public final int kind;
	public final Object captured;

	public CallbackAdapter3(int i, Object item) {
		this.kind = i;
		this.captured = item;
	}

	@Override
	public CallEventListener create(HttpCall call) {
		switch (this.kind) {
			default:
				CallEventListener it = (CallEventListener.Default) this.captured;
				H01.F(it, "$this_asFactory");
				return it;
		}
	}

	@Override // androidx.media3.exoplayer.mediacodec.MediaCodecUtil.cOm6
	public int Code(Object item) {
		boolean matches;
		androidx.media3.exoplayer.mediacodec.CoM3 decoderInfo = (androidx.media3.exoplayer.mediacodec.CoM3) item;
		decoderInfo.getClass();
		CaptionTrackConfig format = (CaptionTrackConfig) this.captured;
		String formatMimeType = format.mimeType;
		String decoderType = decoderInfo.Code;
		// Example: a decoder whose Code equals the format's mimeType, or the string
		// MediaCodecUtil.Code(format) returns, and that passes Z(format, false) scores 1; every
		// other decoder scores 0.
		if (decoderType.equals(formatMimeType) || decoderType.equals(MediaCodecUtil.Code(format))) {
			matches = true;
		} else {
			matches = false;
		}
		if (!matches || !decoderInfo.Z(format, false)) {
			return 0;
		}
		return 1;
	}

	@Override
	public void addListener(LoadResult task) {
		String statusName;
		H01.F(task, "task");
		// An unsuccessful task is ignored; on success every session state in the list closes the
		// producer scope with an error, and request state 2 gets OnDemandAlreadyRequestedError.
		if (task.isSuccessful()) {
			for (SplitInstallSessionState sessionState : (List<SplitInstallSessionState>) task.getResult()) {
				int b = sessionState.getRequestState();
				SwitchFunction2 producerScope = (SwitchFunction2) this.captured;
				if (b == 2) {
					ClassNames.closeWith(producerScope, new OnDemandException.OnDemandAlreadyRequestedError());
				} else {
					int i = sessionState.getSessionStatus();
					if (i == 0) {
						statusName = "Unknown";
					} else if (i == 1) {
						statusName = "Pending";
					} else if (i == 2) {
						statusName = "Downloading";
					} else if (i == 4) {
						statusName = "Installing";
					} else if (i == 5) {
						statusName = "Installed";
					} else if (i == 6) {
						statusName = "Failed";
					} else if (i == 7) {
						statusName = "Canceled";
					} else if (i != 9) {
						statusName = "Unknown";
					} else {
						statusName = "Canceling";
					}
					ClassNames.closeWith(producerScope, new OnDemandException.OnDemandInstallSessionError("An error occurred: " + i + " : " + "SessionStatus: ".concat(statusName)));
				}
			}
		}
	}

	@Override
	public Object attachCompleter(Callback3.Completer completer) {
		BatchWriter batchWriter = (BatchWriter) this.captured;
		batchWriter.getClass();
		try {
			batchWriter.executor.execute(new RunnableTask(batchWriter, 0, completer));
		} catch (RejectedExecutionException e) {
			completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
		}
		return "isMeteringRepeatingAttached";
	}

	@Override
	public void invoke(Object item) {
		// Kind 1 reports the captured PlaybackException; any other kind forwards the captured
		// ProgressOwner's current state value.
		switch (this.kind) {
			case 1:
				((PlaybackListener) item).onPlayerError((PlaybackException) this.captured);
				return;
			default:
				((ProgressBuilder.Listener) item).onProgress(((ProgressOwner) this.captured).state.value);
				return;
		}
	}

	/**
	 * Fixes kind to 1 so invoke reports the given error to PlaybackListener items.
	 */
	public CallbackAdapter3(PlaybackListener.Event event, PlaybackException error) {
		this.kind = 1;
		this.captured = error;
	}
}
