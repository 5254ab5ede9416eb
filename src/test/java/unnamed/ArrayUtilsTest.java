/*
 * Pins down the behaviour of the ArrayUtils copy, range, search, list and last-element helpers
 * with small worked arrays.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ArrayUtilsTest {
    @Test
    public void copiesARangeIntoTheDestination() {
        int[] dest = new int[5];
        // The arguments are source, destination, destination offset, source start and source end:
        // source indices 2 to 4 (values 3, 4, 5) land at destination 1 to 3.
        ArrayUtils.copyIntArrayInto(new int[]{1, 2, 3, 4, 5, 6}, dest, 1, 2, 5);
        assertArrayEquals(new int[]{0, 3, 4, 5, 0}, dest);
    }

    @Test
    public void defaultMasksMoveThePositionsAndTheEnd() {
        int[] src = {1, 2, 3}, dest = new int[5];
        // With mask 0 both numbers are used: 3 places the copy at destination index 3, and 2 ends
        // it after source index 1, so 1, 2 fill the last two slots.
        ArrayUtils.copyIntArrayIntoWithDefaults(src, dest, 3, 2, 0);
        assertArrayEquals(new int[]{0, 0, 0, 1, 2}, dest);
        dest = new int[5];
        // Bits 2 and 8 together replace both numbers with defaults, offset 0 and the full source
        // length, so all three values land at the front.
        ArrayUtils.copyIntArrayIntoWithDefaults(src, dest, 3, 2, 2 | 8);
        assertArrayEquals(new int[]{1, 2, 3, 0, 0}, dest);
        Object[] objs = {"a", "b", "c"}, out = new Object[3];
        // Here the two numbers are start 1 and end 3, copied to index 0, so b and c fill the front
        // and the last slot keeps null.
        ArrayUtils.copyObjectArrayIntoWithDefaults(objs, out, 1, 3, 0);
        assertArrayEquals(new Object[]{"b", "c", null}, out);
        // Bit 4 defaults the start to 0, so all three elements are copied.
        ArrayUtils.copyObjectArrayIntoWithDefaults(objs, out, 1, 3, 4);
        assertArrayEquals(objs, out);
        // A null source throws even when the range is empty.
        assertThrows(NullPointerException.class, () -> ArrayUtils.copyIntArrayInto(null, new int[1], 0, 0, 0));
    }

    @Test
    public void copyOfRangePastTheEndFails() {
        Object[] a = {"a", "b", "c"};
        assertArrayEquals(new Object[]{"b", "c"}, ArrayUtils.copyOfRangeObjects(a, 1, 3));
        // An end index of 4 on a three-element array is rejected, and the message names both
        // numbers.
        Exception e = assertThrows(IndexOutOfBoundsException.class, () -> ArrayUtils.copyOfRangeObjects(a, 1, 4));
        assertEquals("toIndex (4) is greater than size (3).", e.getMessage());
    }

    @Test
    public void indexOfMatchesNullByIdentityAndOthersByEquals() {
        // new String makes a distinct instance, so finding "y" at 2 shows that equals is used for
        // non-null elements.
        Object[] a = {"x", null, new String("y")};
        assertEquals(1, ArrayUtils.indexOfElement(a, null));
        assertEquals(2, ArrayUtils.indexOfElement(a, "y"));
        assertEquals(-1, ArrayUtils.indexOfElement(a, "z"));
        // null is not found in an array without nulls.
        assertEquals(-1, ArrayUtils.indexOfElement(new Object[]{"x"}, null));
    }

    @Test
    public void asListIsIndependentOfTheArray() {
        // An empty array gives an empty list.
        assertTrue(ArrayUtils.asListOf(new Object[0]).isEmpty());
        Object[] one = {"a"}, many = {"a", "b"};
        List l1 = ArrayUtils.asListOf(one), l2 = ArrayUtils.asListOf(many);
        // Writing into both arrays after the calls shows that the lists hold their own copies, for
        // one element and for many.
        one[0] = many[0] = "z";
        assertEquals(List.of("a"), l1);
        assertEquals(Arrays.asList("a", "b"), l2);
    }

    @Test
    public void lastFloatOrNull() {
        // An empty array gives null rather than throwing; otherwise the last element comes back
        // boxed.
        assertNull(ArrayUtils.lastFloatOrNull(new float[0]));
        assertEquals(Float.valueOf(2f), ArrayUtils.lastFloatOrNull(new float[]{1f, 2f}));
    }
}
