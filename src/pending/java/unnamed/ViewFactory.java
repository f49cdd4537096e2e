/*
 * A wE0 function that receives a ViewGroup and passes it to H01.F with the label "it". On each
 * call it builds a new DeepLinkHandler from the stored title, compact, style and animated values,
 * together with DeepLinkOption(2) and a SwitchingCallback(14) around the navigator.
 */
package unnamed;

import android.view.ViewGroup;

public final class ViewFactory implements wE0 {
    public final boolean animated;
    public final boolean compact;
    public final Action2 navigator;
    public final DeepLinkStyle style;
    public final String title;

    public ViewFactory(String title, String subtitle, boolean compact, DeepLinkStyle style, boolean animated, Action2 navigator) {
        this.title = title;
        this.compact = compact;
        this.style = style;
        this.animated = animated;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ViewGroup fails here with ClassCastException.
        ViewGroup viewGroup = (ViewGroup) obj;
        H01.F(viewGroup, "it");
        return new DeepLinkHandler(this.title, viewGroup, this.compact, this.style, this.animated, new DeepLinkOption(2), new SwitchingCallback(14, this.navigator));
    }
}
