/*
 * Converts an integer script code into a ScriptType constant through one fixed switch.
 */
package unnamed;

public final class ScriptTypes {
    public static ScriptType toScriptType(int scriptType) {
        // Codes 1 to 8 each map to one constant, for example 6 to CREDIT_CARD, while 0, negatives
        // and anything above 8 give TYPE_UNKNOWN.
        switch (scriptType) {
            case 1:
                return ScriptType.LATIN;
            case 2:
                return ScriptType.LATIN_AND_CHINESE;
            case 3:
                return ScriptType.LATIN_AND_DEVANAGARI;
            case 4:
                return ScriptType.LATIN_AND_JAPANESE;
            case 5:
                return ScriptType.LATIN_AND_KOREAN;
            case 6:
                return ScriptType.CREDIT_CARD;
            case 7:
                return ScriptType.DOCUMENT;
            case 8:
                return ScriptType.PIXEL_AI;
            default:
                return ScriptType.TYPE_UNKNOWN;
        }
    }
}
