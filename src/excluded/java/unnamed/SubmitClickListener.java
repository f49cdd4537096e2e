/*
 * Click handler for the submit control of a native challenge screen. It logs the press, fills a
 * fresh AuthState with an answer read from the bound ChallengeNativeView, and passes it on in a
 * SubmitAction. The code string from G selects a handler index, and each handler reads its answer
 * from a different part of the view. The two static counters, counterA and counterB, are rewritten
 * with additions modulo 128 throughout. For codes "03" and "04", the parity of these counters
 * decides which handler runs. A SubmitAction is built only while V(view) reports enabled.
 */
package unnamed;

import android.view.View;

import com.cardinalcommerce.shared.cs.userinterfaces.ChallengeNativeView;

import java.util.AbstractList;

public final class SubmitClickListener implements ChallengeClickHandler {
    public ChallengeNativeView view;
    /**
     * Static, so shared by every listener instance and read and rewritten on each click.
     */
    public static int counterA = 0;
    public static int counterB = 1;

    @Override
    public final void onClick(View view) {
        ClassLoaderUtil.getInstance().log("Native Challenge Screen", "Submit authentication pressed", null);
        // Collects the answer through append, the flag field and the chars array set near the end.
        AuthState instance = new AuthState();
        ChallengeNativeView challengeNativeView = this.view;
        String selectedCode = ChallengeNativeView.G(challengeNativeView);
        int i;
        // Map the challenge type code to the branch that collects the answer
        switch (selectedCode.hashCode()) {
            case 1537: {
                if (!selectedCode.equals("01")) {
                    i = -1;
                    break;
                }
                // The mask arithmetic equals counterA + 125, so counterB becomes (counterA + 125)
                // % 128; from counterA 0 that gives 125.
                int i1 = counterA;
                int i2 = i1 & 0x7d;
                int i3 = i1 | 0x7d;
                counterB = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                i = 0;
                break;
            }
            case 1538: {
                if (!selectedCode.equals("02")) {
                    i = -1;
                    break;
                }
                int i1 = counterB;
                int i2 = CounterMath.mix(i1 ^ 7, ~-(-((i1 & 7) << 1)), 1, 128);
                counterA = i2;
                // These two steps sum to the new counterA plus 45, so counterB = (counterA + 45) %
                // 128; for example, 10 gives 55.
                int i3 = i2 ^ 0x2d;
                counterB = (((i2 & 0x2d | i3) << 1) - i3) % 128;
                i = 1;
                break;
            }
            case 1539:
                if (selectedCode.equals("03")) {
                    // i5 works out to counterB + 125. An odd value picks index 5, which no handler
                    // below matches, and an even one picks handler 2. So counterB 1 gives 126 and
                    // handler 2, while counterB 0 gives 125 and nothing is appended.
                    int i1 = counterB;
                    int i2 = i1 & 0x7d;
                    int i3 = (i1 ^ 0x7d | i2) << 1;
                    int i4 = -((i1 | 0x7d) & ~i2);
                    int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
                    int i6 = i5 % 128;
                    counterA = i6;
                    i = i5 % 2 != 0 ? 5 : 2;
                    counterB = ((i6 ^ 0x51) + ((i6 & 0x51) << 1)) % 128;
                    break;
                }
                i = -1;
                break;
            case 1540:
                if (selectedCode.equals("04")) {
                    // Adds 23 to counterB: an odd sum, such as 23 from 0, picks handler 2, and an
                    // even one, such as 24 from 1, picks handler 3.
                    int i1 = counterB + 23;
                    counterA = i1 % 128;
                    if (i1 % 2 != 0) {
                        i = 2;
                        break;
                    }
                    i = 3;
                    break;
                }
                i = -1;
                break;
            default:
                i = -1;
                break;
        }
        // Labeled block, so a handler that has filled in the answer can break out past its
        // fallback; index -1 and index 5 pass through with nothing appended.
        handled: {
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            // The arithmetic reduces to AuthState.counterA + 55, and its parity
                            // sets flag: 0 gives 55, which is odd, so flag is true, while 1 gives
                            // 56 and flag is false.
                            int a = AuthState.counterA;
                            int i1 = a & 0x37;
                            int i2 = -(-(a ^ 0x37 | i1));
                            int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
                            AuthState.counterB = i3 % 128;
                            if (i3 % 2 == 0) {
                                instance.flag = false;
                            } else {
                                instance.flag = true;
                            }
                            // Reduces to counterA + 93 before the modulo.
                            int i4 = counterA;
                            int i5 = i4 & 0x5d;
                            int i6 = (i4 ^ 0x5d | i5) << 1;
                            int i7 = -((i4 | 0x5d) & ~i5);
                            counterB = ((i6 & i7) + (i7 | i6)) % 128;
                        }
                    } else if (!ChallengeNativeView.N(challengeNativeView).isEmpty()) {
                        int i1 = counterA;
                        // Reduces to counterA + 125, because ~-x is x - 1 and the two unit
                        // adjustments cancel.
                        int i2 = ((i1 ^ 0x7d | i1 & 0x7d) << 1) - ~-(~i1 & 0x7d | i1 & ~0x7d) - 1;
                        counterB = i2 % 128;
                        if (i2 % 2 == 0) {
                            instance.append(CharArrays.toChars(ChallengeNativeView.N(challengeNativeView)));
                            int i3 = 50 / 0;
                        } else {
                            instance.append(CharArrays.toChars(ChallengeNativeView.N(challengeNativeView)));
                        }
                        int i3 = counterB;
                        counterA = ((i3 ^ 0x66) + ((i3 & 0x66) << 1) - 1) % 128;
                    } else if (ChallengeNativeView.z(challengeNativeView)) {
                        counterB = (counterA + 125) % 128;
                        instance.append(CharArrays.toChars(""));
                        int i1 = counterB;
                        int i2 = i1 & 1;
                        counterA = CounterMath.mix(i2, ~(i1 ^ 1 | i2), 1, 128);
                    }
                } else {
                    // Handler 1 takes its answer from n(view) only when that is non-null and
                    // getInstance() is not -1; otherwise control falls to the z(view) check below.
                    if (ChallengeNativeView.n(challengeNativeView) != null) {
                        int i1 = counterB;
                        // (x & 39) + (x | 39) equals x + 39, so counterA = (counterB + 39) % 128.
                        counterA = ((i1 & 0x27) + (i1 | 0x27)) % 128;
                        if (ChallengeNativeView.n(challengeNativeView).getInstance() != -1) {
                            int i2 = counterA;
                            counterB = ((i2 ^ 0x3f) + ((i2 & 0x3f) << 1)) % 128;
                            ChallengeNativeView.H(challengeNativeView, ChallengeNativeView.O(challengeNativeView), true);
                            int i3 = ChallengeNativeView.A;
                            int i4 = i3 & 0x57;
                            int i5 = (~i4 & (i3 | 0x57)) + (i4 << 1);
                            ChallengeNativeView.D = i5 % 128;
                            if (i5 % 2 == 0) {
                                throw null;
                            }
                            AbstractList items = challengeNativeView.r;
                            int i6 = i3 & ~0xf | ~i3 & 0xf;
                            int i7 = -(-((i3 & 0xf) << 1));
                            int i8 = (i6 & i7) + (i7 | i6);
                            ChallengeNativeView.D = i8 % 128;
                            if (i8 % 2 == 0) {
                                throw null;
                            }
                            // getInstance() is used as an index into the list r, so it has to lie
                            // within that list's bounds here; the item's label is stored in the
                            // view's q field.
                            String label = ((ChallengeItem) items.get(ChallengeNativeView.n(challengeNativeView).getInstance())).getLabel();
                            int i9 = ChallengeNativeView.D;
                            int i10 = i9 & 0x4b;
                            int i11 = i9 ^ 0x4b | i10;
                            int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                            int i13 = i12 % 128;
                            ChallengeNativeView.A = i13;
                            int i14 = i12 % 2;
                            challengeNativeView.q = label;
                            if (i14 != 0) {
                                throw null;
                            }
                            int i15 = i13 & 0x71;
                            ChallengeNativeView.D = (i15 + (i13 ^ 0x71 | i15)) % 128;
                            // D(view) is appended only when non-empty; either way the handler then
                            // breaks out and skips the z(view) fallback.
                            if (!ChallengeNativeView.D(challengeNativeView).isEmpty()) {
                                int i16 = counterB + 45;
                                counterA = i16 % 128;
                                if (i16 % 2 != 0) {
                                    instance.append(CharArrays.toChars(ChallengeNativeView.D(challengeNativeView)));
                                    throw null;
                                }
                                instance.append(CharArrays.toChars(ChallengeNativeView.D(challengeNativeView)));
                            }
                            break handled;
                        }
                    }
                    if (ChallengeNativeView.z(challengeNativeView)) {
                        int i1 = counterA + 63;
                        counterB = i1 % 128;
                        if (i1 % 2 == 0) {
                            instance.append(CharArrays.toChars(""));
                            throw null;
                        }
                        instance.append(CharArrays.toChars(""));
                    } else {
                        // Disabling V makes the enabled check after the handlers fail, so this
                        // click ends by re-enabling V instead of building a SubmitAction.
                        ChallengeNativeView.V(challengeNativeView).setEnabled(false);
                        int i1 = counterB;
                        int i2 = i1 & 0x2d;
                        int i3 = -(-(i1 ^ 0x2d | i2));
                        counterA = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                    }
                }
            } else {
                // Handler 0 appends the text of J(view).Code() when it is non-null and has at
                // least one character, then leaves the block; otherwise the z(view) fallback may
                // append an empty char array.
                if (ChallengeNativeView.J(challengeNativeView).Code() != null) {
                    counterA = (counterB + 7) % 128;
                    if (ChallengeNativeView.J(challengeNativeView).Code().length() > 0) {
                        counterB = (counterA + 43) % 128;
                        instance.append(CharArrays.toChars(ChallengeNativeView.J(challengeNativeView).Code().toString()));
                        int i1 = counterB;
                        int i2 = i1 & ~0x51 | ~i1 & 0x51;
                        int i3 = (i1 & 0x51) << 1;
                        counterA = ((i2 & i3) + (i3 | i2)) % 128;
                        break handled;
                    }
                }
                if (ChallengeNativeView.z(challengeNativeView)) {
                    // -2 - ~x equals x - 1, so i1 is counterB + 43.
                    int i1 = -2 - ~(counterB + 44);
                    counterA = i1 % 128;
                    if (i1 % 2 != 0) {
                        instance.append(CharArrays.toChars(""));
                        throw null;
                    }
                    instance.append(CharArrays.toChars(""));
                }
            }
        }
        // Submission happens only while V(view) is enabled; handler 1 can switch it off above, and
        // in that case it is switched back on at the end with nothing submitted.
        if (ChallengeNativeView.V(challengeNativeView).isEnabled()) {
            int i1 = counterA;
            int i2 = i1 & 3;
            int i3 = i1 ^ 3 | i2;
            counterB = ((i2 & i3) + (i3 | i2)) % 128;
            entries: {
                // chars is set only when Y(view).q() is non-null and non-empty: to SUFFIX_CHARS
                // when v(view) is non-null with a non-zero state, and to PREFIX_CHARS otherwise.
                // When q() is null or empty, chars is left unset.
                if (ChallengeNativeView.Y(challengeNativeView).q() != null) {
                    int i4 = counterA;
                    int i5 = i4 & ~0x5b | ~i4 & 0x5b;
                    int i6 = (i4 & 0x5b) << 1;
                    int i7 = (i5 & i6) + (i6 | i5);
                    counterB = i7 % 128;
                    if (i7 % 2 == 0) {
                        ChallengeNativeView.Y(challengeNativeView).q().getClass();
                        throw null;
                    }
                    if (!ChallengeNativeView.Y(challengeNativeView).q().isEmpty()) {
                        if (ChallengeNativeView.v(challengeNativeView) != null) {
                            int i8 = counterB;
                            int i9 = i8 & 0x5d;
                            int i10 = (i8 | 0x5d) & ~i9;
                            int i11 = i9 << 1;
                            counterA = ((i10 & i11) + (i10 | i11)) % 128;
                            ResultHolder resultHolder = ChallengeNativeView.v(challengeNativeView);
                            int i12 = ResultHolder.seed;
                            int i13 = resultHolder.state;
                            // (x & 61) + (x | 61) equals x + 61, so lastId = (seed + 61) % 128.
                            ResultHolder.lastId = ((i12 & 0x3d) + (i12 | 0x3d)) % 128;
                            if (i13 != 0) {
                                int i14 = counterA;
                                int i15 = ((i14 | 0x3d) << 1) - (i14 ^ 0x3d);
                                counterB = i15 % 128;
                                if (i15 % 2 != 0) {
                                    char[] chars = ChallengeConstants.SUFFIX_CHARS;
                                    int b = AuthState.counterB;
                                    instance.chars = chars;
                                    AuthState.counterA = (b + 119) % 128;
                                    break entries;
                                }
                                char[] chars = ChallengeConstants.SUFFIX_CHARS;
                                int b = AuthState.counterB;
                                instance.chars = chars;
                                AuthState.counterA = (b + 119) % 128;
                                throw null;
                            }
                        }
                        char[] chars = ChallengeConstants.PREFIX_CHARS;
                        int b = AuthState.counterB;
                        instance.chars = chars;
                        AuthState.counterA = (b + 119) % 128;
                        int i8 = counterA;
                        counterB = (((i8 | 0x3f) << 1) - (i8 ^ 0x3f)) % 128;
                    }
                }
            }
            // The filled AuthState is wrapped together with Y(view) in a SubmitAction and handed
            // to K; R then receives u(view).
            ChallengeNativeView.K(challengeNativeView, new SubmitAction(ChallengeNativeView.Y(challengeNativeView), instance));
            ChallengeNativeView.R(challengeNativeView, ChallengeNativeView.u(challengeNativeView));
            int i4 = counterA;
            counterB = ((i4 & 0x67) + (i4 | 0x67)) % 128;
            return;
        }
        // Reached when V was disabled, either before the click or by handler 1; the click
        // re-enables it and submits nothing.
        ChallengeNativeView.V(challengeNativeView).setEnabled(true);
        int i1 = counterB;
        int i2 = i1 & 0x71;
        int i3 = -(-(i1 ^ 0x71 | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        counterA = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 55 / 0;
        }
    }
}
