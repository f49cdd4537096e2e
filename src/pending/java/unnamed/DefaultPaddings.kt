/*
 * Holds default button paddings and minimum sizes, and builds text-button colors once per
 * ThemeHolder, caching them there.
 */
package unnamed

object DefaultPaddings {
    val ButtonContentPadding = ContentPaddings(
        start = 24f,
        top = 8f,
        end = 24f,
        bottom = 8f
    )

    init {
        ContentPaddings(
            start = 16f,
            top = 8f,
            end = 24f,
            bottom = 8f
        )
    }

    val CompactContentPadding = ContentPaddings(
        start = 12f,
        top = 8f,
        end = 12f,
        bottom = 8f
    )

    init {
        ContentPaddings(
            start = 12f,
            top = 8f,
            end = 16f,
            bottom = 8f
        )
    }

    val MinWidth: Float = 58f
    val MinHeight: Float = 40f

    init {
        ButtonSizeTokens.ContainerHeight
    }


    /**
     * Returns the cached colors if the ThemeHolder has them. Otherwise both containers are
     * transparent, content uses the Primary role and disabled content uses OnSurface at 0.38
     * alpha, and the result is stored in cachedButtonColors so later calls reuse it.
     */
    fun getDefaultColors(zo: ThemeHolder): ButtonColors {
        return zo.cachedButtonColors ?: ButtonColors(
            containerColor = Color2.Transparent,
            contentColor = ColorRoles.resolve(zo, ColorRole.Primary),
            disabledContainerColor = Color2.Transparent,
            disabledContentColor = Color2.withAlpha(
                ColorRoles.resolve(zo, ColorRole.OnSurface),
                0.38f
            )
        ).also { zo.cachedButtonColors = it }
    }

}
