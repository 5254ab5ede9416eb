/*
 * An immutable text paint style that pairs a brush with an alpha value. Its size always reports
 * ColorUtils.UNSET.
 */
package unnamed;

public final class BrushStyle implements TextPaintStyle {
	public final ValueBrush brush;
	public final float alpha;

	public BrushStyle(ValueBrush brush, float alpha) {
		this.brush = brush;
		this.alpha = alpha;
	}

	@Override
	public final StyleBrush getBrush() {
		return brush;
	}

	@Override
	public final float getAlpha() {
		return alpha;
	}

	@Override
	public final long getSize() {
		return ColorUtils.UNSET;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) return true;
		if (!(other instanceof BrushStyle)) return false;

		BrushStyle brushStyle = (BrushStyle)other;
		// The brush is compared by reference, while hashCode uses brush.hashCode(). Alpha is
		// compared with Float.compare, so NaN equals NaN but 0.0 and -0.0 differ.
		if (brush != brushStyle.brush) return false;
		if (Float.compare(alpha, brushStyle.alpha) == 0) return true;

		return false;
	}

	@Override
	public final int hashCode() {
		return Float.hashCode(alpha) + (brush.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "BrushStyle(value=" + brush + ", alpha=" + alpha + ")";
	}
}
