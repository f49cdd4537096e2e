/*
 * Fans out camera2 capture-session callbacks to lists of listeners kept per CaptureRequest in
 * callbacksByRequest, which addCallbacks fills. Per-frame events (started, progressed, completed,
 * failed, buffer lost) reach only the listeners registered for that frame's request.
 * Sequence-level events carry no request, so they go to every registered listener across all
 * requests and then to sequenceCallback if one is set.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public final class CaptureCallbackDispatcher extends CameraCaptureSession.CaptureCallback {
	/**
	 * A listener stored under two requests sits in two lists, so each sequence event reaches it
	 * twice.
	 */
	public final HashMap<CaptureRequest, List<CameraCaptureSession.CaptureCallback>> callbacksByRequest = new HashMap<>();
	public SequenceListener sequenceCallback = null;

	/**
	 * Requests with no registered list get an immutable empty list, so events for unknown requests
	 * are dropped instead of failing on null.
	 */
	public final List<CameraCaptureSession.CaptureCallback> callbacksFor(CaptureRequest request) {
		List list = (List) this.callbacksByRequest.get(request);
		return list == null ? Collections.emptyList() : list;
	}

	@Override
	public final void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
		for (CameraCaptureSession.CaptureCallback callback : callbacksFor(request)) {
			callback.onCaptureBufferLost(session, request, target, frameNumber);
		}
	}

	@Override
	public final void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
		for (CameraCaptureSession.CaptureCallback callback : callbacksFor(request)) {
			callback.onCaptureCompleted(session, request, result);
		}
	}

	@Override
	public final void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
		for (CameraCaptureSession.CaptureCallback callback : callbacksFor(request)) {
			callback.onCaptureFailed(session, request, failure);
		}
	}

	@Override
	public final void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
		for (CameraCaptureSession.CaptureCallback callback : callbacksFor(request)) {
			callback.onCaptureProgressed(session, request, partialResult);
		}
	}

	@Override
	public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
		// The whole map is walked because a sequence event has no request to look up; listeners of
		// unrelated requests are notified too.
		for (List<CameraCaptureSession.CaptureCallback> it : this.callbacksByRequest.values()) {
			for (CameraCaptureSession.CaptureCallback callback : it) {
				callback.onCaptureSequenceAborted(session, sequenceId);
			}
		}
		// Notified after all per-request listeners; aborted and completed sequences both end in
		// onSequenceFinished, so this listener cannot tell them apart.
		SequenceListener stateCallback = this.sequenceCallback;
		if (stateCallback != null) {
			stateCallback.onSequenceFinished();
		}
	}

	@Override
	public final void onCaptureSequenceCompleted(CameraCaptureSession session, int sequenceId, long frameNumber) {
		for (List<CameraCaptureSession.CaptureCallback> it : this.callbacksByRequest.values()) {
			for (CameraCaptureSession.CaptureCallback callback : it) {
				callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
			}
		}
		SequenceListener stateCallback = this.sequenceCallback;
		if (stateCallback != null) {
			stateCallback.onSequenceFinished();
		}
	}

	@Override
	public final void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
		for (CameraCaptureSession.CaptureCallback callback : callbacksFor(request)) {
			callback.onCaptureStarted(session, request, timestamp, frameNumber);
		}
	}

	/* New callbacks go in front of the ones already registered for the request. */
	public final void addCallbacks(CaptureRequest request, List<CameraCaptureSession.CaptureCallback> newCameraCaptureCallbacks) {
		// Example: with [A, B] stored and [C] passed, the request maps to a new list [C, A, B]
		// sized exactly for both, and the caller's list is left unchanged.
		List list = (List) this.callbacksByRequest.get(request);
		if (list != null) {
			int size = newCameraCaptureCallbacks.size();
			ArrayList<CameraCaptureSession.CaptureCallback> arrayList = new ArrayList<>(list.size() + size);
			arrayList.addAll(newCameraCaptureCallbacks);
			arrayList.addAll(list);
			this.callbacksByRequest.put(request, arrayList);
		} else {
			// With no prior entry the caller's list itself is stored, not a copy, so later edits
			// to that list change who is dispatched to.
			this.callbacksByRequest.put(request, newCameraCaptureCallbacks);
		}
	}
}
