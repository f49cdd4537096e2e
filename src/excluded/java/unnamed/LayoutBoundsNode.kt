/*
 * Gives a layout node a coordinator that hit-tests, draws and measures through its children and
 * the node's measure policy. Hit testing walks the children last to first, while drawing walks
 * them first to last. Measuring marks every child NotUsed before the policy measures them.
 * MeasureDelegate repeats this on the lookahead state, reading node.m() where the coordinator
 * reads node.n(). It exists from construction only when layoutNode.F is non-null; otherwise p1
 * creates it.
 */
package unnamed

internal class LayoutBoundsNode(layoutNode: da1) : yz1(layoutNode) {

  val hitTestDelegate: SG2 = SG2().also { it.B = 0 }

  var measureDelegate: MeasureDelegate?

  init {
    hitTestDelegate.d = this
    measureDelegate = if (layoutNode.F != null) MeasureDelegate(this) else null
  }

  override fun C1(source: yz1.cOm6, position: Long, result: ZK0, nearbyAllowed: Boolean, inLayer: Boolean) {
    val layoutNode = i
    var childInLayer = inLayer
    var hit = false
    if (source.Z(layoutNode)) {
      val layer = E
      // A point that passes MiscUtils.s counts as a hit when there is no layer, o is false, or the
      // layer accepts the position.
      if (MiscUtils.s(position) && (layer == null || !o || layer.Z(position))) {
        hit = true
      } else if (nearbyAllowed) {
        val distance = c1(position, w1())
        if (!distance.isInfinite() && !distance.isNaN()) {
          childInLayer = false
          hit = true
        }
      }
    }
    if (hit) {
      val savedSize = result.F
      val children = layoutNode.v()
      val size = children.F
      if (size > 0) {
        val content = children.C
        // Children are tried from the last index down, so later children are tested before earlier
        // ones.
        var index = size - 1
        do {
          val child = content[index] as da1
          if (child.J()) {
            source.C(child, position, result, nearbyAllowed, childInLayer)
            val hitInfo = result.F()
            // The high 32 bits hold a float and the low 32 bits an int. A negative float with a
            // non-zero int stops the walk, unless result.a is set; then result.F moves to result.B
            // - 1 and the walk continues.
            if (Float.fromBits((hitInfo shr 32).toInt()) < 0.0f && (hitInfo and 0xffffffffL).toInt() != 0) {
              if (!result.a) {
                break
              }
              result.F = result.B - 1
            }
          }
        } while (--index >= 0)
      }
      // Restores the result size saved before the children were tested.
      result.F = savedSize
    }
  }

  override fun J1(hd: HD, layer: nI0) {
    val layoutNode = i
    val owner = ga1.C(layoutNode)
    val children = layoutNode.v()
    val size = children.F
    if (size > 0) {
      val content = children.C
      var index = 0
      do {
        val child = content[index] as da1
        if (child.J()) {
          child.l(hd, layer)
        }
      } while (++index < size)
    }
    // After all children are drawn, the outline is drawn with the shared layoutBoundsPaint, but
    // only when the owner's showLayoutBounds is set.
    if (owner.showLayoutBounds) {
      j1(hd, layoutBoundsPaint)
    }
  }

  /**
   * Each of the four intrinsic methods passes node.u.Z, node.n() and the size to the policy from
   * i.s(). b0, d, v and w map to f, d, c and a.
   */
  override fun b0(size: Int): Int {
    val intrinsics = i.s()
    val policy = intrinsics.C()
    val node = intrinsics.C as da1
    return policy.f(node.u.Z, node.n(), size)
  }

  override fun d(size: Int): Int {
    val intrinsics = i.s()
    val policy = intrinsics.C()
    val node = intrinsics.C as da1
    return policy.d(node.u.Z, node.n(), size)
  }

  override fun h0(position: Long, zIndex: Float, layerBlock: ((tI0) -> Unit)?) {
    super.h0(position, zIndex, layerBlock)
    // Unless c is set, each placement calls I1() and then i.v.l.E0(); k0 does the same for the
    // layer form.
    if (!c) {
      I1()
      i.v.l.E0()
    }
  }

  override fun k0(position: Long, zIndex: Float, layer: nI0) {
    super.k0(position, zIndex, layer)
    if (!c) {
      I1()
      i.v.l.E0()
    }
  }

  override fun p1() {
    if (measureDelegate == null) {
      measureDelegate = MeasureDelegate(this)
    }
  }

