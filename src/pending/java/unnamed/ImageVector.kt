/*
 * Holds a vector image: its default and viewport sizes, root group, tint, blend mode and mirroring
 * flag, which ImageVectorBuilder assembles. The builder keeps a stack of GroupNode that starts
 * with its root. addPath appends to the top group, and build folds any remaining groups into their
 * parents, turns the root into a zZ2 and creates the ImageVector. After build the builder is
 * consumed and any further call throws. Each instance also takes a serial number from a counter
 * shared by all instances and guarded by a lock.
 */
package unnamed

class ImageVector internal constructor(
    val name: String,
    val defaultWidth: Float,
    val defaultHeight: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: zZ2,
    val tintColor: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean
) {
    /**
     * The counter is read and incremented under the shared lock, so instances created on different
     * threads get distinct numbers, starting at 0.
     */
    internal val serialNumber: Int = synchronized(lock) { instanceCount++ }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVector) return false

        if (name != other.name) return false
        if (!DimensionUtils.areEqual(defaultWidth, other.defaultWidth)) return false
        if (!DimensionUtils.areEqual(defaultHeight, other.defaultHeight)) return false
        if (viewportWidth != other.viewportWidth) return false
        if (viewportHeight != other.viewportHeight) return false
        if (root != other.root) return false
        if (!Color2.areEqual(tintColor, other.tintColor)) return false
        if (!SharedHelpers4.areEqual(tintBlendMode, other.tintBlendMode)) return false
        if (autoMirror != other.autoMirror) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + defaultWidth.hashCode()
        result = 31 * result + defaultHeight.hashCode()
        result = 31 * result + viewportWidth.hashCode()
        result = 31 * result + viewportHeight.hashCode()
        result = 31 * result + root.hashCode()
        result = 31 * result + tintColor.hashCode()
        // The blend mode is added as it is, because an Int's hash is its own value.
        result = 31 * result + tintBlendMode
        result = 31 * result + autoMirror.hashCode()
        return result
    }

    class ImageVectorBuilder internal constructor(
        private val name: String,
        private val defaultWidth: Float,
        private val defaultHeight: Float,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val tintColor: Long = Color2.Unspecified,
        private val tintBlendMode: Int = 5,
        private val autoMirror: Boolean
    ) {
        private val root: GroupNode = GroupNode()
        /**
         * Set only at the end of build, and checked first by each entry method, so one builder
         * yields one image.
         */
        private var isConsumed: Boolean = false

        /**
         * Leaves the name empty and uses tint Color2.Unspecified and blend mode 5, the same values
         * as the primary constructor's defaults.
         */
        internal constructor(
            defaultWidth: Float,
            defaultHeight: Float,
            viewportWidth: Float,
            viewportHeight: Float,
            autoMirror: Boolean
        ) : this(
            "",
            defaultWidth,
            defaultHeight,
            viewportWidth,
            viewportHeight,
            Color2.Unspecified,
            5,
            autoMirror
        )

        /**
         * Starts out holding root, so last() in addPath finds a group and the folding loop in
         * build stops with root at index 0.
         */
        private val groupStack: ArrayList<GroupNode> = arrayListOf<GroupNode>(root)

        /**
         * Appends a filled path to the group that is currently on top of the stack.
         */
        fun addPath(
            path: ArrayList<ListItem>,
            fill: iw2
        ) {
            if (isConsumed) {
                SharedHelpers4.throwIllegalState(EXCEPTION_MESSAGE)
            }

            // The path gets fixed defaults: fill alpha 1, no stroke, stroke width 1, and a trim
            // from 0 to 1 with no offset.
            groupStack.last().children.add(
                ChartLabelStyle(
                    name = "",
                    pathData = path,
                    pathFillType = 0,
                    fill = fill,
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 1.0f,
                    strokeLineCap = 0,
                    strokeLineJoin = 2,
                    strokeLineMiter = 1.0f,
                    trimPathStart = 0.0f,
                    trimPathEnd = 1.0f,
                    trimPathOffset = 0.0f
                )
            )
        }

        fun build(): ImageVector {

            if (isConsumed) {
                SharedHelpers4.throwIllegalState(EXCEPTION_MESSAGE)
            }

            // Empty out the stack except for the root node
            while (groupStack.size > 1) {
                if (isConsumed) {
                    SharedHelpers4.throwIllegalState(EXCEPTION_MESSAGE)
                }
                // Pops the top group and adds it, as a zZ2, to the children of the group below it;
                // with groups root, A and B stacked in that order, B joins A, then A joins root.
                val node = groupStack.removeAt(groupStack.size - 1)
                groupStack[groupStack.size - 1].children.add(
                    zZ2(
                        name = node.name,
                        rotation = node.rotation,
                        pivotX = node.pivotX,
                        pivotY = node.pivotY,
                        scaleX = node.scaleX,
                        scaleY = node.scaleY,
                        translationX = node.translationX,
                        translationY = node.translationY,
                        clipPathData = node.clipPathData,
                        children = node.children
                    )
                )
            }

            val node = root
            // Root is converted last, after every nested group has been folded into it, so its
            // children carry the whole tree.
            val vectorGroup = zZ2(
                name = node.name,
                rotation = node.rotation,
                pivotX = node.pivotX,
                pivotY = node.pivotY,
                scaleX = node.scaleX,
                scaleY = node.scaleY,
                translationX = node.translationX,
                translationY = node.translationY,
                clipPathData = node.clipPathData,
                children = node.children
            )

            val imageVector =
                ImageVector(
                    name,
                    defaultWidth,
                    defaultHeight,
                    viewportWidth,
                    viewportHeight,
                    vectorGroup,
                    tintColor,
                    tintBlendMode,
                    autoMirror
                )

            // Set only after the image exists, so an exception thrown while creating it leaves the
            // builder usable.
            isConsumed = true

            return imageVector
        }

        /**
         * A mutable group used during building; its transform defaults to identity, with scale 1
         * and rotation, pivot and translation 0, and its children grow until build converts it.
         */
        class GroupNode(
            val name: String = "",
            val rotation: Float = 0.0f,
            val pivotX: Float = 0.0f,
            val pivotY: Float = 0.0f,
            val scaleX: Float = 1.0f,
            val scaleY: Float = 1.0f,
            val translationX: Float = 0.0f,
            val translationY: Float = 0.0f,
            val clipPathData: List<ListItem> = SharedHelpers0.emptyList
        ) {
            val children: ArrayList<BZ2> = arrayListOf<BZ2>()
        }

        companion object {
            private const val EXCEPTION_MESSAGE =
                "ImageVector.Builder is single use, create a new instance to create a new ImageVector"
        }
    }

    companion object {

        private val lock: Lock2 = Lock2()

        /**
         * Shared by all instances, changed only under the lock, and never reset.
         */
        private var instanceCount = 0
    }

    class Lock2

}
