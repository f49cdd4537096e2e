/*
 * Decodes one sample of MP4-embedded WebVTT subtitles into cues. The sample is a run of
 * size-prefixed top-level boxes. Each cue box holds child boxes with settings and text, and every
 * other box is skipped whole. The shared BitReader2 is reset to the given byte range on each call,
 * so one instance is reused across samples. All cues found are passed to the sink in a single
 * TimedCues.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Pattern;

public final class Mp4WebvttParser implements SubtitleParser {
    public final BitReader2 parser = new BitReader2();

    @Override
    public final void parse(byte[] data, int offset, int length, SubtitleParser.SeekOptions seekOptions, Sink<TimedCues> output) {
        BitReader2 parser = this.parser;
        // reset takes the end limit first, so the reader covers bytes up to offset + length and
        // then starts reading at offset.
        parser.reset(length + offset, data);
        parser.setPosition(offset);
        ArrayList<Cue> cues = new ArrayList<>();
        while(parser.bytesLeft() > 0) {
            // Every top-level box needs at least an 8-byte header (size, then type); a shorter
            // tail fails with this message.
            CommonUtils2.checkInput(parser.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = parser.readInt();
            // "vttc" box
            if(parser.readInt() == 0x76747463) {
                // The size counts the 8 header bytes, so only boxSize - 8 bytes of children
                // follow.
                int remaining = boxSize - 8;
                CharSequence text = null;
                Cue.Builder cueBuilder = null;
                // Children are read until the cue box payload is used up; for example, a 40-byte
                // cue box leaves 32 bytes, which a 20-byte settings child and a 12-byte text child
                // consume exactly.
                while(remaining > 0) {
                    CommonUtils2.checkInput(remaining >= 8, "Incomplete vtt cue box header found.");
                    int childSize = parser.readInt();
                    int childType = parser.readInt();
                    remaining -= 8;
                    int payloadSize = childSize - 8;
                    byte[] bytes = parser.data;
                    int position = parser.position;
                    int sdkInt = PlatformUtil.SDK_INT;
                    // Every child's payload is decoded as UTF-8 before its type is checked, and
                    // skipBytes then moves past it, so children of other types are still consumed.
                    String s = new String(bytes, position, payloadSize, Charsets.UTF_8);
                    parser.skipBytes(payloadSize);
                    remaining -= payloadSize;
                    // "sttg" box
                    if(childType == 0x73747467) {
                        WebvttCueParser.CueBuilder settingsBuilder = new WebvttCueParser.CueBuilder();
                        WebvttCueParser.parseCueSettings(s, settingsBuilder);
                        // A later settings box replaces an earlier one; only the last is kept.
                        cueBuilder = settingsBuilder.toCueBuilder();
                        continue;
                    }
                    // "payl" box
                    if(childType == 0x7061796C) {
                        // The text is trimmed and parsed with no cue id and an empty style list.
                        text = WebvttCueParser.parseCueText(null, s.trim(), Collections.emptyList());
                    }
                }
                // A cue box with no text child still yields a cue, with empty text.
                if(text == null) {
                    text = "";
                }
                Cue cue;
                if(cueBuilder != null) {
                    cueBuilder.text = text;
                    cue = cueBuilder.build();
                }
                else {
                    // Without a settings box, the cue is built from a fresh CueBuilder's default
                    // settings.
                    Pattern pattern = WebvttCueParser.cuePattern;
                    WebvttCueParser.CueBuilder builder = new WebvttCueParser.CueBuilder();
                    builder.text = text;
                    cue = builder.toCueBuilder().build();
                }
                cues.add(cue);
                continue;
            }
            // Boxes of any other type are skipped whole using their declared size.
            parser.skipBytes(boxSize - 8);
        }
        output.accept(new TimedCues(cues, -9223372036854775807L, -9223372036854775807L));
    }
}
