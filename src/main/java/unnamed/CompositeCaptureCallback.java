/*
 * Sends each camera capture callback on to a list of callbacks gathered at construction, leaving
 * out NoOpCaptureCallback instances. Every override calls the wrapped callbacks in list order with
 * the same arguments, so the composite acts like one callback to the capture session.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCaptureSession.CaptureCallback;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

/** Dispatches CameraCaptureSession.CaptureCallback methods to a list of wrapped callbacks. */
public final class CompositeCaptureCallback extends CaptureCallback {
  /**
   * Filled in the constructor, keeping the order of the given list.
   */
  public final ArrayList<CaptureCallback> callbacks = new ArrayList<>();

  public CompositeCaptureCallback(List<CaptureCallback> callbacks) {
    // The given callbacks are copied into a new list, so later changes to that list don't change
    // dispatch.
    for (CaptureCallback callback : callbacks) {
      if (callback instanceof NoOpCaptureCallback) {
        // Ignore no-op callbacks.
        continue;
      }
      this.callbacks.add(callback);
    }
  }

  @Override
  public final void onCaptureBufferLost(
      CameraCaptureSession session, CaptureRequest request, Surface target, long frameNumber) {
    // Callbacks run one after another on the calling thread; if one throws, the later ones don't
    // get this event.
    for (CaptureCallback callback : callbacks) {
      callback.onCaptureBufferLost(session, request, target, frameNumber);
    }
  }

  @Override
  public final void onCaptureCompleted(
      CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
    for (CaptureCallback callback : callbacks) {
      callback.onCaptureCompleted(session, request, result);
    }
  }

  @Override
  public final void onCaptureFailed(
      CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
    for (CaptureCallback callback : callbacks) {
      callback.onCaptureFailed(session, request, failure);
    }
  }

  @Override
  public final void onCaptureProgressed(
      CameraCaptureSession session, CaptureRequest request, CaptureResult partialResult) {
    for (CaptureCallback callback : callbacks) {
      callback.onCaptureProgressed(session, request, partialResult);
    }
  }

  @Override
  public final void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
    // An empty list, for example when every input was a no-op, makes each method do nothing.
    for (CaptureCallback callback : callbacks) {
      callback.onCaptureSequenceAborted(session, sequenceId);
    }
  }

  @Override
  public final void onCaptureSequenceCompleted(
      CameraCaptureSession session, int sequenceId, long frameNumber) {
    for (CaptureCallback callback : callbacks) {
      callback.onCaptureSequenceCompleted(session, sequenceId, frameNumber);
    }
  }

  @Override
  public final void onCaptureStarted(
      CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) {
    // As in every other method here, start notifications pass their arguments unchanged to each
    // wrapped callback.
    for (CaptureCallback callback : callbacks) {
      callback.onCaptureStarted(session, request, timestamp, frameNumber);
    }
  }
}
