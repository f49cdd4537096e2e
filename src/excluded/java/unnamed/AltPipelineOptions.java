/*
 * Options object built from a pipeline options message, which is passed unchanged to its
 * superclass.
 */
package unnamed;

public final class AltPipelineOptions extends com.google.android.libraries.vision.visionkit.pipeline.alt.cON {

    public AltPipelineOptions(final PipelineOptionsMessage parent) {
        super(parent);
    }

}
