/*
 * A single no-argument callback, onComplete, for signalling that some work has finished.
 */
package unnamed;

public interface CompletionListener3 {

  void onComplete();
}
