/*
 * Clamps packed offsets to bounds resolved from two transforms, maps them between the transforms,
 * and looks up lines through the lineMapper in scale. primaryTransform starts null, and until it
 * is set and valid with a valid secondary, offsets pass through unchanged and bounds fall back to
 * Bounds.Zero. lineIndex and isInBounds both run an offset through clampToBounds and then
 * applyPrimary before reading line data.
 */
package unnamed

class ProjectionBounds(var secondaryTransform: ProjectionTransform?, val scale: TextLayoutInfo) {
    var primaryTransform: ProjectionTransform? = null

    fun clampToBounds(offset: Long): Long {
        val projectionTransform = primaryTransform
        // Bounds.Zero is also used when the secondary is null or its resolve returns null.
        val bounds = if (projectionTransform != null && projectionTransform.isValid()) {
            secondaryTransform?.resolve(projectionTransform, true) ?: Bounds.Zero
        } else Bounds.Zero

        // Clamped by hand so that empty bounds never throw
        val x = PackedOffset.getX(offset)
        // Each axis is clamped separately. For example, with minX 0 and maxX 100, x = 120 gives
        // 100 and x = -5 gives 0.
        val offsetX = if (x < bounds.minX) bounds.minX else if (x > bounds.maxX) bounds.maxX else x
        val y = PackedOffset.getY(offset)
        val offsetY = if (y < bounds.minY) bounds.minY else if (y > bounds.maxY) bounds.maxY else y

        return MiscUtils.packFloats(offsetX, offsetY)
    }

    fun lineIndex(offset: Long, clamp: Boolean): Int {
        // Clamping is optional here, but mapping through applyPrimary always runs before the
        // lookup.
        val cast = applyPrimary(if (clamp) clampToBounds(offset) else offset)
        return scale.lineMapper.find(cast)
    }

    fun applySecondary(offset: Long): Long {
        val projectionTransform = primaryTransform
        val secondaryProjectionTransform = secondaryTransform

        // Both transforms must be present and valid. Here the secondary does the transform and
        // takes the primary as its argument.
        return if (projectionTransform != null && projectionTransform.isValid() &&
            secondaryProjectionTransform != null && secondaryProjectionTransform.isValid())
            secondaryProjectionTransform.transform(projectionTransform, offset) else offset
    }

    fun applyPrimary(offset: Long): Long {
        val projectionTransform = primaryTransform
        val secondaryProjectionTransform = secondaryTransform

        return if (projectionTransform != null && projectionTransform.isValid() &&
            secondaryProjectionTransform != null && secondaryProjectionTransform.isValid())
            // This mirrors applySecondary with the roles swapped: the primary transforms and takes
            // the secondary as its argument.
            projectionTransform.transform(secondaryProjectionTransform, offset) else offset
    }

    fun isInBounds(offset: Long): Boolean {
        // The line is chosen from y alone. x is then tested inclusively against that line's left
        // and right edges.
        val bounds = applyPrimary(clampToBounds(offset))

        val line = scale.lineMapper.findY(PackedOffset.getY(bounds))
        return PackedOffset.getX(bounds) >= scale.getLineLeft(line) &&
            PackedOffset.getX(bounds) <= scale.getLineRight(line)
    }
}
