/*
 * Paints a whole bitmap into a draw area, scaling it to the area's rounded size with the current
 * alpha and optional color filter. Sizes are packed into a long, with the width in the upper 32
 * bits and the height in the lower 32. The source size and the intrinsic size are both the full
 * bitmap, and because filtering is always enabled, drawing uses quality code 1.
 */
package unnamed;

public final class BitmapPainter extends PainterBase {
    public FilterSpec colorFilter;
    public final BitmapImage image;
    public final long srcSize;
    public final boolean filterEnabled;
    public final long dstSize;
    public float alpha;

    public BitmapPainter(BitmapImage image) {
        // Example: a 200x100 bitmap packs to (200L << 32) | 100; the mask stops the height from
        // sign-extending into the width bits.
        long size = (long) image.bitmap.getWidth() << 32 | image.bitmap.getHeight() & 0xffffffffL;
        this.image = image;
        this.srcSize = size;
        this.filterEnabled = true;
        int width = (int) (this.srcSize >> 32);
        int height = (int) (this.srcSize & 0xffffffffL);
        boolean valid;
        // The size checked here was just read from this same bitmap, so the check passes for any
        // bitmap whose dimensions are not negative.
        if (width >= 0 && height >= 0 && width <= this.image.bitmap.getWidth() && height <= this.image.bitmap.getHeight()) {
            valid = true;
        } else {
            valid = false;
        }

        if (valid) {
            this.dstSize = this.srcSize;
            this.alpha = 1.0F;
        } else {
            Errors.requirementFailed("Failed requirement.");
            throw null;
        }
    }

    @Override
    public void applyAlpha(float alpha) {
        this.alpha = alpha;
    }

    @Override
    public void applyColorFilter(FilterSpec colorFilter) {
        this.colorFilter = colorFilter;
    }

    @Override
    public long intrinsicSize() {
        return SizeUtils.toSize(this.dstSize);
    }

    @Override
    public void draw(DrawArea drawArea) {
        // Target size: the draw area's float size rounded to whole pixels and packed into a long.
        long dst = (long) Math.round(Float.intBitsToFloat((int) (drawArea.size() >> 32))) << 32
                | Math.round(Float.intBitsToFloat((int) (drawArea.size() & 0xffffffffL))) & 0xffffffffL;
        // Quality 1 is shown as "Low" and 0 as "None", the same codes toString names.
        int quality;
        if (this.filterEnabled) {
            quality = 1;
        } else {
            quality = 0;
        }

        DrawArea.drawImage(drawArea, this.image, this.srcSize, dst, this.alpha, this.colorFilter, quality, 328);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BitmapPainter) {
                BitmapPainter that = (BitmapPainter)other;
                // The source offset is zero on both sides, so only the image, size and filter flag
                // decide equality; alpha and the color filter are not compared.
                if (Helpers.areEqual(this.image, that.image) && PackedOffset.isEqual(0L, 0L) && PackedSize.isEqual(this.srcSize, that.srcSize) && this.filterEnabled == that.filterEnabled) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same fields that equals compares, with a zero offset, so painters that are
        // equal hash alike.
        int hash = HashMix.addLong(HashMix.addLong(this.image.hashCode() * 31, 31, 0L), 31, this.srcSize);
        return Integer.hashCode(this.filterEnabled ? 1 : 0) + hash;
    }

    @Override
    public String toString() {
        String offset = PackedOffset.format(0L);
        String size = PackedSize.format(this.srcSize);
        int quality = this.filterEnabled ? 1 : 0;
        String qualityName;
        if (quality == 0) {
            qualityName = "None";
        } else if (quality == 1) {
            qualityName = "Low";
        } else if (quality == 2) {
            qualityName = "Medium";
        } else if (quality == 3) {
            qualityName = "High";
        } else {
            qualityName = "Unknown";
        }

        return "BitmapPainter(image=" + this.image + ", srcOffset=" + offset + ", srcSize=" + size + ", filterQuality=" + qualityName + ')';
    }
}
