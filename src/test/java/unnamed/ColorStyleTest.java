/*
 * Checks a Lab colour space's component ranges and its conversion to XYZ and back to a packed
 * colour. It then checks the equality rules of small style value types and shared animation
 * defaults. Packed colours hold half floats at shifts 48, 32 and 16. Their low 16 bits hold alpha
 * scaled to 0..1023 in the top ten bits and the space id in the bottom six: alpha 1 with id 15
 * gives 1023 << 6 | 15, and alpha 0 gives 15.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.Half;
import org.junit.Test;

public class ColorStyleTest {
    private static float half(long packed, int shift) {
        // The unsigned shift and the cast to short keep just the 16 bits at that position for Half
        // to decode.
        return Half.toFloat((short) (packed >>> shift));
    }

    @Test
    public void labWhiteGoesToXyzAndBack() {
        // Kind 0 gives L in 0..100 and a, b in -128..128; 15 is the id that shows up in the low
        // bits of the results.
        LabColorSpace lab = new LabColorSpace("Lab", 0L, 15, (byte) 0);
        assertEquals(0f, lab.getMinValue(0), 0f);
        assertEquals(100f, lab.getMaxValue(0), 0f);
        assertEquals(-128f, lab.getMinValue(2), 0f);
        assertEquals(128f, lab.getMaxValue(1), 0f);
        // X comes back in the high 32 bits and Y in the low 32 as float bits; Z comes separately
        // from clampThirdComponent.
        long xy = lab.toPackedLong(100f, 0f, 0f);
        float[] xyz = {Float.intBitsToFloat((int) (xy >> 32)), Float.intBitsToFloat((int) xy), lab.clampThirdComponent(100f, 0f, 0f)};
        // Lab white (100, 0, 0) must land on the shared white point.
        assertArrayEquals(SharedConstants.WHITE_POINT, xyz, 1e-5f);
        long back = lab.convertTo(xyz[0], xyz[1], xyz[2], 1f, lab);
        assertEquals(100f, half(back, 48), 0.05f);
        assertEquals(0f, half(back, 32), 0.01f);
        assertEquals(0f, half(back, 16), 0.01f);
        assertEquals(1023 << 6 | 15, back & 0xffff);
    }

    @Test
    public void labClampsAndOtherKinds() {
        LabColorSpace lab = new LabColorSpace("Lab", 0L, 15, (byte) 0);
        // Out-of-range Lab is clamped first; black takes the linear branch both ways.
        assertEquals(lab.toPackedLong(100f, 128f, 0f), lab.toPackedLong(150f, 300f, 0f));
        // -5 and -999 clamp to L 0 and b -128 before conversion.
        assertEquals(lab.clampThirdComponent(0f, 0f, -128f), lab.clampThirdComponent(-5f, 0f, -999f), 0f);
        assertEquals(0f, Float.intBitsToFloat((int) lab.toPackedLong(0f, 0f, 0f)), 1e-6f);
        long black = lab.convertTo(0f, 0f, 0f, 0f, lab);
        assertEquals(0f, half(black, 48), 0.01f);
        // Alpha 0 leaves only the id 15 in the low bits.
        assertEquals(15, black & 0xffff);
        // A huge X clamps a to 128.
        assertEquals(128f, half(lab.convertTo(50f, 1f, 1f, 1f, lab), 32), 0f);

        // Kind 1 makes every component range -2..2, and converting from it just clamps into that
        // range: -3, 1, 7 become -2, 1, 2.
        LabColorSpace other = new LabColorSpace("Other", 0L, 14, (byte) 1);
        assertEquals(-2f, other.getMinValue(0), 0f);
        assertEquals(2f, other.getMaxValue(2), 0f);
        long xy = other.toPackedLong(3f, -5f, 0f);
        assertEquals(2f, Float.intBitsToFloat((int) (xy >> 32)), 0f);
        assertEquals(-2f, Float.intBitsToFloat((int) xy), 0f);
        assertEquals(2f, other.clampThirdComponent(0f, 0f, 9f), 0f);
        assertEquals(-1.5f, other.clampThirdComponent(0f, 0f, -1.5f), 0f);
        long packed = other.convertTo(-3f, 1f, 7f, 1f, lab);
        assertEquals(-2f, half(packed, 48), 0f);
        assertEquals(1f, half(packed, 32), 0f);
        assertEquals(2f, half(packed, 16), 0f);
    }

    @Test
    public void defaultShapesAndBrushStyle() {
        // Two default Shapes are equal with equal hashes, yet differ from ShapeDefaults.small.
        assertEquals(new Shapes(), new Shapes());
        assertEquals(new Shapes().hashCode(), new Shapes().hashCode());
        assertNotEquals(new Shapes(), ShapeDefaults.small);

        ValueBrush brush = new ValueBrush();
        BrushStyle style = new BrushStyle(brush, 0.5f);
        assertEquals(style, new BrushStyle(brush, 0.5f));
        assertEquals(style.hashCode(), new BrushStyle(brush, 0.5f).hashCode());
        // An unset size reads back as ColorUtils.UNSET.
        assertEquals(ColorUtils.UNSET, style.getSize());
        assertEquals("BrushStyle(value=" + brush + ", alpha=0.5)", style.toString());
        // Identity of the brush; Float.compare on alpha.
        assertNotEquals(style, new BrushStyle(new ValueBrush(), 0.5f));
        // Float.compare counts NaN as equal to itself and 0 as different from -0, unlike ==.
        assertEquals(new BrushStyle(brush, Float.NaN), new BrushStyle(brush, Float.NaN));
        assertNotEquals(new BrushStyle(brush, 0f), new BrushStyle(brush, -0f));
    }

    @Test
    public void sharedConvertersSpringAndSlide() {
        assertEquals(2.5f, (Float) AnimationDefaults.floatSpec.conversion.fromVector(AnimationDefaults.floatSpec.conversion.toVector(2.5f)), 0f);
        // The two halves are signed ints 3 and -4, not float bits, and the converter turns them
        // into 3f and -4f and back.
        PackedOffset offset = new PackedOffset(3L << 32 | -4 & 0xffffffffL);
        float[] vector = AnimationDefaults.offsetSpec.conversion.toVector(offset);
        assertArrayEquals(new float[] {3f, -4f}, vector, 0f);
        assertEquals(offset, AnimationDefaults.offsetSpec.conversion.fromVector(vector));

        SpringConfig spring = MotionDefaults.floatSpring;
        assertEquals(1f, spring.dampingRatio, 0f);
        assertEquals(400f, spring.stiffness, 0f);
        // The visibility threshold is 1 in each half of the packed offset.
        assertEquals(new PackedOffset(1L << 32 | 1), spring.visibilityThreshold);

        OffsetProvider slide = new OffsetProvider() {};
        SlideParameters params = new SlideParameters(slide, spring);
        // The spring is compared by value, while two separate anonymous providers never match.
        assertEquals(params, new SlideParameters(slide, new SpringConfig(1f, 400f, new PackedOffset(1L << 32 | 1))));
        assertEquals(params.hashCode(), new SlideParameters(slide, spring).hashCode());
        assertNotEquals(params, new SlideParameters(new OffsetProvider() {}, spring));
        // hashCode reads the spring, so a null spring throws.
        assertThrows(NullPointerException.class, () -> new SlideParameters(slide, null).hashCode());
    }
}
