/*
 * Measures a box layout in which every child gets the same constraints, and the box takes the
 * largest child width and height but never less than the constraint minimums. When
 * propagateMinConstraints is off, children receive the constraints with the bits named below
 * cleared. Final positioning is handed to a placement callback that receives the measured children
 * and the chosen size.
 */
package unnamed;

import java.util.List;

public final class BoxMeasurePolicy implements MeasureRule {
    public final AlignmentSpec alignment;
    public final boolean propagateMinConstraints;

    public BoxMeasurePolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof BoxMeasurePolicy)) return false;

            BoxMeasurePolicy that = (BoxMeasurePolicy)other;
            if (!this.alignment.equals(that.alignment) || this.propagateMinConstraints != that.propagateMinConstraints) {
                return false;
            }
        }

        return true;
    }

    @Override
    public MeasureOutcome measure(MeasureContext scope, List measurables, long constraints) {
        MeasureOutcome result;
        PlacedItem placeable;
        // With no children the box is exactly the minimum width and height.
        if (measurables.isEmpty()) {
            result = scope.layout(ConstraintBits.minWidth(constraints), ConstraintBits.minHeight(constraints), EmptyEntries.INSTANCE, new PlacementLambda((byte) 21));
        } else {
            // Without propagation, bits 2 to 32 of the packed constraints are cleared.
            long childConstraints = this.propagateMinConstraints ? constraints : constraints & ~0x1fffffffcL;
            // Example: minimums of 100x50 and a single child measured at 80x120 give a 100x120
            // box.
            if (measurables.size() == 1) {
                MeasurableItem m = (MeasurableItem)measurables.get(0);
                m.parentData();

                placeable = m.measure(childConstraints);
                int width = Math.max(ConstraintBits.minWidth(constraints), placeable.width);
                int height = Math.max(ConstraintBits.minHeight(constraints), placeable.height);
                result = scope.layout(width, height, EmptyEntries.INSTANCE, new SinglePlacement(placeable, m, scope, width, height, this));
            } else {
                PlacedItem[] arr = new PlacedItem[measurables.size()];
                // Width and height live in holders because the MultiPlacement also receives them.
                IntHolder width = new IntHolder();
                width.value = ConstraintBits.minWidth(constraints);
                IntHolder height = new IntHolder();
                height.value = ConstraintBits.minHeight(constraints);

                // Children are measured in list order, and each result is stored at the matching
                // index for placement.
                for (int i = 0; i < measurables.size(); ++i) {
                    MeasurableItem m = (MeasurableItem)measurables.get(i);
                    m.parentData();

                    placeable = m.measure(childConstraints);
                    arr[i] = placeable;
                    width.value = Math.max(width.value, placeable.width);
                    height.value = Math.max(height.value, placeable.height);
                }

                result = scope.layout(width.value, height.value, EmptyEntries.INSTANCE, new MultiPlacement(arr, measurables, scope, width, height, this));
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares.
        int hash = this.alignment.hashCode();
        return ((hash * 31) + Boolean.hashCode(this.propagateMinConstraints));
    }

    @Override
    public String toString() {
        return "BoxMeasurePolicy(alignment=" + this.alignment + ", propagateMinConstraints=" + this.propagateMinConstraints + ')';
    }
}
