/*
 * Declares a closable frame processor and the factory that creates one from a context, a debug
 * view provider, a listener, colour info and effects.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;

public interface VideoFrameProcessor extends FrameProcessor {
  void close();

  public interface VideoFrameProcessorFactory {
    VideoFrameProcessor create(Context context, DebugViewProvider debugViewProvider, FrameProcessor.Listener listener, ColorInfo colorInfo, com.google.common.collect.coM9 effects) throws VideoFrameProcessingException;
  }
}
