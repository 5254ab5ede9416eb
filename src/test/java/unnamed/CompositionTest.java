/*
 * Covers small composition helpers: a wrapper that forwards stored arguments to a renderer, and a
 * node that reads a provided value through a holder. It also covers state records that copy and
 * restart their counts, a binding computed on first access, and layout callbacks whose defaults do
 * nothing.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class CompositionTest {
    @Test
    public void contentWrapperReplaysTheRendererWithBitOneSet() {
        Object[] seen = new Object[11];
        ContentRenderer renderer = (colors, shape, enabled, border, icon, interaction, max, min, ctx, changed, defaults) -> {
            Object[] args = {colors, shape, enabled, border, icon, interaction, max, min, ctx, changed, defaults};
            System.arraycopy(args, 0, seen, 0, 11);
        };
        ColorSet colors = new ColorSet() {};
        Callback2 icon = (a, b) -> null;
        ComposeContext ctx = new ComposeContext() {};
        // The wrapper stores every renderer argument except the context; invoking it passes the
        // context in and sets bit 1 of the changed flags, so 4 arrives as 5 and the last 2 passes
        // through.
        ContentWrapper w = new ContentWrapper(renderer, colors, null, true, null, icon, null, 48f, 24f, 4, 2);
        assertSame(UnitValue.INSTANCE, w.invoke(ctx, 0));
        assertArrayEquals(new Object[]{colors, null, true, null, icon, null, 48f, 24f, ctx, 5, 2}, seen);
        // The first argument is cast to a context, so anything else throws ClassCastException.
        assertThrows(ClassCastException.class, () -> w.invoke("not a context", 0));
    }

    @Test
    public void providedValueReadsItsHolderForTheProvidedKeyOnly() {
        ProvidedValueNode node = new ProvidedValueNode();
        MutableValue holder = new MutableValue("a");
        node.state = new KeyedState(holder);
        // matches is true only for ValueKeys.PROVIDED, and getValue reads the holder on each call,
        // so later writes show through.
        assertTrue(node.matches(ValueKeys.PROVIDED));
        assertFalse(node.matches(new ValueKey()));
        holder.setValue("b");
        assertEquals("b", node.getValue());
        node.state = null;
        // With no state, matches dereferences null.
        assertThrows(NullPointerException.class, () -> node.matches(ValueKeys.PROVIDED));
    }

    @Test
    public void recordsCopyValueAndCountAndStartNewOnesAtZero() {
        ValueSnapshot v1 = new ValueSnapshot() {}, v2 = new ValueSnapshot() {};
        ValueStateRecord a = new ValueStateRecord(1, v1), b = new ValueStateRecord(2, v2);
        b.modificationCount = 7;
        // assign copies both the value and the modification count from b.
        a.assign(b);
        assertSame(v2, a.value);
        assertEquals(7, a.modificationCount);
        // newRecord takes the given id, keeps the current value and starts the count at 0.
        ValueStateRecord fresh = (ValueStateRecord) a.newRecord(9);
        assertEquals(9, fresh.id);
        assertSame(v2, fresh.value);
        assertEquals(0, fresh.modificationCount);
    }

    @Test
    public void bindingComputesOnceOnFirstAccess() {
        AtomicInteger calls = new AtomicInteger();
        // Nothing runs at construction; the first getValue runs the factory once, and later calls
        // reuse its result.
        LazyBinding binding = new LazyBinding(() -> "value" + calls.incrementAndGet(), true);
        assertEquals(0, calls.get());
        assertEquals("value1", binding.lazyValue.getValue());
        assertEquals("value1", binding.lazyValue.getValue());
        assertEquals(1, calls.get());
    }

    @Test
    public void layoutObserverCallbacksDefaultToNoOps() {
        LayoutObserverNode node = new LayoutObserverNode() {};
        // The default callbacks accept any size and a null placement without throwing.
        node.onSizeChanged(0x0001_0002L);
        node.onPlaced(null);
    }
}
