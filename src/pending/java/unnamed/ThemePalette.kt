/*
 * Builds one app-wide Colors tree, THEME, made of nested translucent, branded and base groups
 * whose leaves are ColorValues created from hex literals. The object initializes once, on first
 * access. Kotlin runs object initializers in textual order, so the init block's ColorValues calls
 * run first, in sequence, and the THEME initializer runs after them. Literals whose top byte is
 * above 0x7f are Long in Kotlin and go through fromLong; literals that fit in an Int go through
 * fromInt.
 */
package unnamed

/**
 * As a Kotlin object, ThemePalette is a singleton created on first use, so every reader of THEME
 * gets the same Colors instance.
 */
object ThemePalette {

    /**
     * This block finishes before the THEME initializer starts. A ColorValues call that throws here
     * therefore fails the whole object's initialization, and on the JVM later accesses to
     * ThemePalette fail too instead of retrying.
     */
    init {
        // These values are computed but not used.
        ColorValues.fromLong(0xffffffff)
        // 0xbafff9f5 is a Long literal because its top byte 0xba exceeds 0x7f, which pushes it
        // past Int.MAX_VALUE (0x7fffffff). Passing it to fromInt would not compile, since Kotlin
        // has no implicit Long-to-Int narrowing.
        ColorValues.fromLong(0xbafff9f5)
        // 0x7cfbede7 stays within Int.MAX_VALUE (top byte 0x7c), so it is an Int literal and
        // fromInt accepts it directly.
        ColorValues.fromInt(0x7cfbede7)
        ColorValues.fromLong(0xff000000)
        // 0x49110300, and 0x19190000 on the next line, both have a top byte at or below 0x7f, so
        // each is an Int literal for fromInt.
        ColorValues.fromInt(0x49110300)
        ColorValues.fromInt(0x19190000)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xffffffff)
        // A leading 00 byte keeps 0x00ffffff in Int range, while the 0xffffffff literals just
        // above need fromLong; the top byte alone decides which factory applies.
        ColorValues.fromInt(0x00ffffff)
        ColorValues.fromLong(0xff000000)
        ColorValues.fromLong(0xff63352c)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xff7a4b30)
        ColorValues.fromLong(0xff7a4b30)
        ColorValues.fromLong(0xffa60039)
        ColorValues.fromLong(0xffd7a569)
        ColorValues.fromLong(0xffc68945)
        ColorValues.fromLong(0xffe1b988)
        ColorValues.fromLong(0xffcc975c)
        // 0x00d7a569 and 0xffd7a569 on the next line share their low three bytes yet need
        // different factories, because only the one with a 00 top byte fits an Int literal.
        ColorValues.fromInt(0x00d7a569)
        ColorValues.fromLong(0xffd7a569)
        ColorValues.fromLong(0xff63352c)
        ColorValues.fromLong(0xff000000)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xffcc975c)
        ColorValues.fromLong(0xffc68945)
        ColorValues.fromLong(0xff000000)
        ColorValues.fromLong(0xffcc975c)
        ColorValues.fromLong(0xff7a4b30)
        ColorValues.fromLong(0xff7a4b30)
        ColorValues.fromLong(0xff151414)
        ColorValues.fromLong(0xffa60039)
        ColorValues.fromLong(0xff7a4b30)
        ColorValues.fromLong(0xff63352c)
        // Same split as above: 0x0063352c goes to fromInt, while 0xff63352c a line earlier goes to
        // fromLong.
        ColorValues.fromInt(0x0063352c)
        ColorValues.fromLong(0xffe80e42)
        ColorValues.fromLong(0xff000000)
        ColorValues.fromLong(0xfff7f6f5)
        ColorValues.fromLong(0xff96908d)
        ColorValues.fromLong(0xff5f5a58)
        ColorValues.fromLong(0xff96908d)
        ColorValues.fromLong(0xffc68945)
        ColorValues.fromLong(0xff000000)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xff5f5a58)
        ColorValues.fromLong(0xffe2325b)
        ColorValues.fromLong(0xffd46300)
        ColorValues.fromLong(0xff239a52)
        ColorValues.fromLong(0xff151414)
        ColorValues.fromLong(0xff282524)
        ColorValues.fromLong(0xff201e1d)
        ColorValues.fromLong(0xff201e1d)
        ColorValues.fromLong(0xff201e1d)
        ColorValues.fromLong(0xff282524)
        ColorValues.fromLong(0xff282524)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xff5f5a58)
        // 0x00151414 takes fromInt and 0xff151414 on the next line takes fromLong, again decided
        // only by the top byte.
        ColorValues.fromInt(0x00151414)
        ColorValues.fromLong(0xff151414)
        ColorValues.fromLong(0xff2c1b16)
        ColorValues.fromLong(0xff61342b)
        ColorValues.fromLong(0xffd7a569)
        ColorValues.fromLong(0xff11200e)
        ColorValues.fromLong(0xff351503)
        ColorValues.fromLong(0xff360c17)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xff383433)
        ColorValues.fromLong(0xffe8e5e3)
        ColorValues.fromLong(0xffe2325b)
        ColorValues.fromLong(0xffa7641c)
        ColorValues.fromLong(0xff5f5a58)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xff96908d)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xffe8e5e3)
        ColorValues.fromLong(0xff282524)
        ColorValues.fromLong(0xff7b7471)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xffbab6b3)
        ColorValues.fromLong(0xff8a0f3a)
        ColorValues.fromLong(0xffe2325b)
        // 0x0cf1dcc8 has top byte 0x0c, so it is an Int literal even though its lower bytes are
        // large.
        ColorValues.fromInt(0x0cf1dcc8)
        ColorValues.fromLong(0xff282524)
        ColorValues.fromLong(0xff7b7471)
        ColorValues.fromLong(0xff103aa2)
        ColorValues.fromLong(0xff4278ff)
        ColorValues.fromLong(0xffbab6b3)
        ColorValues.fromLong(0xffffffff)
        // 0x00bab6b3 here and 0x00ffffff two lines below take fromInt; each is followed by its
        // 0xff-topped counterpart through fromLong.
        ColorValues.fromInt(0x00bab6b3)
        ColorValues.fromLong(0xffbab6b3)
        ColorValues.fromInt(0x00ffffff)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xffd7a569)
        ColorValues.fromLong(0xff239a52)
        ColorValues.fromLong(0xffe2325b)
        // 0x99010000 needs fromLong despite its small low bytes, because 0x99 is above 0x7f and
        // the value exceeds Int.MAX_VALUE; the same literal repeats on the next line.
        ColorValues.fromLong(0x99010000)
        ColorValues.fromLong(0x99010000)
        ColorValues.fromLong(0xffd7a569)
        // 0x26d7a569 fits an Int (top byte 0x26) and takes fromInt, while the 0xffd7a569 on either
        // side of it needs fromLong.
        ColorValues.fromInt(0x26d7a569)
        ColorValues.fromLong(0xffd7a569)
        // 0x3f103aa2 goes through fromInt and 0xff103aa2 below goes through fromLong, split only
        // by the top byte.
        ColorValues.fromInt(0x3f103aa2)
        ColorValues.fromLong(0xff103aa2)
        ColorValues.fromLong(0xff4278ff)
        // 0x66454140 is an Int literal; 0xe5282524 on the next line has top byte 0xe5 and so is a
        // Long.
        ColorValues.fromInt(0x66454140)
        ColorValues.fromLong(0xe5282524)
        ColorValues.fromLong(0xff1400f5)
        // 0xccf7f6f5 and 0xb2454140 each appear twice in the next lines, all through fromLong,
        // since both top bytes exceed 0x7f.
        ColorValues.fromLong(0xccf7f6f5)
        ColorValues.fromLong(0xb2454140)
        ColorValues.fromLong(0xccf7f6f5)
        ColorValues.fromLong(0xb2454140)
        // 0x2b1c0500 has top byte 0x2b, so it is an Int literal for fromInt.
        ColorValues.fromInt(0x2b1c0500)
        ColorValues.fromLong(0xff7b7471)
        ColorValues.fromLong(0xff239a52)
        ColorValues.fromLong(0xffe2325b)
        ColorValues.fromLong(0xff7b7471)
        ColorValues.fromLong(0xff7b7471)
        ColorValues.fromLong(0xfff7f6f5)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xff7b7471)
        // 0x0c371e05 likewise fits an Int and takes fromInt.
        ColorValues.fromInt(0x0c371e05)
        ColorValues.fromLong(0xff239a52)
        ColorValues.fromLong(0xffd46300)
        ColorValues.fromLong(0xff11200e)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xff282524)
        ColorValues.fromLong(0xff151414)
        ColorValues.fromLong(0xff5f5a58)
        ColorValues.fromLong(0xfff7f6f5)
        ColorValues.fromLong(0xff103aa2)
        ColorValues.fromLong(0xfff7f6f5)
        ColorValues.fromLong(0xff00541c)
        ColorValues.fromLong(0xfff7f6f5)
        ColorValues.fromLong(0xff8a0f3a)
        ColorValues.fromLong(0xfff7f6f5)
        ColorValues.fromLong(0xffffffff)
        ColorValues.fromLong(0xffe8e5e3)
        ColorValues.fromLong(0xff282524)
        ColorValues.fromLong(0xff454140)
        ColorValues.fromLong(0xff5f5a58)
        ColorValues.fromLong(0xff96908d)
        ColorValues.fromLong(0xff96908d)
        // This is the last call of the block; once it returns, the THEME initializer below starts.
        ColorValues.fromLong(0xff201e1d)
    }

    /**
     * THEME is assigned once from nested Colors constructors. Each constructor receives its
     * ColorValues through named arguments, so reordering parameters in the Colors classes still
     * compiles, but renaming any of them breaks this call. The tree has three top-level groups
     * (translucent, branded and base), each split into role groups such as text2, background,
     * border and indicator; base also holds button, map, switch, slider and other component
     * groups. Leaf names such as indicatorØ are identifiers of the Colors classes and must match
     * them exactly. Literals here follow the same fromInt/fromLong split by top byte as the init
     * block.
     */
    val THEME = Colors(
        translucent = Colors.Translucent(
            text2 = Colors.Translucent.Text2(
                text = ColorValues.fromLong(0xffffffff),
                textH = ColorValues.fromLong(0xbafff9f5),
                text3 = ColorValues.fromInt(0x7cfbede7)
            ),
            background = Colors.Translucent.Background(
                background1 = ColorValues.fromInt(0x00000000),
                background2 = ColorValues.fromInt(0x49110300),
                background3 = ColorValues.fromInt(0x19190000)
            ),
            border = Colors.Translucent.Border(
                border = ColorValues.fromLong(0xffffffff)
            ),
            indicator = Colors.Translucent.Indicator(
                indicator = ColorValues.fromLong(0xffffffff),
                indicatorVariant = ColorValues.fromLong(0xffffffff),
                indicatorH1 = ColorValues.fromInt(0x00ffffff)
            )
        ),
        branded = Colors.Branded(
            text2 = Colors.Branded.Text2(
                text = ColorValues.fromLong(0xff000000),
                textH1 = ColorValues.fromLong(0xff63352c),
                textInverse = ColorValues.fromLong(0xffffffff),
                semantic = ColorValues.fromLong(0xff7a4b30),
                textError = ColorValues.fromLong(0xff7a4b30),
                textTertiary = ColorValues.fromLong(0xffa60039)
            ),
            background = Colors.Branded.Background(
                background1 = ColorValues.fromLong(0xffd7a569),
                background2 = ColorValues.fromLong(0xffc68945),
                background3 = ColorValues.fromLong(0xffe1b988),
                background4 = ColorValues.fromLong(0xffcc975c),
                background5 = ColorValues.fromInt(0x00d7a569),
                background6 = ColorValues.fromLong(0xffd7a569),
                backgroundInverse = ColorValues.fromLong(0xff63352c)
            ),
            button2 = Colors.Branded.Button2(
                button = ColorValues.fromLong(0xff000000),
                buttonH = ColorValues.fromLong(0xff454140),
                buttonDisabled = ColorValues.fromLong(0xffffffff),
                buttonInverse = ColorValues.fromLong(0xffcc975c),
                buttonInverseH = ColorValues.fromLong(0xffc68945),
                buttonInverseH1 = ColorValues.fromLong(0xff000000),
                buttonInverseH2 = ColorValues.fromLong(0xffcc975c),
                buttonInverseDisabled = ColorValues.fromLong(0xff7a4b30)
            ),
            border = Colors.Branded.Border(
                border = ColorValues.fromLong(0xff7a4b30),
                borderH = ColorValues.fromLong(0xff151414),
                border2 = ColorValues.fromLong(0xffa60039)
            ),
            indicator = Colors.Branded.Indicator(
                indicator = ColorValues.fromLong(0xff7a4b30),
                indicatorH = ColorValues.fromLong(0xff63352c),
                indicatorH1 = ColorValues.fromInt(0x0063352c),
                indicatorØ = ColorValues.fromLong(0xffe80e42)
            ),
            caret = Colors.Branded.Caret(
                caret = ColorValues.fromLong(0xff000000)
            )
        ),
        base = Colors.Base(
            text2 = Colors.Base.Text2(
                text = ColorValues.fromLong(0xff000000),
                textH = ColorValues.fromLong(0xff7b7471),
                text3 = ColorValues.fromLong(0xffbab6b3),
                textDisabled = ColorValues.fromLong(0xff7b7471),
                textGlass = ColorValues.fromLong(0xffa7641c),
                textGlassDisabled = ColorValues.fromLong(0xffffffff),
                textAlert = ColorValues.fromLong(0xffffffff),
                textDimmer = ColorValues.fromLong(0xffbab6b3),
                textAlert2 = ColorValues.fromLong(0xffbab6b3),
                textIcon = ColorValues.fromLong(0xffe80e42),
                textPromo = ColorValues.fromLong(0xffd45d00),
                textPromo2 = ColorValues.fromLong(0xff008736)
            ),
            background = Colors.Base.Background(
                background1 = ColorValues.fromLong(0xffffffff),
                background2 = ColorValues.fromLong(0xffe8e5e3),
                background3 = ColorValues.fromLong(0xfff7f6f5),
                background4 = ColorValues.fromLong(0xfff7f6f5),
                background5 = ColorValues.fromLong(0xfff7f6f5),
                background6 = ColorValues.fromLong(0xffe8e5e3),
                background7 = ColorValues.fromLong(0xffe8e5e3),
                background8 = ColorValues.fromLong(0xffbab6b3),
                background9 = ColorValues.fromLong(0xff7b7471),
                background10 = ColorValues.fromInt(0x00ffffff),
                background11 = ColorValues.fromLong(0xffffffff),
                background12 = ColorValues.fromLong(0xfffdf8f1),
                background13 = ColorValues.fromLong(0xfff6e8d5),
                background14 = ColorValues.fromLong(0xff7a4b30),
                background15 = ColorValues.fromLong(0xffedf7f3),
                background16 = ColorValues.fromLong(0xfffff7d9),
                background17 = ColorValues.fromLong(0xfffcf2f7)
            ),
            border = Colors.Base.Border(
                border = ColorValues.fromLong(0xffbab6b3),
                borderH = ColorValues.fromLong(0xffe8e5e3),
                border2 = ColorValues.fromLong(0xff454140),
                borderDimmer = ColorValues.fromLong(0xffe80e42),
                borderDivider = ColorValues.fromLong(0xffe1b988)
            ),
            button2 = Colors.Base.Button2(
                button = ColorValues.fromLong(0xff151414),
                buttonH = ColorValues.fromLong(0xff454140),
                buttonH1 = ColorValues.fromLong(0xffbab6b3),
                buttonH2 = ColorValues.fromLong(0xffffffff),
                buttonAux = ColorValues.fromLong(0xffe8e5e3),
                buttonAuxH = ColorValues.fromLong(0xffe8e5e3),
                buttonInverse = ColorValues.fromLong(0xfff7f6f5),
                buttonPromo = ColorValues.fromLong(0xffbab6b3),
                buttonPromoH = ColorValues.fromLong(0xff000000),
                buttonError = ColorValues.fromLong(0xffa60039),
                buttonPin = ColorValues.fromLong(0xff4e0517),
                buttonDisabledH = ColorValues.fromInt(0x19190000),
                buttonDimmerH = ColorValues.fromLong(0xffe8e5e3),
                buttonDimmerColor = ColorValues.fromLong(0xff7b7471),
                buttonDimmerTextColor = ColorValues.fromLong(0xff003dd9),
                buttonDimmerBorderColor = ColorValues.fromLong(0xff062b8b)
            ),
            indicator = Colors.Base.Indicator(
                indicator = ColorValues.fromLong(0xffbab6b3),
                indicator3 = ColorValues.fromLong(0xffffffff),
                indicator4 = ColorValues.fromInt(0x007b7471),
                indicatorDisabled = ColorValues.fromLong(0xff7b7471),
                indicatorOutline = ColorValues.fromInt(0x00ffffff),
                indicatorH = ColorValues.fromLong(0xffffffff),
                indicatorOnline = ColorValues.fromLong(0xffd7a569),
                indicatorCancelTimer = ColorValues.fromLong(0xff008736),
                indicatorH2 = ColorValues.fromLong(0xffe80e42)
            ),
            dimmer = Colors.Base.Dimmer(
                dimmer = ColorValues.fromInt(0x4c190c02),
                dimmerH = ColorValues.fromLong(0x91170b06)
            ),
            caret = Colors.Base.Caret(
                caret = ColorValues.fromLong(0xffa7641c)
            ),
            map2 = Colors.Base.Map2(
                mapPinRide = ColorValues.fromInt(0x26d7a569),
                mapPinOuter = ColorValues.fromLong(0xffd7a569),
                mapPinInner = ColorValues.fromInt(0x33003dd9),
                digitCounterTimer = ColorValues.fromLong(0xff003dd9),
                digitCounterPrice = ColorValues.fromLong(0xff003dd9),
                priceTagPriceBanner = ColorValues.fromInt(0x1c2e1300),
                pickup = ColorValues.fromInt(0x4c190c02),
                scmQuality6 = ColorValues.fromLong(0xff1400f5),
                scmQuality5 = ColorValues.fromLong(0xccbab6b3),
                scmQuality4 = ColorValues.fromLong(0xb2454140),
                scmQuality3 = ColorValues.fromLong(0xccbab6b3),
                scmQuality2 = ColorValues.fromLong(0xb2454140),
                scmQuality1 = ColorValues.fromInt(0x2b1c0500)
            ),
            icon2 = Colors.Base.Icon2(
                icon = ColorValues.fromLong(0xffbab6b3),
                iconH = ColorValues.fromLong(0xff00541c),
                iconPromo = ColorValues.fromLong(0xffa60039),
                iconError = ColorValues.fromLong(0xff7b7471),
                iconAlert = ColorValues.fromLong(0xffbab6b3),
                iconH2 = ColorValues.fromLong(0xff000000)
            ),
            switch = Colors.Base.Switch(
                switchingBackGroundColor = ColorValues.fromLong(0xffffffff),
                switchPaddingStartColor = ColorValues.fromLong(0xffffffff),
                switchColor = ColorValues.fromInt(0x0c371e05),
                switchAnimationColor = ColorValues.fromLong(0xff008736),
                switchDisabledColor1 = ColorValues.fromLong(0xffd45d00),
                switchDisabledColor2 = ColorValues.fromLong(0xff93d0af),
                switchDisabledColor3 = ColorValues.fromLong(0xffbab6b3),
                switchBackground = ColorValues.fromLong(0xffe8e5e3)
            ),
            sliderButton = Colors.Base.SliderButton(
                sliderButton = ColorValues.fromLong(0xffffffff),
                sliderButtonH = ColorValues.fromLong(0xff151414),
                sliderButtonH1 = ColorValues.fromLong(0xff151414),
                sliderButton6 = ColorValues.fromLong(0xff003dd9),
                sliderButton7 = ColorValues.fromLong(0xff003dd9),
                sliderButtonBackground = ColorValues.fromLong(0xff00541c),
                sliderButtonBackground2 = ColorValues.fromLong(0xff00541c),
                sliderButtonBackground3 = ColorValues.fromLong(0xffa60039),
                sliderButtonBorder = ColorValues.fromLong(0xffa60039),
                evaporate = ColorValues.fromLong(0xffffffff),
                lockButtonIcon = ColorValues.fromLong(0xffe8e5e3)
            ),
            acceptButton = Colors.Base.AcceptButton(
                acceptButtonText = ColorValues.fromLong(0xffbab6b3),
                acceptButtonIcon = ColorValues.fromLong(0xffe8e5e3),
                acceptButtonBackground = ColorValues.fromLong(0xff151414),
                acceptButtonBorder = ColorValues.fromLong(0xff282524)
            ),
            onlineStatusBar = Colors.Base.OnlineStatusBar(
                onlineStatusBarColor = ColorValues.fromLong(0xffbab6b3),
                onlineStatusBarText = ColorValues.fromLong(0xff151414)
            )
        )
    )
}
