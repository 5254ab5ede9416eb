/*
 * Static helpers that copy, fill, search and wrap arrays. Most methods call getClass() on an array
 * argument first, so a null array fails with a NullPointerException before any work starts. The
 * plain copy methods pass a half-open source range to System.arraycopy. The WithDefaults variants
 * decode a bit mask, overwrite some of their arguments, and then call a plain copy. asListOf
 * chooses among a shared empty list, a singleton list and a list backed by a copy, depending on
 * the array's length.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ArrayUtils extends ArraySupport {
	public static void copyIntArrayInto(int[] src, int[] dest, int destPos, int srcStart, int srcFinish) {
		src.getClass();
		dest.getClass();
		// The length is srcFinish - srcStart, so srcStart 2 and srcFinish 5 copy three elements
		// into dest[destPos..destPos+2]. A negative length makes arraycopy throw.
		System.arraycopy(src, srcStart, dest, destPos, srcFinish - srcStart);
	}

	// The last argument is a bit mask choosing default values for the others
	public static void copyIntArrayIntoWithDefaults(int[] src, int[] dest, int destPos, int srcFinish, int defaults) {
		// Bit 2 moves the destination position to 0. Bit 8 copies the whole source instead of
		// stopping at srcFinish.
		int destIndex = (defaults & 2) != 0 ? 0 : destPos;
		// The source always starts at index 0 here. For example, defaults 10 sets bits 2 and 8,
		// which copies all of src to the start of dest.
		copyIntArrayInto(src, dest, destIndex, 0, (defaults & 8) != 0 ? src.length : srcFinish);
	}

	public static void copyLongArrayInto(long[] src, long[] dest, int destPos, int srcStart, int srcFinish) {
		src.getClass();
		dest.getClass();
		System.arraycopy(src, srcStart, dest, destPos, srcFinish - srcStart);
	}

	public static void copyObjectArrayInto(Object[] src, Object[] dest, int destPos, int srcStart, int srcFinish) {
		src.getClass();
		dest.getClass();
		System.arraycopy(src, srcStart, dest, destPos, srcFinish - srcStart);
	}

	// The last argument is a bit mask choosing default values for the others
	public static void copyObjectArrayIntoWithDefaults(Object[] src, Object[] dest, int srcStart, int srcFinish, int defaults) {
		// The destination position is always 0 here, whatever the mask holds.
		if ((defaults & 4) != 0) srcStart = 0;
		copyObjectArrayInto(src, dest, 0, srcStart, srcFinish);
	}

	public static Object[] copyOfRangeObjects(Object[] array, int fromIndex, int toIndex) {
		array.getClass();
		// Only the upper bound is checked here. Without this check, Arrays.copyOfRange would pad
		// with nulls past the end of the array instead of rejecting the range.
		if (toIndex <= array.length) {
			Object[] copy = Arrays.copyOfRange(array, fromIndex, toIndex);
			copy.getClass();
			return copy;
		} else {
			Failures.indexOutOfBounds(InlineHelpers.concat("toIndex (", toIndex, ") is greater than size (", array.length, ")."));
			return null;
		}
	}

	public static void fillWithNulls(Object[] array, int fromIndex, int toIndex) {
		array.getClass();
		Arrays.fill(array, fromIndex, toIndex, null);
	}

	public static void fillLongArray(long[] array, long value) {
		int length = array.length;
		array.getClass();
		Arrays.fill(array, 0, length, value);
	}

	public static int lastIndexOfLongArray(long[] array) {
		array.getClass();
		// An empty array gives -1.
		return array.length - 1;
	}

	/**
	 * Returns the first matching index, or -1. A null element is matched by ==, and any other
	 * element is matched with its equals method.
	 */
	public static int indexOfElement(Object[] array, Object element) {
		int i = 0;
		if (element == null) {
			int length = array.length;
			while (i < length) {
				if (array[i] == null) return i;
				i++;
			}
		} else {
			int length = array.length;
			while (i < length) {
				if (element.equals(array[i])) return i;
				i++;
			}
		}
		return -1;
	}

	public static List asListOf(Object[] array) {
		int size = array.length;
		if (size != 0) {
			if (size != 1) {
				// Copying first means later writes to the caller's array do not show through the
				// fixed-size list.
				List list = Arrays.asList(Arrays.copyOf(array, array.length));
				list.getClass();
				return list;
			} else {
				return ProviderBase.singletonList(array[0]);
			}
		} else {
			return EmptyLists.EMPTY_LIST;
		}
	}

	/**
	 * Returns null for an empty array, so callers cannot tell that case apart by value alone.
	 */
	public static Float lastFloatOrNull(float[] array) {
		array.getClass();
		if (array.length == 0) return null;

		return Float.valueOf(array[array.length - 1]);
	}
}