  /**
   * With a MeasureDelegate, the answer comes from it; otherwise the alignment lines of i.v.l are
   * refreshed and read here.
   */
  override fun r0(line: W6): Int {
    val delegate = measureDelegate
    val result: Int
    if (delegate != null) {
      result = delegate.r0(line)
    } else {
      val layoutDelegate = i.v
      val passDelegate = layoutDelegate.l
      val alignmentLines = passDelegate.q
      if (!passDelegate.h) {
        // While the delegate is Measuring, alignmentLines.B is set, and if alignmentLines.Code
        // holds, layoutDelegate.F and B are set as well. In any other state only alignmentLines.a
        // is set.
        if (layoutDelegate.Z == da1.CoM3.Measuring) {
          alignmentLines.B = true
          if (alignmentLines.Code) {
            layoutDelegate.F = true
            layoutDelegate.B = true
          }
        } else {
          alignmentLines.a = true
        }
      }
      // The d flag is true only while K() runs.
      passDelegate.k().d = true
      passDelegate.K()
      passDelegate.k().d = false
      // A line with no recorded value yields Int.MIN_VALUE.
      result = (alignmentLines.c[line] as Int?) ?: Int.MIN_VALUE
    }
    return result
  }

  override fun v(size: Int): Int {
    val intrinsics = i.s()
    val policy = intrinsics.C()
    val node = intrinsics.C as da1
    return policy.c(node.u.Z, node.n(), size)
  }

  override fun v1(): dj1? {
    return measureDelegate
  }

  override fun w(size: Int): Int {
    val intrinsics = i.s()
    val policy = intrinsics.C()
    val node = intrinsics.C as da1
    return policy.a(node.u.Z, node.n(), size)
  }

  override fun x(constraints: Long): ER1 {
    var measureConstraints = constraints
    // When k is set, the constraints held by measureDelegate replace the given ones, and !! throws
    // if there is none.
    if (k) {
      measureConstraints = measureDelegate!!.B
    }
    m0(measureConstraints)
    val layoutNode = i
    val children = layoutNode.w()
    val size = children.F
    if (size > 0) {
      val content = children.C
      var index = 0
      do {
        (content[index] as da1).v.l.g = da1.coM9.NotUsed
      } while (++index < size)
    }
    M1(layoutNode.l.b(this, layoutNode.n(), measureConstraints))
    H1()
    return this
  }

  override fun x1(): androidx.compose.ui.Modifier.Node {
    return hitTestDelegate
  }

  class MeasureDelegate(coordinator: yz1) : dj1(coordinator) {

    override fun a1() {
      // The lookahead state must exist here; !! throws when it is null.
      val lookahead = i.i.v.m!!
      lookahead.A0()
    }

    override fun b0(size: Int): Int {
      val intrinsics = i.i.s()
      val policy = intrinsics.C()
      val node = intrinsics.C as da1
      return policy.f(node.u.Z, node.m(), size)
    }

    override fun d(size: Int): Int {
      val intrinsics = i.i.s()
      val policy = intrinsics.C()
      val node = intrinsics.C as da1
      return policy.d(node.u.Z, node.m(), size)
    }

    /**
     * Works like the outer r0, but on the lookahead state with LookaheadMeasuring. It also caches
     * the value in n[line], and it skips the d flag when the lookahead has no measureDelegate.
     */
    override fun r0(line: W6): Int {
      val layoutDelegate = i.i.v
      val lookahead = layoutDelegate.m!!
      val alignmentLines = lookahead.n
      if (!lookahead.f) {
        if (layoutDelegate.Z == da1.CoM3.LookaheadMeasuring) {
          alignmentLines.B = true
          if (alignmentLines.Code) {
            layoutDelegate.b = true
            layoutDelegate.c = true
          }
        } else {
          alignmentLines.a = true
        }
      }
      lookahead.k().measureDelegate?.d = true
      lookahead.K()
      lookahead.k().measureDelegate?.d = false
      val value = (alignmentLines.c[line] as Int?) ?: Int.MIN_VALUE
      n[line] = value
      return value
    }

    override fun v(size: Int): Int {
      val intrinsics = i.i.s()
      val policy = intrinsics.C()
      val node = intrinsics.C as da1
      return policy.c(node.u.Z, node.m(), size)
    }

    override fun w(size: Int): Int {
      val intrinsics = i.i.s()
      val policy = intrinsics.C()
      val node = intrinsics.C as da1
      return policy.a(node.u.Z, node.m(), size)
    }

    override fun x(constraints: Long): ER1 {
      m0(constraints)
      val coordinator = i
      val children = coordinator.i.w()
      val size = children.F
      if (size > 0) {
        val content = children.C
        var index = 0
        do {
          val lookahead = (content[index] as da1).v.m!!
          lookahead.e = da1.coM9.NotUsed
        } while (++index < size)
      }
      val node = coordinator.i
      dj1.Q0(this, node.l.b(this, node.m(), constraints))
      return this
    }
  }

  companion object {
    @JvmField
    val layoutBoundsPaint: wb = xb.C().also {
      it.B(MO.B)
      it.k(1.0f)
      it.l(1)
    }
  }
}
