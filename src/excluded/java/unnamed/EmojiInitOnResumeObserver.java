/*
 * Sets up emoji compatibility once a lifecycle resumes. onResume posts a task on the main looper
 * with a 500 millisecond delay, then passes this observer to the lifecycle's Z method.
 */
package unnamed;

import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EmojiInitOnResumeObserver implements DefaultLifecycleObserver {

    public final EmojiCompatInitializer initializer;

    public final Lifecycle lifecycle;

    public EmojiInitOnResumeObserver(EmojiCompatInitializer emojiCompatInitializer, Lifecycle lifecycle) {
        this.initializer = emojiCompatInitializer;
        this.lifecycle = lifecycle;
    }

    public void onResume(LifecycleOwner lifecycleOwner) {
        EmojiCompatInitializer emojiCompatInitializer = this.initializer;
        // getClass() only forces a null check on the initializer. The posted task is created
        // without a reference to it.
        emojiCompatInitializer.getClass();
        // The handler wraps the main looper, so the task runs on the UI thread half a second after
        // the resume.
        HandlerFactory.createAsyncHandler(Looper.getMainLooper()).postDelayed(new EmojiCompatInitializer.lPt7(), 500);
        this.lifecycle.Z(this);
    }
}
