/*
 * Tests two layout policies driven by packed long constraints: a box policy that sizes itself to
 * its largest child within the minimums and places children by alignment, and a lazy-list layout
 * node that measures its content and decides whether it can scroll beyond the visible range.
 * constraints() builds the packed long, and child() wraps a fixed PlacedItem in a measurable that
 * records the constraints it was given into a one-slot array. measure returns a MeasureOutcome
 * carrying width and height; positions reach the items only when place() is called on it, so every
 * position check comes after place().
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.List;
import org.junit.Test;

public class LayoutTest {
    static final MeasureContext LTR = new MeasureContext(LayoutDirection.Ltr);

    // Minimums in bits 2-16 and 17-32 (as ConstraintBits reads them); the other bits stay set.
    static long constraints(int minWidth, int minHeight) {
        // The base has bits 0-1 and 33-63 set and bits 2-32 clear, so ORing drops each minimum
        // into an empty field; minWidth must stay below 32768 and minHeight below 65536, or they
        // spill into the next bits. For example, constraints(50, 30) adds 200 and 3932160.
        return 0xfffffffe00000003L | (long) minWidth << 2 | (long) minHeight << 17;
    }

    static MeasurableItem child(PlacedItem item, long[] got) {
        // Children that share one array leave only the last measured child's constraints in it.
        return c -> { got[0] = c; return item; };
    }

    @Test
    public void boxTakesLargestChildAndPlacesByAlignment() {
        PlacedItem wide = new PlacedItem(100, 20), tall = new PlacedItem(40, 60);
        long[] got = new long[1];
        MeasureOutcome box = new BoxMeasurePolicy(new AlignmentSpec(1f, 0f), false).measure(LTR, List.of(child(wide, got), child(tall, got)), constraints(0, 0));
        assertEquals(100, box.width);
        assertEquals(60, box.height);
        box.place();
        // The asserts bear out offset = free space * (1 + bias) / 2. For wide, x = 0 (no free
        // width) and y = (60 - 20) * (1 + 0) / 2 = 20; for tall, x = (100 - 40) * (1 + 1) / 2 = 60
        // and y = 0.
        assertArrayEquals(new int[] {0, 20, 60, 0}, new int[] {wide.x, wide.y, tall.x, tall.y});
    }

    @Test
    public void boxMinimumsAndConstraints() {
        long c = constraints(50, 30);
        AlignmentSpec bottomEnd = new AlignmentSpec(1f, 1f);
        // With no children the size comes from the minimums alone: 50 by 30.
        MeasureOutcome empty = new BoxMeasurePolicy(bottomEnd, false).measure(LTR, List.of(), c);
        assertEquals(50, empty.width);
        assertEquals(30, empty.height);

        // One child: minimums dropped for the child, the box keeps them; right-to-left puts the end at the left.
        PlacedItem small = new PlacedItem(20, 10);
        long[] got = new long[1];
        MeasureOutcome one = new BoxMeasurePolicy(bottomEnd, false).measure(new MeasureContext(LayoutDirection.Rtl), List.of(child(small, got)), c);
        // ~0x1fffffffcL clears bits 2-32, so the child got c with both minimum fields zeroed and
        // every other bit kept.
        assertEquals(c & ~0x1fffffffcL, got[0]);
        assertEquals(50, one.width);
        assertEquals(30, one.height);
        one.place();
        // Right-to-left flips the horizontal bias to -1, so x = (50 - 20) * 0 / 2 = 0 and y = (30
        // - 10) * 2 / 2 = 20.
        assertArrayEquals(new int[] {0, 20}, new int[] {small.x, small.y});

        // Propagated minimums reach every child; small children leave the box at the minimums.
        MeasureOutcome two = new BoxMeasurePolicy(bottomEnd, true).measure(LTR, List.of(child(small, got), child(new PlacedItem(40, 5), new long[1])), c);
        assertEquals(c, got[0]);
        // The widest child (40) and the tallest (10) are both under the minimums, so the box stays
        // 50 by 30.
        assertEquals(50, two.width);
        assertEquals(30, two.height);

        // Equality and hashCode go by the alignment's values and the propagate flag, not by
        // identity.
        assertEquals(new BoxMeasurePolicy(bottomEnd, true), new BoxMeasurePolicy(new AlignmentSpec(1f, 1f), true));
        assertEquals(new BoxMeasurePolicy(bottomEnd, true).hashCode(), new BoxMeasurePolicy(new AlignmentSpec(1f, 1f), true).hashCode());
        assertNotEquals(new BoxMeasurePolicy(bottomEnd, true), new BoxMeasurePolicy(bottomEnd, false));
    }

    static LazyListLayoutNode list(ScrollAxis axis, LayoutDirection direction) {
        LazyListLayoutNode node = new LazyListLayoutNode();
        node.orientation = axis;
        node.stateHolder = new LazyListStateHolder(() -> new ListInfo(10));
        // Direction matters only for the horizontal checks below, where left-to-right and
        // right-to-left swap directions 3 and 4.
        node.layoutNode = new LayoutNode(direction, new DensityScale(1f));
        return node;
    }

    @Test
    public void lazyListLaysOutContent() {
        MeasuredContent content = new MeasuredContent(30, 70);
        // Placed at 5,5 first, so that place() moving it to 0,0 is visible.
        content.placeAt(5, 5);
        // A bare node with no state holder or layout node is enough for measure; the content is
        // returned whatever the constraints, and the list takes its size.
        MeasureOutcome out = new LazyListLayoutNode().measure(LTR, c -> content, constraints(0, 0));
        assertEquals(30, out.width);
        assertEquals(70, out.height);
        out.place();
        assertArrayEquals(new int[] {0, 0}, new int[] {content.x, content.y});
    }

    @Test
    public void lazyListBeyondBounds() {
        IndexInterval middle = new IndexInterval(2, 5), all = new IndexInterval(0, 9), head = new IndexInterval(0, 5);
        LazyListLayoutNode vertical = list(ScrollAxis.Vertical, LayoutDirection.Ltr);
        // 1, 5 go back while the start is after 0; 2, 6 forward while the end is before the last item.
        for (int d : new int[] {1, 2, 5, 6}) {
            assertTrue(vertical.canScrollBeyondBounds(middle, d));
            // (0, 9) starts at 0 and ends at the last index these checks use, so nothing is left
            // on either side.
            assertFalse(vertical.canScrollBeyondBounds(all, d));
        }
        // Direction 3 does not apply to a vertical list: it gives false even with room on both
        // sides.
        assertFalse(vertical.canScrollBeyondBounds(middle, 3));
        LazyListLayoutNode ltr = list(ScrollAxis.Horizontal, LayoutDirection.Ltr), rtl = list(ScrollAxis.Horizontal, LayoutDirection.Rtl);
        // 6 gives false here even though middle has room ahead, so 6 does not move a horizontal
        // list, while 1 still goes back.
        assertFalse(ltr.canScrollBeyondBounds(middle, 6));
        assertTrue(ltr.canScrollBeyondBounds(middle, 1));
        // head starts at 0, so only a forward direction can be true: 4 is forward in left-to-right
        // and 3 in right-to-left.
        assertFalse(ltr.canScrollBeyondBounds(head, 3));
        assertTrue(ltr.canScrollBeyondBounds(head, 4));
        assertTrue(rtl.canScrollBeyondBounds(head, 3));
        assertFalse(rtl.canScrollBeyondBounds(head, 4));
        // Directions outside 1-6, here 0 and 7, throw IllegalArgumentException, and
        // isForwardDirection throws as well.
        assertThrows(IllegalArgumentException.class, () -> vertical.canScrollBeyondBounds(middle, 0));
        assertThrows(IllegalArgumentException.class, () -> vertical.canScrollBeyondBounds(middle, 7));
        assertThrows(IllegalArgumentException.class, () -> vertical.isForwardDirection(7));
    }
}
