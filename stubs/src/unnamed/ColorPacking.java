// Stand-in for the UI toolkit's colour packing.
package unnamed;

import android.util.Half;

public final class ColorPacking {
    // c0, c1, c2 as half floats at bits 48, 32 and 16, alpha * 1023 at bit 6, the space id in bits 0-5.
    public static long packColor(float c0, float c1, float c2, float alpha, ComponentColorSpace space) {
        // Uses half floats even for sRGB, which the toolkit packs as 8-bit ARGB instead.
        return (Half.toHalf(c0) & 0xffffL) << 48 | (Half.toHalf(c1) & 0xffffL) << 32 | (Half.toHalf(c2) & 0xffffL) << 16
                | (long) Math.round(alpha * 1023) << 6 | space.id;
    }
}
