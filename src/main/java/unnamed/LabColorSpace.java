/*
 * A color space with two behaviours selected by kind. Kind 0 treats components as CIE Lab, with L
 * in [0,100] and a and b in [-128,128]. In that mode, toPackedLong and clampThirdComponent
 * together turn Lab into XYZ scaled by SharedConstants.WHITE_POINT: X and Y are packed into one
 * long, and Z is returned separately. convertTo goes the other way, from XYZ to clamped Lab, and
 * packs the result for the target space. Any other kind only clamps each component to [-2,2].
 */
package unnamed;

public final class LabColorSpace extends ComponentColorSpace {
	// 0 selects the Lab conversions; any other value clamps components to [-2, 2]
	public final byte kind;

	public LabColorSpace(String name, long factory, int id, byte kind) {
		super(id, factory, name);
		this.kind = kind;
	}

	@Override
	public final float getMinValue(int component) {
		switch (kind) {
			case 0:
				if (component == 0) return 0.0f;
				else                return -128.0f;
			default:
				return -2.0f;
		}
	}

	@Override
	public final float getMaxValue(int component) {
		switch (kind) {
			case 0:
				if (component == 0) return 100.0f;
				else                return 128.0f;
			default:
				return 2.0f;
		}
	}

	@Override
	public final long toPackedLong(float c0, float c1, float c2) {
		switch (kind) {
			case 0:
				float lightness = c0 < 0.0f ? 0.0f : c0;
				if (lightness > 100.0f) lightness = 100.0f;
				float a = c1 < -128.0f ? -128.0f : c1;
				// fy is the Lab f(Y) value. For example, L = 100 gives fy = 1.
				float fy = (lightness + 16.0F) / 116.0f;
                if (a > 128.0f) a = 128.0f;
                // 0.002 is 1/500, so t = fy + a/500 is f(X). t is reused for Y below.
                float t = (fy + (0.002f * a));
                // This is the inverse Lab function: a cube above 6/29 (0.2069), and otherwise the
                // linear segment 3·(6/29)²·(t − 4/29). For L = 100 and a = 0, x = 1, so X equals
                // the white point's X.
                float x = t > 0.20689656f ? t * t * t : 0.12841855f * (t - 0.13793103f);
                t = fy > 0.20689656f ? fy * fy * fy : 0.12841855f * (fy - 0.13793103f);
                float[] whitePoint = SharedConstants.WHITE_POINT;
				long xBits = Float.floatToRawIntBits(whitePoint[0] * x);
				long yBits = Float.floatToRawIntBits(t * whitePoint[1]);
				// X's float bits go in the high 32 bits and Y's in the low 32 bits. The mask stops
				// Y's sign bit from spreading into the high half.
				return (xBits << 32) | (yBits & 0xFFFFFFFFL);
			default:
				// In this mode c2 is ignored. The third component is clamped separately by
				// clampThirdComponent.
				float first = c0 < -2.0f ? -2.0f : c0;
				if (first > 2.0f) first = 2.0f;
				float second = c1 < -2.0f ? -2.0f : c1;
				if (second > 2.0f) second = 2.0f;
				long firstBits = Float.floatToRawIntBits(first);
				long secondBits = Float.floatToRawIntBits(second);
				return (firstBits << 32) | (secondBits & 0xFFFFFFFFL);
		}
	}

	@Override
	public final float clampThirdComponent(float c0, float c1, float c2) {
		switch (kind) {
			case 0:
				float lightness = c0 < 0.0f ? 0.0f : c0;
				if (lightness > 100.0f) lightness = 100.0f;
				float b = c2 < -128.0f ? -128.0f : c2;
				float fy = (lightness + 16.0f) / 116.0f;
				if (b > 128.0f) b = 128.0f;
				// -0.005 is -1/200, so t = fy − b/200, which is f(Z).
				float t = (fy + ((-0.005f) * b));
				return (t > 0.20689656f ? t * t * t : 0.12841855f * (t - 0.13793103f)) * SharedConstants.WHITE_POINT[2];
			default:
				float clamped = c2 < -2.0f ? -2.0f : c2;
				if (clamped > 2.0f) return 2.0f;
				else                return clamped;
		}
	}

	@Override
	public final long convertTo(float c0, float c1, float c2, float alpha, ComponentColorSpace target) {
		switch (kind) {
			case 0:
				float[] whitePoint = SharedConstants.WHITE_POINT;
				float fx = c0 / whitePoint[0];
				float fy = c1 / whitePoint[1];
				float fz = c2 / whitePoint[2];
				// This is the forward Lab function: a cube root above (6/29)³ ≈ 0.008856, and
				// otherwise 7.787·t + 4/29. The input is first divided by the white point.
				fx = fx > 0.008856452f ? (float) Math.cbrt(fx) : (7.787037f * fx) + 0.13793103f;
				fy = fy > 0.008856452f ? (float) Math.cbrt(fy) : (7.787037f * fy) + 0.13793103f;
				fz = fz > 0.008856452f ? (float) Math.cbrt(fz) : (7.787037f * fz) + 0.13793103f;
				// When XYZ equals the white point, every f is 1, which gives L = 100, a = 0 and b
				// = 0.
				c0 = (116.0f * fy) - 16.0f;
				c1 = (fx - fy) * 500.0f;
				c2 = (fy - fz) * 200.0f;
				if (c0 < 0.0f) c0 = 0.0f;
				if (c0 > 100.0f) c0 = 100.0f;
				if (c1 < -128.0f) c1 = -128.0f;
				if (c1 > 128.0f) c1 = 128.0f;
				if (c2 < -128.0f) c2 = -128.0f;
				if (c2 > 128.0f) c2 = 128.0f;
				return ColorPacking.packColor(c0, c1, c2, alpha, target);
			default:
				float clamped0 = c0 < -2.0f ? -2.0f : c0;
				if (clamped0 > 2.0f) clamped0 = 2.0f;
				float clamped1 = c1 < -2.0f ? -2.0f : c1;
				if (clamped1 > 2.0f) clamped1 = 2.0f;
				float clamped2 = c2 < -2.0f ? -2.0f : c2;
				if (clamped2 > 2.0f) clamped2 = 2.0f;
				return ColorPacking.packColor(clamped0, clamped1, clamped2, alpha, target);
		}
	}
}
