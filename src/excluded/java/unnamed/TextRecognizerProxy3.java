/*
 * Stub for a text-recognizer service interface whose descriptor string is passed to the
 * superclass. It holds the context plus the version, language, package name and enabled flag given
 * at construction. The result callback is left mutable and starts unset.
 */
package unnamed;

import android.content.Context;

public final class TextRecognizerProxy3 extends OcrPipelineStub {
    public final Context context;
    public ResultCallback listener;
    public final String version;
    public final String language;
    public final String packageName;
    public final boolean enabled;

    public TextRecognizerProxy3(Context context, String version, String language, String packageName, boolean enabled) {
        super("com.google.mlkit.vision.text.aidls.ITextRecognizer");
        this.context = context;
        this.version = version;
        this.language = language;
        this.packageName = packageName;
        this.enabled = enabled;
    }
}
