/*
 * Pairs a set of stateless companion helpers with a small instance type whose behaviour is picked
 * by kind. The helpers cover float-pair packing, ordered clean-up runs, a focus-aware border
 * animation, keyed saveable item rendering, one-time lifecycle scope creation, and unit-square
 * transforms. Two helpers convert between a graphics 3x3 matrix and a column-major 4x4 array, and
 * each undoes the other. Instances return fresh containers and sinks, read a value whose source
 * depends on kind, and turn failed deletes and renames into IOException. setCardElevation goes
 * through getCardDrawable to update the card background before it recomputes the padding from that
 * background.
 */
package unnamed

import android.opengl.Matrix
import androidx.cardview.widget.CardView
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * kind selects the branch taken in toString and current; the shared instance uses 0.
 */
public class SystemFileSystem(@JvmField public val kind: Int) : CurrentValueSource, InstanceConstructor, TrackOutputHost {

    public companion object {
        
        @JvmField
        public val instance: SystemFileSystem = SystemFileSystem(0)
        
        @JvmField
        public val resolutionAnchorProvider: PayloadHelper = PayloadHelper(2, "ResolutionAnchorProvider")
        
        
        /**
         * Puts x's raw bits in the high 32 bits and y's in the low 32; for example, encode(1f, 0f)
         * gives 0x3F80000000000000.
         */
        @JvmStatic
        public fun encode(x: Float, y: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(x).toLong()
            // The mask on y is needed because a negative y such as -1f sign-extends on toLong and
            // would otherwise overwrite all of x's high bits.
            val packed = (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (high shl 32)
            return packed
        }
        
        /**
         * Calls update once, then runs in order every clean-up the list holds afterwards, and
         * keeps going even when earlier ones throw.
         */
        @JvmStatic
        public suspend fun resolveAnchor(list: List<Any?>, api: MigrationApi) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            api.update(MigrationStep(list, cleanUps, null))
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    // The first failure becomes the one thrown; later ones are attached to it as
                    // suppressed, so none is lost.
                    if (failure == null) {
                        failure = e
                    } else {
                        failure.addSuppressed(e)
                    }
                }
            }
            failure?.let { throw it }
        }
        
        /**
         * Focus chooses the target thickness. When enabled, changes animate over 150 ms; when
         * disabled, the unfocused thickness is used whatever the focus. The colour comes from
         * colors for the enabled, error and interaction state.
         */
        @JvmStatic
        @Composable
        public fun animateBorderStroke(
            enabled: Boolean,
            isError: Boolean,
            interactionSource: InteractionSource,
            colors: IndicatorColors,
            focusedThickness: Dp,
            unfocusedThickness: Dp,
        ): State<BorderStroke> {
            val focused = interactionSource.collectIsFocusedAsState()
            val indicatorColor = colors.indicatorColor(enabled, isError, interactionSource)
            val targetThickness = if (focused.value) focusedThickness else unfocusedThickness
            val animatedThickness = if (enabled) {
                animateDpAsState(targetThickness, tween(durationMillis = 150))
            } else {
                rememberUpdatedState(unfocusedThickness)
            }
            // A new BorderStroke is built on each recomposition from the latest thickness and
            // colour and exposed through remembered state.
            return rememberUpdatedState(BorderStroke(animatedThickness.value, SolidColor(indicatorColor.value)))
        }
        
        
        /**
         * Keying SaveableStateProvider by key rather than index keeps an item's saved state with
         * it when items move; stateHolder must be a SaveableStateHolder or the cast throws.
         */
        @JvmStatic
        @OptIn(ExperimentalFoundationApi::class)
        @Composable
        public fun renderItem(itemProvider: LazyLayoutItemProvider, stateHolder: Any, index: Int, key: Any) {
            (stateHolder as SaveableStateHolder).SaveableStateProvider(key) {
                itemProvider.Item(index, key)
            }
        }
        
        
        /**
         * Both casts throw ClassCastException if the delegate or the value read from it has
         * another type.
         */
        @JvmStatic
        public fun getCardDrawable(delegate: CardDelegate): RoundRectBackground {
            val host = delegate as CardView.cON
            return host.C as RoundRectBackground
        }
        
        /**
         * Returns the scope already stored for this lifecycle, or creates one on a SupervisorJob
         * with Dispatchers.Main.immediate, so one failing child does not cancel its siblings.
         */
        @JvmStatic
        public fun getLifecycleScope(owner: LifecycleOwner): androidx.lifecycle.LifecycleCoroutineScope {
            val lifecycle = owner.lifecycle
            while (true) {
                val reference = lifecycle.C
                val existing = reference.get() as androidx.lifecycle.LifecycleCoroutineScope?
                if (existing != null) {
                    return existing
                }
                val supervisor = SupervisorJob()
                val newScope = supervisor + Dispatchers.Main.immediate
                val createdScope = androidx.lifecycle.LifecycleCoroutineScope(lifecycle, newScope)
                // Another thread may have published a scope meanwhile; retry the lookup in that case.
                do {
                    // Only the caller whose compareAndSet succeeds launches the new scope's block
                    // and returns it. A losing caller drops its own scope, leaves the inner loop
                    // once a value is visible, and the outer loop returns that stored scope.
                    val compareAndSet = reference.compareAndSet(null, createdScope)
                    if (compareAndSet) {
                        createdScope.launch(Dispatchers.Main.immediate, block = androidx.lifecycle.LpT8(createdScope, null))
                        return createdScope
                    }
                } while (reference.get() == null)
            }
        }
        
        // formatLabel(vehicle, separator) is VehicleFormatter.formatLabel (src/main).
        
        @JvmStatic
        public fun applyRotation(degrees: Float, matrix: FloatArray) {
            // Rotates about the unit square's centre (0.5, 0.5) around the z axis, composed in
            // place onto the existing matrix. For example, 90 degrees leaves the centre fixed and
            // sends (1, 0.5) to (0.5, 1).
            val arr = matrix
            Matrix.translateM(arr, 0, 0.5f, 0.5f, 0.0f)
            Matrix.rotateM(arr, 0, degrees, 0.0f, 0.0f, 1.0f)
            Matrix.translateM(arr, 0, -0.5f, -0.5f, 0.0f)
        }
        
        @JvmStatic
        public fun flipVertical(matrix: FloatArray) {
            // Mirrors y about 0.5, so y becomes 1 - y while x and z are unchanged; for example,
            // 0.2 becomes 0.8.
            val arr = matrix
            Matrix.translateM(arr, 0, 0.0f, 0.5f, 0.0f)
            Matrix.scaleM(arr, 0, 1.0f, -1.0f, 1.0f)
            Matrix.translateM(arr, 0, -0.0f, -0.5f, 0.0f)
        }
        
        @JvmStatic
        public fun transposeMatrixValues(matrix: android.graphics.Matrix, values: FloatArray) {
            // values is read as a column-major 4x4 array of at least 16 entries. Its affine part
            // is copied into the row-major nine-entry order that setValues expects, which undoes
            // toMatrix4x4.
            val v0 = values[0]
            val v1 = values[1]
            val v2 = values[2]
            val v3 = values[3]
            val v4 = values[4]
            val v5 = values[5]
            val v6 = values[6]
            val v7 = values[7]
            val v8 = values[8]
            val v12 = values[12]
            val v13 = values[13]
            val v15 = values[15]
            val arr = values
            // For example, the x translation stored at index 12 lands at index 2, the MTRANS_X
            // slot, and the perspective entry at 15 lands at 8.
            arr[0] = v0
            arr[1] = v4
            arr[2] = v12
            arr[3] = v1
            arr[4] = v5
            arr[5] = v13
            arr[6] = v3
            arr[7] = v7
            arr[8] = v15
            matrix.setValues(arr)
            // The first nine entries are restored afterwards so the caller's array is left as it
            // was; entries 9 to 15 are never written.
            values[0] = v0
            values[1] = v1
            values[2] = v2
            values[3] = v3
            values[4] = v4
            values[5] = v5
            values[6] = v6
            values[7] = v7
            values[8] = v8
        }
        
        @JvmStatic
        public fun toMatrix4x4(matrix: android.graphics.Matrix, dest: FloatArray) {
            // dest must hold at least 16 floats: getValues fills the first nine, which are all
            // read out before any of them is overwritten.
            val values = dest
            matrix.getValues(values)
            val m00 = values[android.graphics.Matrix.MSCALE_X]
            val m01 = values[android.graphics.Matrix.MSKEW_X]
            val m02 = values[android.graphics.Matrix.MTRANS_X]
            val m10 = values[android.graphics.Matrix.MSKEW_Y]
            val m11 = values[android.graphics.Matrix.MSCALE_Y]
            val m12 = values[android.graphics.Matrix.MTRANS_Y]
            val m20 = values[android.graphics.Matrix.MPERSP_0]
            val m21 = values[android.graphics.Matrix.MPERSP_1]
            val m22 = values[android.graphics.Matrix.MPERSP_2]
            // Written back as a column-major 4x4 matrix.
            values[0] = m00
            values[1] = m10
            // The z row and column get identity values, 1 on the z diagonal and 0 elsewhere, so
            // the 2D transform leaves z untouched.
            values[2] = 0.0f
            values[3] = m20
            values[4] = m01
            values[5] = m11
            values[6] = 0.0f
            values[7] = m21
            values[8] = 0.0f
            values[9] = 0.0f
            values[10] = 1.0f
            values[11] = 0.0f
            values[12] = m02
            values[13] = m12
            values[14] = 0.0f
            values[15] = m22
        }
    }

    
    /**
     * Each call returns a new DefaultContainer.
     */
    public override fun construct(): Any {
        return DefaultContainer<Any>()
    }

    
    /**
     * Returns a new DiscardingTrackSink for any id and type; neither argument is used.
     */
    public override fun obtain(id: Int, type: Int): TrackSink {
        return DiscardingTrackSink()
    }

    
    /**
     * Only kind 0, the kind used by instance, gets the fixed name; other kinds use the default
     * Object string.
     */
    public override fun toString(): String {
        return when (kind) {
            0 -> {
                "FileSystem.SYSTEM"
            }
            else -> {
                super.toString()
            }
        }
    }

    
    /**
     * Kind 14 reads from PrimarySource and every other kind from SecondarySource; the value held
     * by either must be of the cast reader type or the cast throws.
     */
    public override fun current(): Any {
        return when (kind) {
            14 -> {
                (PrimarySource.instance.get() as PrimaryReader).read()
            }
            else -> {
                (SecondarySource.instance.get() as SecondaryReader).read()
            }
        }
    }

    
    /**
     * Nothing is held, so there is nothing to release.
     */
    public override fun release() {
    }

    
    /**
     * The seek index is ignored.
     */
    public override fun attach(seekIndex: SeekIndex) {
    }

    @Throws(IOException::class)
    public fun deleteFile(file: File) {
        // A failed delete is accepted when the file no longer exists, so deleting a missing file
        // succeeds.
        if (!file.delete() && file.exists()) {
            throw IOException("failed to delete $file")
        }
    }

    
    @Throws(IOException::class)
    public fun deleteRecursively(file: File) {
        // listFiles returns null for a non-directory or an unreadable one, which throws here. Only
        // the contents are removed; the directory itself stays.
        val entries = file.listFiles() ?: throw IOException("not a readable directory: $file")
        for (child in entries) {
            if (child.isDirectory) {
                // Subdirectories are emptied first because File.delete cannot remove a non-empty
                // directory.
                deleteRecursively(child)
            }
            if (!child.delete()) {
                throw IOException("failed to delete $child")
            }
        }
    }

    
    public fun fileExists(file: File): Boolean {
        return file.exists()
    }

    
    @Throws(IOException::class)
    public fun renameFile(from: File, to: File) {
        // The target is removed first because renameTo can fail when it exists; a missing target
        // is fine.
        deleteFile(to)
        if (!from.renameTo(to)) {
            throw IOException("failed to rename $from to $to")
        }
    }

    /**
     * Brings the background's elevation and padding flags in line with the card, then recomputes
     * the card's padding from the updated background.
     */
    public fun setCardElevation(delegate: CardDelegate, elevation: Float) {
        val background = getCardDrawable(delegate)
        val cardView = delegate
        val useCompatPadding = (cardView as CardView.cON).`this$0`.useCompatPadding
        val owner: CardView = cardView.`this$0`
        val preventCornerOverlap = owner.preventCornerOverlap
        // Bounds are recomputed and a redraw requested only when the elevation or either flag
        // differs from what the background holds.
        val changed = elevation != background.padding || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap
        if (changed) {
            background.padding = elevation
            background.useCompatPadding = useCompatPadding
            background.preventCornerOverlap = preventCornerOverlap
            background.updateBounds(null)
            background.invalidateSelf()
        }
        // Without compat padding, all four values passed are zero.
        if (!owner.useCompatPadding) {
            cardView.C(0, 0, 0, 0)
            return
        }
        val paddingSource = getCardDrawable(delegate)
        val r1 = paddingSource.padding
        val radiusSource = getCardDrawable(delegate)
        val r2 = radiusSource.cornerRadius
        // Both paddings are rounded up to whole numbers; for example, 4.2 becomes 5.
        val hVertical = Math.ceil(CardShadowMetrics.horizontalPadding(r1, r2, owner.preventCornerOverlap).toDouble()).toInt()
        val vVertical = Math.ceil(CardShadowMetrics.verticalPadding(r1, r2, owner.preventCornerOverlap).toDouble()).toInt()
        cardView.C(hVertical, vVertical, hVertical, vVertical)
    }
}
