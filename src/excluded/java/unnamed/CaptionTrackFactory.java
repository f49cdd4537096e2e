/*
 * Turns a list of caption track configurations into one output per entry. createOutputs walks the
 * list in order. For each entry it asks the callbacks for an output under a freshly generated
 * track id, checks that the MIME type is CEA-608 or CEA-708, and fills a missing language from the
 * shared input state. It then hands the output a rebuilt format and stores the output at the same
 * index as its configuration.
 */
package unnamed;

import java.util.List;

public final class CaptionTrackFactory {
   public final CaptionOutput[] outputs;
   public final List<CaptionTrackConfig> trackConfigs;

   public CaptionTrackFactory(List<CaptionTrackConfig> trackConfigs) {
      this.trackConfigs = trackConfigs;
      // The array length is fixed here, so createOutputs processes only as many entries as the
      // list held at construction.
      this.outputs = new CaptionOutput[trackConfigs.size()];
   }

   public final void createOutputs(StubCallbacks callbacks, PayloadReader.CaptionInputState state) {
      int index = 0;

      while(true) {
         CaptionOutput[] outputs = this.outputs;
         if(index < outputs.length) {
            // A new id is generated before each obtain, so every track is requested under its own
            // trackId rather than reusing the previous one.
            state.generateNewId();
            state.checkInitialized();
            CaptionOutput output = callbacks.obtain(state.trackId, 3);
            CaptionTrackConfig config = this.trackConfigs.get(index);
            String mimeType = config.mimeType;
            boolean isCaptionType;
            // A null MIME type makes both equals calls false, so it is passed to checkArgument as
            // not a caption type.
            if(!"application/cea-608".equals(mimeType) && !"application/cea-708".equals(mimeType)) {
               isCaptionType = false;
            } else {
               isCaptionType = true;
            }

            CommonUtils2.checkArgument(isCaptionType, "Invalid closed caption MIME type provided: " + mimeType);
            String language = config.language;
            // Only a null language falls back to the state's language; an empty string is kept as
            // given.
            if(language == null) {
               state.checkInitialized();
               language = state.language;
            }

            // The new format copies the language, selection flags, role flags, label and id, but
            // the MIME type is normalized rather than copied.
            CaptionTrackConfig.Builder builder = new CaptionTrackConfig.Builder();
            builder.language = language;
            builder.mimeType = MimeTypes.normalize(mimeType);
            builder.selectionFlags = config.selectionFlags;
            builder.roleFlags = config.roleFlags;
            builder.label = config.label;
            builder.id = config.id;
            output.format(new CaptionTrackConfig(builder));
            // The output is stored only after format has been called on it.
            outputs[index] = output;
            ++index;
         } else {
            return;
         }
      }
   }
}
