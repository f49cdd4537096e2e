/*
 * Comparator that, by kind, orders content cards through BrazeContentCardUtils.C for kind 0, or
 * orders android.util.Size values by area for any other kind.
 */
package unnamed;

import android.util.Size;

import com.braze.models.cards.Card;
import com.braze.ui.contentcards.BrazeContentCardUtils;

import java.util.Comparator;

public final class SizeOrCardComparator implements Comparator {
    public final int kind;

    public SizeOrCardComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int signum;
        switch (this.kind) {
            case 0:
                return BrazeContentCardUtils.C((Card) obj, (Card) obj2);
            default:
                Size size = (Size) obj;
                Size size2 = (Size) obj2;
                // Areas are computed as long so large sizes cannot overflow int, and signum turns
                // the difference into -1, 0 or 1. For example, 100x50 against 80x80 gives 5000 -
                // 6400, so the result is -1.
                signum = Long.signum(((long) size.getWidth() * size.getHeight())
                        - ((long) size2.getWidth() * size2.getHeight()));
                return signum;
        }
    }
}
