/*
 * Wires one node into a widget's layout graph and turns its resolved value into a widget position;
 * the widget must be a ConstraintParams, as every method that reads params casts it. addTargets
 * makes the node depend on the start anchor or end target of the horizontal or vertical run,
 * chosen by orientation, and makes that axis's start and end anchors depend on the node.
 * resolveMatch derives the value from the first dependency scaled by ratio, and updateDimension
 * copies the node's value into the matching widget position.
 */
package unnamed;

public final class ConstraintRule extends y53 {
   public ConstraintRule(cW widget) {
      super(widget);
   }

   @Override
   public final void applyLayout() {
      this.node.resolve();
   }

   /**
    * Acts only while the node is updated but unresolved; adding 0.5 before the int cast rounds
    * half up, so value 101 with ratio 0.5 gives 50.5 + 0.5 = 51.0 and resolves to 51.
    */
   @Override
   public final void resolveMatch(ka0 dependency) {
      oa0 node = this.node;
      if (node.updated) {
         if (!node.resolved) {
            // get(0) throws if the node has no dependency yet.
            oa0 source = (oa0)node.dependencies.get(0);
            ConstraintParams params = (ConstraintParams)this.widget;
            float scaled = source.value * params.ratio;
            node.resolveValue((int)(scaled + 0.5F));
         }
      }
   }

   @Override
   public final void updateDimension() {
      cW widget = this.widget;
      int orientation = ((ConstraintParams)widget).orientation;
      oa0 node = this.node;
      // Only orientation 1 writes the horizontal position; every other value writes the vertical
      // one.
      if (orientation == 1) {
         widget.horizontalPosition = node.value;
      } else {
         widget.verticalPosition = node.value;
      }
   }

   @Override
   public final void addTargets() {
      cW widget = this.widget;
      ConstraintParams params = (ConstraintParams)widget;
      int marginStart = params.marginStart;
      int marginEnd = params.marginEnd;
      int orientation = params.orientation;
      oa0 node = this.node;
      cW owner;
      // A margin of -1 counts as absent; when both margins are set, marginStart wins and marginEnd
      // is ignored.
      if (orientation == 1) {
         if (marginStart != -1) {
            owner = this.widget;
            node.dependencies.add(owner.runs.horizontalRun.anchor);
            this.widget.runs.horizontalRun.anchor.dependents.add(node);
            node.offset = marginStart;
         } else if (marginEnd != -1) {
            owner = this.widget;
            node.dependencies.add(owner.runs.horizontalRun.target);
            this.widget.runs.horizontalRun.target.dependents.add(node);
            // End margins are stored negated, so marginEnd 16 gives an offset of -16 from the
            // run's target.
            node.offset = -marginEnd;
         } else {
            // With neither margin set the node is marked fixed and tied to the target, leaving its
            // offset as it was.
            node.fixed = true;
            owner = this.widget;
            node.dependencies.add(owner.runs.horizontalRun.target);
            this.widget.runs.horizontalRun.target.dependents.add(node);
         }

         // Both anchors on this axis become dependents of the node, so they are driven by its
         // value.
         this.linkAnchor(this.widget.horizontalAnchors.start);
         this.linkAnchor(this.widget.horizontalAnchors.end);
      } else {
         if (marginStart != -1) {
            owner = this.widget;
            node.dependencies.add(owner.runs.verticalRun.anchor);
            this.widget.runs.verticalRun.anchor.dependents.add(node);
            node.offset = marginStart;
         } else if (marginEnd != -1) {
            owner = this.widget;
            node.dependencies.add(owner.runs.verticalRun.target);
            this.widget.runs.verticalRun.target.dependents.add(node);
            node.offset = -marginEnd;
         } else {
            node.fixed = true;
            owner = this.widget;
            node.dependencies.add(owner.runs.verticalRun.target);
            this.widget.runs.verticalRun.target.dependents.add(node);
         }

         this.linkAnchor(this.widget.verticalAnchors.start);
         this.linkAnchor(this.widget.verticalAnchors.end);
      }

   }

	@Override
	public final boolean isTerminal() {
		return false;
	}

	/**
	 * Records the edge in both directions so node.dependents and anchor.dependencies stay
	 * consistent.
	 */
	public final void linkAnchor(oa0 anchor) {
		oa0 node = this.node;
		node.dependents.add(anchor);
		anchor.dependencies.add(node);
	}
}
