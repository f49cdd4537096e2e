/*
 * Zero-argument Kotlin function that runs one of several unrelated actions, chosen by the kind
 * fixed at construction. These actions tear down the app scope, do nothing, build a
 * transliteration table or create a serializer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class Transliterator implements Function0 {
    public final int kind;

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // The scope job must be assigned before kind 0 runs; while it is null, invoke
                // throws an uninitialized-property exception.
                Job job = AppScope.scope;
                if (job != null) {
                    job.cancel(null);
                    // After the job is cancelled, passing null clears every pending callback and
                    // message on the main handler, so no queued work runs after teardown.
                    AppScope.mainHandler.removeCallbacksAndMessages(null);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("job");
                throw null;
            case 1:
                // Kind 1 is a no-op that only returns Unit.
                return Unit.INSTANCE;
            case 2:
                return CreateCardErrorCode.createSerializer();
            case 3:
                return com.ixratia.app.obj.MembershipDetails.InviteeStatus.buildSerializer();
            case 4:
                // Builds a new map on every call from 33 lowercase Cyrillic letters to Latin
                // spellings. Some letters map to several letters, such as "zh" or "sch", and two
                // map to the empty string, so they vanish from the output.
                return MapUtils.mapOf(new Pair2[]{new Pair2<Character, String>('\u0430', "a"), new Pair2<Character, String>('\u0431', "b"), new Pair2<Character, String>('\u0432', "v"), new Pair2<Character, String>('\u0433', "g"), new Pair2<Character, String>('\u0434', "d"), new Pair2<Character, String>('\u0435', "e"), new Pair2<Character, String>('\u0451', "yo"), new Pair2<Character, String>('\u0436', "zh"), new Pair2<Character, String>('\u0437', "z"), new Pair2<Character, String>('\u0438', "i"), new Pair2<Character, String>('\u0439', "y"), new Pair2<Character, String>('\u043a', "k"), new Pair2<Character, String>('\u043b', "l"), new Pair2<Character, String>('\u043c', "m"), new Pair2<Character, String>('\u043d', "n"), new Pair2<Character, String>('\u043e', "o"), new Pair2<Character, String>('\u043f', "p"), new Pair2<Character, String>('\u0440', "r"), new Pair2<Character, String>('\u0441', "s"), new Pair2<Character, String>('\u0442', "t"), new Pair2<Character, String>('\u0443', "u"), new Pair2<Character, String>('\u0444', "f"), new Pair2<Character, String>('\u0445', "h"), new Pair2<Character, String>('\u0446', "ts"), new Pair2<Character, String>('\u0447', "ch"), new Pair2<Character, String>('\u0448', "sh"), new Pair2<Character, String>('\u0449', "sch"), new Pair2<Character, String>('\u044a', ""), new Pair2<Character, String>('\u044b', "y"), new Pair2<Character, String>('\u044c', ""), new Pair2<Character, String>('\u044d', "e"), new Pair2<Character, String>('\u044e', "yu"), new Pair2<Character, String>('\u044f', "ya")});
            // Every kind other than 0 through 4 falls through to this serializer.
            default:
                return com.ixratia.app.obj.Service.ServiceType.createSerializer();
        }
    }

    public Transliterator(int i) {
        kind = i;
    }
}
