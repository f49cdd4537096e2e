/*
 * Draws a graphics layer's render node into the scope's canvas, but does nothing if the layer has
 * a parent layer. It refreshes the outline and records a display list if the node has none. When
 * shadow elevation is positive, the draw sits between startDraw and endDraw. On a software canvas
 * it saves state, translates by the pivot offset, applies the node's matrix and may clip to the
 * outline. A hardware canvas skips all of these steps. If the scope has a parent layer, the drawn
 * layer is added to that layer's dependencies.
 */
package unnamed

import android.graphics.Matrix

object RenderNodeDrawer {
  fun draw(scope: MapDrawScope, layer: GraphicsLayer) {
    val canvas = scope.drawContext.canvas
    val parentLayer = scope.drawContext.layer

    if (layer.hasParentLayer) return

    layer.updateOutlineIfNeeded()

    val renderNode = layer.graphicsContext.renderNode
    if (!renderNode.hasDisplayList()) {
      try {
        layer.recordDisplayList()
      } catch (t: Throwable) {
        // A failed recording is ignored; the node is drawn as it is.
      }
    }

    val hasShadow = layer.graphicsContext.shadowElevation > 0f
    if (hasShadow) {
      canvas.startDraw()
    }

    val androidCanvas = canvas.toCanvas()

    val isHardwareAccelerated = androidCanvas.isHardwareAccelerated

    if (!isHardwareAccelerated) {
      androidCanvas.save()
      // Position and size are packed as two 32-bit ints in a long.
      val position = layer.pivotOffset
      // Example: a packed value of 0x0000000A00000014 gives x = 10 and y = 20.
      val x = (position shr 32).toInt().toFloat()
      val y = (position and 0xffffffffL).toInt().toFloat()

      val size = layer.size
      val width = (size shr 32).toInt()
      val height = (size and 0xffffffffL).toInt()

      val alpha = layer.graphicsContext.compositingAlpha
      val blend = layer.graphicsContext.blend

      // A separate layer is saved when alpha is below 1, the blend is not mode 3, or the
      // compositing strategy equals 1; otherwise a plain save is enough.
      val shouldIncludeInRun = alpha < 1f ||
        !BlendModes.isEqual(blend, 3) ||
          CompositingStrategyCheck.isEqual(layer.graphicsContext.compositingStrategy, 1)

      if (shouldIncludeInRun) {
        // The layer paint is created once and cached on the layer, then set to the current alpha
        // and blend with no colour filter on each draw.
        androidCanvas.saveLayer(
          x,
          y,
          x + width,
          y + height,
          (layer.layerPaint ?: PaintFactory.createPaint().also {
            layer.layerPaint = it
          }).apply {
            setAlpha(alpha)
            this.blend = blend
            colorFilter = null
          }.frameworkPaint
        )
      } else {
        androidCanvas.save()
      }
      androidCanvas.translate(x, y)
      // The matrix is cached on the graphics context and refilled from the render node on each
      // draw.
      val matrix = layer.graphicsContext.matrix ?: Matrix().also { layer.graphicsContext.matrix = it }
      renderNode.getMatrix(matrix)
      androidCanvas.concat(matrix)
    }

    val shouldClip = !isHardwareAccelerated && layer.clipToOutline

    if (shouldClip) {
      canvas.save()
      val outline = layer.getOutline()
      when (outline) {
        is LayerOutline.FixedBoundsSource -> canvas.drawRect(outline.bounds, 1)
        is LayerOutline.RectBoundsSource -> {
          // The cached path is reset and reused, or created once and cached.
          val path = layer.cachedPath?.apply { reset() }
            ?: PathFactory.createPath().also { layer.cachedPath = it }
          path.addRect(outline.rect)
          canvas.drawPath(path, 1)
        }

        is LayerOutline.LayerBoundsSource -> canvas.drawPath(outline.layer, 1)
        else -> Unit
      }
    }

    // Registers this layer as a dependency of the parent layer being recorded.
    if (parentLayer != null) {
      val dependencies = parentLayer.dependencies
      if (!dependencies.isTracking) {
        throw IllegalArgumentException("Only add dependencies during a tracking")
      }
      // A single dependency is kept in one slot; when a second arrives, both move into a set and
      // the slot is cleared.
      val dependencySet = dependencies.dependencySet
      if (dependencySet != null) {
        dependencySet.add(layer)
      } else if (dependencies.dependency != null) {
        val newSet = ItemSets.create<GraphicsLayer>()
        newSet.add(dependencies.dependency!!)
        newSet.add(layer)
        dependencies.dependencySet = newSet
        dependencies.dependency = null
      } else {
        dependencies.dependency = layer
      }
      val oldDependencySet = dependencies.oldDependencySet
      // The layer is new unless it is found in the old set or is the old single dependency;
      // finding it there removes or clears it, and only a new layer increments parentUsageCount.
      val isNewDependency = if (oldDependencySet != null) {
        !oldDependencySet.remove(layer)
      } else if (dependencies.oldDependency !== layer) {
        true
      } else {
        dependencies.oldDependency = null
        false
      }
      if (isNewDependency) {
        layer.parentUsageCount++
      }
    }

    canvas.toCanvas().drawRenderNode(renderNode)

    // Restores run in the reverse order of the saves above: clip, then shadow, then the
    // software-canvas save.
    if (shouldClip) {
      canvas.restore()
    }

    if (hasShadow) {
      canvas.endDraw()
    }

    if (!isHardwareAccelerated) {
      androidCanvas.restore()
    }
  }
}
