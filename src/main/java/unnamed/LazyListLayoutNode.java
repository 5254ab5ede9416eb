/*
 * A layout node that measures its one child with the incoming constraints and reports the child's
 * size. It also decides whether the list can extend layout beyond its visible items in a given
 * direction. Direction codes 1 and 2 apply to either axis, 3 and 4 apply only to horizontal lists,
 * and 5 and 6 apply only to vertical lists.
 */
package unnamed;

public final class LazyListLayoutNode extends ModifierNode implements MeasuringNode {
	public static final PlacementDefaults DEFAULT_PLACEMENT = new PlacementDefaults();
	public LazyListStateHolder stateHolder;
	public ScrollSource scrollState;
	public ScrollAxis orientation;

	@Override
	public final MeasureOutcome measure(MeasureContext context, MeasureInput input, long constraints) {
		MeasuredContent content = input.measureWith(constraints);
		return context.layout(content.width, content.height, EmptyMaps.EMPTY_MAP, new PlacementCallback(content, (byte)4));
	}

	public final boolean canScrollBeyondBounds(IndexInterval interval, int boundsDirection) {
		// Directions 5 and 6 are refused for horizontal lists, and 3 and 4 for vertical lists.
		// Codes 1 and 2 pass for both. Any other code is reported as an illegal argument.
		if (boundsDirection != 5 && boundsDirection != 6) {
			if (boundsDirection != 3 && boundsDirection != 4) {
				if (boundsDirection != 1 && boundsDirection != 2) {
					Failures.illegalArgument("Lazy list does not support beyond bounds layout for the specified direction");
					return false;
				}
			} else if (orientation == ScrollAxis.Vertical) return false;
		} else if (orientation == ScrollAxis.Horizontal) return false;

		// Going forward needs items after the interval: with itemCount 10, an end of 8 gives true
		// and an end of 9 gives false. Going backward needs start > 0.
		if (isForwardDirection(boundsDirection) ? (interval.end < stateHolder.modifier.currentInfo().itemCount - 1) : (interval.start > 0)) return true;
		else return false;
	}

	public final boolean isForwardDirection(int direction) {
		if (direction == 1) {
			return false;
		} else if (direction == 2) {
			return true;
		} else {
			if (direction == 5) {
				return false;
			} else if (direction == 6) {
				return true;
			} else {
				if (direction == 3) {
					// Codes 3 and 4 depend on the layout direction. Ordinal 0 makes 3 backward and
					// 4 forward, and ordinal 1 swaps them.
					int ordinal = NodeLookup.requireLayoutNode(this).layoutDirection.ordinal();
					if (ordinal == 0) {
						return false;
					} else if (ordinal == 1) {
						return true;
					} else {
						Failures.noBranchMatched();
						return false;
					}
				} else if (direction == 4) {
					int ordinal = NodeLookup.requireLayoutNode(this).layoutDirection.ordinal();
					if (ordinal == 0) {
						return true;
					} else if (ordinal == 1) {
						return false;
					} else {
						Failures.noBranchMatched();
						return false;
					}
				} else {
					Failures.illegalArgument("Lazy list does not support beyond bounds layout for the specified direction");
					return false;
				}
			}
		}
	}
}
