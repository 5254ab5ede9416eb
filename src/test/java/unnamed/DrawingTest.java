/*
 * Draws a BitmapPainter onto Robolectric bitmaps to check scaling, alpha and colour filters. It
 * then checks the painter's equality, hash and text. Finally it checks how a shadow graphics-layer
 * element builds its layer block, how update applies a new block to detached and attached nodes,
 * and how equality and hash agree.
 */
package unnamed;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels from drawBitmap
public class DrawingTest {
    private static BitmapImage image(int color) {
        // A 2x1 bitmap gives an intrinsic size of 2 by 1.
        Bitmap bitmap = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return new BitmapImage(bitmap);
    }

    @Test
    public void paintsBitmapScaledWithAlphaAndFilter() {
        BitmapPainter painter = new BitmapPainter(image(Color.RED));
        // Width comes in the high 32 bits and height in the low 32, both as float bits.
        long size = painter.intrinsicSize();
        assertEquals(2f, Float.intBitsToFloat((int) (size >> 32)), 0f);
        assertEquals(1f, Float.intBitsToFloat((int) size), 0f);

        Bitmap target = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        painter.applyAlpha(0.5f);
        painter.draw(new DrawArea(new Canvas(target)));
        // The 2x1 source is stretched over the whole 8x4 target, so even the far corner (7, 3) is
        // red, and alpha 0.5 gives about 128.
        int corner = target.getPixel(7, 3);
        assertEquals(128, Color.alpha(corner), 1);
        assertEquals(0xff0000, corner & 0xffffff);

        // SRC_IN with blue keeps where the source draws but paints it blue; alpha goes back to 1,
        // so the pixel is opaque blue.
        painter.applyColorFilter(new FilterSpec(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN)));
        painter.applyAlpha(1f);
        painter.draw(new DrawArea(new Canvas(target)));
        assertEquals(Color.BLUE, target.getPixel(0, 0));
    }

    @Test
    public void painterEqualityHashAndText() {
        BitmapImage image = image(Color.RED);
        BitmapPainter painter = new BitmapPainter(image);
        BitmapPainter other = new BitmapPainter(image);
        other.applyAlpha(0.2f);
        // Alpha isn't part of equality or the hash, but the image is: a new bitmap of the same
        // colour gives a different painter.
        assertEquals(painter, other);
        assertEquals(painter.hashCode(), other.hashCode());
        assertNotEquals(painter, new BitmapPainter(image(Color.RED)));
        // The hash is ((image * 31 + offset 0) * 31 + size) * 31 + 1 for Low quality; the zero
        // offset drops out, leaving image * 31 * 31 inside. Here srcSize packs ints 2 and 1,
        // unlike the float bits of the intrinsic size.
        assertEquals(((image.hashCode() * 31 * 31) + Long.hashCode(2L << 32 | 1)) * 31 + 1, painter.hashCode());
        assertEquals("BitmapPainter(image=" + image + ", srcOffset=(0, 0), srcSize=2 x 1, filterQuality=Low)", painter.toString());
    }

    @Test
    public void shadowLayerBlockAndUpdate() {
        ShadowGraphicsLayerElement element = new ShadowGraphicsLayerElement(ShapeDefaults.medium, true, 0xff000000L << 32, 0x80000000L << 32);
        LayerBlockNode node = (LayerBlockNode) element.create();
        LayerCoordinator layer = new LayerCoordinator(2f);
        node.layerBlock.invoke(layer);
        // The block sets the elevation to 3 times the layer's density, so density 2 gives 6.
        assertEquals(6f, layer.shadowElevation, 0f);
        assertSame(ShapeDefaults.medium, layer.shape);
        assertTrue(layer.clip);
        assertEquals(0xff000000L << 32, layer.ambientShadowColor);
        assertEquals(0x80000000L << 32, layer.spotShadowColor);

        // Detached: the new block is kept on the node only; attached: the coordinator applies it.
        ShadowGraphicsLayerElement flat = new ShadowGraphicsLayerElement(ShapeDefaults.small, false, 0L, 0L);
        LayerCoordinator coordinator = new LayerCoordinator(3f);
        node.layoutNode = new LayoutNode(LayoutDirection.Ltr, new DensityScale(3f));
        node.layoutNode.wrapped = coordinator;
        flat.update(node);
        assertNull(coordinator.layerBlock);
        node.isAttached = true;
        flat.update(node);
        assertSame(node.layerBlock, coordinator.layerBlock);
        // 9 is 3 times the coordinator's density of 3, the same factor that gave 6 at density 2.
        assertEquals(9f, coordinator.shadowElevation, 0f);
        assertSame(ShapeDefaults.small, coordinator.shape);
        assertFalse(coordinator.clip);
        node.layoutNode.wrapped = null;
        // With no wrapped coordinator, update still completes without error.
        flat.update(node);
    }

    @Test
    public void shadowEqualityAndHashAgree() {
        ShadowGraphicsLayerElement element = new ShadowGraphicsLayerElement(ShapeDefaults.medium, true, 1L, 2L);
        // CornerShape(12f) equals ShapeDefaults.medium, so shapes are compared by value and the
        // hashes agree.
        ShadowGraphicsLayerElement same = new ShadowGraphicsLayerElement(new CornerShape(12f), true, 1L, 2L);
        assertEquals(element, same);
        assertEquals(element.hashCode(), same.hashCode());
        // A different shape, clip flag or spot colour breaks equality, and so does comparing with
        // a shape.
        assertNotEquals(element, new ShadowGraphicsLayerElement(ShapeDefaults.small, true, 1L, 2L));
        assertNotEquals(element, new ShadowGraphicsLayerElement(ShapeDefaults.medium, false, 1L, 2L));
        assertNotEquals(element, new ShadowGraphicsLayerElement(ShapeDefaults.medium, true, 1L, 3L));
        assertNotEquals(element, ShapeDefaults.medium);
    }
}
