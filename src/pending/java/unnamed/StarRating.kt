// Why it waits: the stars' Compose code in its compiled form (py2, tG2, th0, composer calls by number): names in no file.
// The rate sheet's stars are drawn by the written RateStarsContent (RateJourneyContent.kt).
package unnamed

import androidx.compose.runtime.Composer

/**
 * Holds the star sizing and animation constants and two composables: StarIcon draws one star in
 * one of three states, and RatingBar lays out five stars in a draggable row.
 */
object StarRating {
    /**
     * Passed for both dimensions when each star's box modifier is built.
     */
    const val StarSize = 56f

    @JvmField
    val StarAnimationSpec = py2<Float>(0.75f, 400f, 0.01f)

    val ShortDelay = tG2.a0(100, th0.MILLISECONDS)

    @JvmStatic
    fun StarIcon(status: StarStatus, modifier: androidx.compose.ui.Modifier, composer: Composer, changed: Int) {
        val c = composer.j(1470918671)
        // For each parameter whose bits in changed are zero, the composer is asked whether it
        // differs from last time. status uses the low bits (4 when changed, 2 when not) and
        // modifier the next group (32 or 16).
        val flags = if ((changed and 6) == 0) (if (c.E(status)) 4 else 2) or changed else changed
        val dirty = if ((changed and 0x30) == 0) flags or (if (c.E(modifier)) 32 else 16) else flags
        // 0x13 covers bit 0 and the two parameters' unchanged bits; 18 = 2|16 means both are
        // unchanged with bit 0 clear, and only then may c.m() allow the body to be skipped with
        // c.q().
        if ((dirty and 0x13) == 18 && c.m()) {
            c.q()
        } else {
            val spec = StarAnimationSpec
            // Each target is 1 for the status that shows that layer and 0 otherwise (0.5 for
            // scales). For example, going from Silver to Gold moves silver alpha 1 to 0 and scale
            // 1 to 0.5, while gold goes 0 to 1 and 0.5 to 1.
            val outlineStarOpacity = kd.Code(
                if (status == StarStatus.Off) 1f else 0f,
                spec,
                "star_outline_alpha",
                c,
                3120,
                20,
            )
            val silverStarOpacity = kd.Code(
                if (status == StarStatus.Silver) 1f else 0f,
                spec,
                "star_silver_alpha",
                c,
                3120,
                20,
            )
            val silverStarScale = kd.Code(
                if (status == StarStatus.Silver) 1f else 0.5f,
                spec,
                "star_silver_size",
                c,
                3120,
                20,
            )
            val goldStarOpacity = kd.Code(
                if (status == StarStatus.Gold) 1f else 0f,
                spec,
                "star_gold_alpha",
                c,
                3120,
                20,
            )
            val goldStarScale = kd.Code(
                if (status == StarStatus.Gold) 1f else 0.5f,
                spec,
                "star_gold_size",
                c,
                3120,
                20,
            )

            // The caller's modifier is chained after the star-sized box part.
            val boxModifier = androidx.compose.foundation.layout.COM4
                .h(androidx.compose.ui.Modifier, 0f, 0f, StarSize, StarSize, 3)
                .g(modifier)
            val measurePolicy = Iv.F(V6.cON.C, false)
            val compositeKeyHash = c.N
            val localMap = c.N()
            val materialized = androidx.compose.ui.lPt7.Z(c, boxModifier)
            val factory = AS.cON.Code
            c.l()
            // c.M picks between creating a node from factory with c.f and taking the existing one
            // with c.u.
            if (c.M) {
                c.f(factory)
            } else {
                c.u()
            }
            E21.p(AS.cON.a, c, measurePolicy)
            E21.p(AS.cON.B, c, localMap)
            val setCompositeKeyHash = AS.cON.d
            // The composite key hash is written again only when c.M is set or the value read by
            // c.B() no longer matches it.
            if (c.M || c.B() != compositeKeyHash) {
                JL.c(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
            }
            E21.p(AS.cON.L, c, materialized)

            // Three painters are drawn in this order, so gold lies over silver and silver over the
            // gray-tinted outline; each gets its own remembered layer lambda.
            val outlinePainter = jJ1.C(2131231823, c, 6)
            val fillModifier = androidx.compose.foundation.layout.COM4.Z
            // Each c.G(key) in this body is closed by a matching c.R(false) once the remembered
            // value is settled.
            c.G(-2098867845)
            val outlineChanged = c.E(outlineStarOpacity)
            var outlineLayer = c.B()
            val empty = Composer.cON.C
            // The outline's layer lambda is rebuilt and stored only when its opacity value changed
            // or the slot is still empty; otherwise the stored one is reused.
            if (outlineChanged || outlineLayer === empty) {
                outlineLayer = SingleCaptureLambdas(16, outlineStarOpacity)
                c.w(outlineLayer)
            }
            c.R(false)
            @Suppress("UNCHECKED_CAST")
            val outlineModifier = androidx.compose.ui.graphics.cON.C(fillModifier, outlineLayer as (Any?) -> Any?)
            val fit = dX.cON.Code
            val tint = AppTheme.biColors(c).Bg.LightGray.color
            GT0.Z(outlinePainter, MO(tint), outlineModifier, null, fit, 0f, c, 24576, 40)

            val silverPainter = jJ1.C(2131231825, c, 6)
            c.G(-2098856330)
            // The silver lambda captures both scale and opacity, so a change in either rebuilds
            // it; gold below follows the same rule.
            val silverChanged = c.E(silverStarScale) or c.E(silverStarOpacity)
            var silverLayer = c.B()
            if (silverChanged || silverLayer === empty) {
                silverLayer = PairCaptureLambdas(silverStarScale, 1, silverStarOpacity)
                c.w(silverLayer)
            }
            c.R(false)
            @Suppress("UNCHECKED_CAST")
            GT0.C(
                silverPainter,
                androidx.compose.ui.graphics.cON.C(fillModifier, silverLayer as (Any?) -> Any?),
                null,
                fit,
                0f,
                null,
                c,
                3072,
            )

            val goldPainter = jJ1.C(2131231820, c, 6)
            c.G(-2098843728)
            val goldChanged = c.E(goldStarScale) or c.E(goldStarOpacity)
            var goldLayer = c.B()
            if (goldChanged || goldLayer === empty) {
                goldLayer = IndexedPairLambdas(goldStarScale, 3, goldStarOpacity)
                c.w(goldLayer)
            }
            c.R(false)
            @Suppress("UNCHECKED_CAST")
            GT0.C(
                goldPainter,
                androidx.compose.ui.graphics.cON.C(fillModifier, goldLayer as (Any?) -> Any?),
                null,
                fit,
                0f,
                null,
                c,
                3072,
            )
            c.R(true)
        }
        // Lets the recompose scope call this function again with the same arguments.
        val scope = c.T()
        if (scope != null) {
            scope.L = StarIconRecompose(status, modifier, changed)
        }
    }

    /**
     * Shows five StarIcons in a full-width row that can be dragged horizontally. It keeps a rated
     * flag, a previous rating and an array of star positions across recompositions, and passes
     * them, with the rating and the click callback, to RatingBarEffect and the drag handlers.
     */
    @JvmStatic
    fun RatingBar(
        rating: Rating,
        modifier: androidx.compose.ui.Modifier,
        onRatingClick: (Int) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val c = composer.j(-571005402)
        // The modifier argument is not used for the layout, so its bits are always marked as static.
        var dirty = (if ((changed and 6) == 0) (if (c.E(rating)) 4 else 2) or changed else changed) or 0x30
        // onRatingClick takes the third bit group: 256 when changed, 128 when not.
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (c.e(onRatingClick)) 256 else 128)
        }
        val usedModifier: androidx.compose.ui.Modifier
        // 0x93 is bit 0 plus each parameter's unchanged bit; 146 = 2|16|128 holds only when all
        // three are unchanged, with the modifier forced to 16 by the 0x30 above.
        if ((dirty and 0x93) == 146 && c.m()) {
            c.q()
            usedModifier = modifier
        } else {
            usedModifier = androidx.compose.ui.Modifier
            val empty = Composer.cON.C
            c.G(-1577905895)
            var ratedValue = c.B()
            if (ratedValue === empty) {
                // The rated flag starts false and is created only while the slot is empty.
                ratedValue = n10.u(false, tX0.B)
                c.w(ratedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val rated = ratedValue as tv1<Boolean>
            var prevRatingValue = iB.Code(c, false, -1577904060)
            if (prevRatingValue === empty) {
                // prevRating starts at Int.MIN_VALUE, a value no star index from 0 to 4 can equal.
                prevRatingValue = ng1.j(Int.MIN_VALUE)
                c.w(prevRatingValue)
            }
            val prevRating = prevRatingValue as Pu1
            var positionsValue = iB.Code(c, false, -1577901631)
            if (positionsValue === empty) {
                // Five slots, one per star index; each star's positioned callback below is built
                // with this array and its own index.
                positionsValue = arrayOfNulls<Int>(5)
                c.w(positionsValue)
            }
            @Suppress("UNCHECKED_CAST")
            val starPositions = positionsValue as Array<Int?>
            c.R(false)
            val compositionLocalValue = c.p(jT.d) as MJ0
            val currentOnRatingClick = n10.z(onRatingClick, c)
            val isRated = rated.value
            c.G(-1577894960)
            // (dirty & 0xe) == 4 holds when rating was marked changed, so a new rating, positions
            // array, click callback or composition-local value rebuilds the effect.
            val effectChanged = ((dirty and 0xe) == 4) or
                c.e(starPositions) or
                c.E(currentOnRatingClick) or
                c.e(compositionLocalValue)
            var effectValue = c.B()
            if (effectChanged || effectValue === empty) {
                val effect = RatingBarEffect(
                    prevRating,
                    starPositions,
                    rating,
                    compositionLocalValue,
                    currentOnRatingClick,
                    rated,
                    null,
                )
                c.w(effect)
                effectValue = effect
            }
            c.R(false)
            @Suppress("UNCHECKED_CAST")
            nj0.L(effectValue as (Any?, Any?) -> Any?, c, isRated)

            val fullWidth = androidx.compose.foundation.layout.COM4.Z(usedModifier, 1f)
            val orientation = uF1.Horizontal
            c.G(-1577867207)
            var dragStateValue = c.B()
            if (dragStateValue === empty) {
                // It is remembered with no key, so the drag state and its delta handler are built
                // only on the first composition; they hold the same prevRating object that the
                // effect and the drag-start handler receive.
                val onDelta = IntCaptureLambdas(11, prevRating)
                val created = f60(onDelta)
                c.w(created)
                dragStateValue = created
            }
            val dragState = dragStateValue as Kf0
            var dragStartValue = iB.Code(c, false, -1577862508)
            if (dragStartValue === empty) {
                dragStartValue = RatingDragStart(prevRating, rated, null)
                c.w(dragStartValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onDragStarted = dragStartValue as (Any?, Any?, Any?) -> Any?
            var dragStopValue = iB.Code(c, false, -1577857487)
            if (dragStopValue === empty) {
                dragStopValue = RatingDragStop(rated, null)
                c.w(dragStopValue)
            }
            @Suppress("UNCHECKED_CAST")
            val onDragStopped = dragStopValue as (Any?, Any?, Any?) -> Any?
            c.R(false)
            // The drag handling goes on the full-width row before usedModifier is chained after
            // it.
            val rowModifier = Jf0
                .C(fullWidth, dragState, orientation, true, null, true, onDragStarted, onDragStopped, false, 136)
                .g(usedModifier)

            val rowPolicy = ce2.Code(Ui.a, V6.cON.d, c, 6)
            val compositeKeyHash = c.N
            val localMap = c.N()
            val materialized = androidx.compose.ui.lPt7.Z(c, rowModifier)
            val factory = AS.cON.Code
            c.l()
            if (c.M) {
                c.f(factory)
            } else {
                c.u()
            }
            E21.p(AS.cON.a, c, rowPolicy)
            E21.p(AS.cON.B, c, localMap)
            val setCompositeKeyHash = AS.cON.d
            if (c.M || c.B() != compositeKeyHash) {
                JL.c(compositeKeyHash, c, compositeKeyHash, setCompositeKeyHash)
            }
            E21.p(AS.cON.L, c, materialized)

            c.G(-2086621803)
            // Stars use indices 0 to 4, each labelled with StarRatingStar followed by its index.
            for (i in 0 until 5) {
                val taggedModifier = androidx.compose.ui.platform.cOm6.C(usedModifier, "StarRatingStar$i")
                c.G(1885029192)
                // c.b(i) adds the index to the check, so the recorder is rebuilt if either the
                // array or the index differs.
                val positionChanged = c.e(starPositions) or c.b(i)
                var onPositioned = c.B()
                if (positionChanged || onPositioned === empty) {
                    onPositioned = StarPositionRecorder(starPositions, i)
                    c.w(onPositioned)
                }
                c.R(false)
                @Suppress("UNCHECKED_CAST")
                val starModifier = androidx.compose.ui.layout.lPt7.C(taggedModifier, onPositioned as (Any?) -> Any?)
                // With rating value r, stars below index r are lit and the rest are Off, and lit
                // stars are Gold only when r is 5. For example, r = 3 gives Silver, Silver,
                // Silver, Off, Off, and r = 5 gives five Gold stars.
                StarIcon(
                    if (rating.value() <= i) {
                        StarStatus.Off
                    } else if (rating.value() == 5) {
                        StarStatus.Gold
                    } else {
                        StarStatus.Silver
                    },
                    starModifier,
                    c,
                    0,
                )
            }
            c.R(false)
            c.R(true)
        }
        // As in StarIcon, the recompose scope gets a lambda with this call's arguments, here
        // passing usedModifier in the modifier's place.
        val scope = c.T()
        if (scope != null) {
            scope.L = RatingBarRecompose(rating, usedModifier, onRatingClick, changed)
        }
    }
}
