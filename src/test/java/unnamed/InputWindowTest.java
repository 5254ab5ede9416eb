/*
 * Checks, under Robolectric, three pieces: hover tracking and density-scaled padding in a
 * content-padding node, keyboard show and hide through a view's WindowInsetsController and
 * InputMethodManager, and window metrics read from an activity. viewWithController hands back a
 * View whose controller is a java.lang.reflect.Proxy: every call is logged by name into a shared
 * list, and an added controllable-insets listener is called back at once with a chosen type mask.
 * Each keyboard test then checks two things: the order of controller calls in that list, and
 * whether the soft keyboard ended up visible, as seen through Robolectric's InputMethodManager
 * shadow.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowInsetsController.OnControllableInsetsChangedListener;
import android.view.inputmethod.InputMethodManager;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class InputWindowTest {
    @Test
    public void hoverFollowsInputAndResetAndPaddingUsesDensity() {
        // Built without a layout node: the hover steps need none, and one is set only just before
        // getPadding.
        ContentPaddingNode node = new ContentPaddingNode(null);
        // An event built with true sets isHovered and one built with false clears it; both go
        // through the Main pass at time 0.
        node.handleInput(new InputEvent(true), InputPass.Main, 0L);
        assertTrue(node.isHovered);
        node.handleInput(new InputEvent(false), InputPass.Main, 0L);
        assertFalse(node.isHovered);
        // Hover is set again so that the check after onReset shows onReset itself clearing it.
        node.handleInput(new InputEvent(true), InputPass.Main, 0L);
        node.onReset();
        assertFalse(node.isHovered);
        node.layoutNode = new LayoutNode(LayoutDirection.Ltr, new DensityScale(2f));
        // Shifts bind tighter than |, so the expected long is four 16-bit fields holding 20, 80,
        // 20 and 80 from the top; the layout node set above, with density 2, supplies the scale.
        assertEquals(20L << 48 | 80L << 32 | 20L << 16 | 80L, node.getPadding());
    }

    // A view whose insets controller records show/hide/listener calls and tells new listeners `controllable`.
    static View viewWithController(List<String> calls, int controllable) {
        WindowInsetsController controller = (WindowInsetsController) Proxy.newProxyInstance(View.class.getClassLoader(), new Class<?>[] {WindowInsetsController.class}, (proxy, method, args) -> {
            // An entry is the method name plus an Integer first argument when there is one, so
            // show(IME) logs "show" followed by IME's value.
            calls.add(method.getName() + (args[0] instanceof Integer ? args[0] : ""));
            // Adding a listener calls it back at once with controllable, so the code under test
            // learns the mask before it removes the listener.
            if (method.getName().startsWith("addOn")) ((OnControllableInsetsChangedListener) args[0]).onControllableInsetsChanged((WindowInsetsController) proxy, controllable);
            return null;
        });
        // The override returns the proxy whether or not the view is attached to a window.
        return new View(RuntimeEnvironment.getApplication()) {
            @Override
            public WindowInsetsController getWindowInsetsController() {
                return controller;
            }
        };
    }

    static boolean keyboardShown(View view) {
        // The shadow's flag moves only on InputMethodManager calls and the proxy controller never
        // touches it, so true means the code also asked the InputMethodManager to show.
        return shadowOf(view.getContext().getSystemService(InputMethodManager.class)).isSoftInputVisible();
    }

    /**
     * The platform's IME type mask, used both as the logged argument and as the controllable mask.
     */
    static final int IME = WindowInsets.Type.ime();

    @Test
    public void keyboardShowsAndHidesThroughInsetsController() {
        List<String> calls = new ArrayList<>();
        // Mask 0: the IME is not reported as controllable.
        View view = viewWithController(calls, 0);
        KeyboardVisibilityController keyboard = new KeyboardVisibilityController(view, (byte) 0);
        keyboard.anchorView = view;
        keyboard.showKeyboard();
        // With an anchor, showing makes a single controller call, and the shadow shows the
        // InputMethodManager was asked as well.
        assertEquals(List.of("show" + IME), calls);
        assertTrue(keyboardShown(view));
        calls.clear();
        keyboard.hideKeyboard();
        // Hiding registers a listener, gets mask 0 straight back, removes it and only then calls
        // hide; with no IME bit in that mask the InputMethodManager hides too, unlike the next
        // test.
        assertEquals(List.of("addOnControllableInsetsChangedListener", "removeOnControllableInsetsChangedListener", "hide" + IME), calls);
        assertFalse(keyboardShown(view));
    }

    @Test
    public void keyboardControllableImeAndNoAnchor() {
        // An IME that is already controllable is hidden by the controller alone.
        List<String> calls = new ArrayList<>();
        View view = viewWithController(calls, IME);
        KeyboardVisibilityController keyboard = new KeyboardVisibilityController(view, (byte) 0);
        keyboard.anchorView = view;
        keyboard.showKeyboard();
        keyboard.hideKeyboard();
        // With the IME bit in the mask, hide goes to the controller and the InputMethodManager is
        // not asked to hide, so the shadow still reports the keyboard shown.
        assertTrue(calls.contains("hide" + IME));
        assertTrue(keyboardShown(view));
        // Without an anchor view the host view's InputMethodManager does both.
        keyboard.anchorView = null;
        keyboard.hideKeyboard();
        assertFalse(keyboardShown(view));
        keyboard.showKeyboard();
        assertTrue(keyboardShown(view));
    }

    /**
     * xhdpi means density 2, so the 400dp by 600dp screen is 800 by 1200 pixels, the bounds
     * asserted below.
     */
    @Test
    @Config(qualifiers = "w400dp-h600dp-xhdpi")
    public void windowMetricsCarryBoundsAndDensity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowMetricsInfo metrics = WindowMetricsCalculator.INSTANCE.computeCurrentWindowMetrics(activity, null);
        assertEquals(new Rect(0, 0, 800, 1200), metrics.bounds);
        assertEquals(2f, metrics.density, 0f);
        // In split screen the window is half the display; the maximum bounds stay the display's.
        activity.getResources().getConfiguration().windowConfiguration.setBounds(new Rect(0, 0, 800, 600));
        assertEquals(new Rect(0, 0, 800, 600), WindowMetricsCalculator.INSTANCE.computeCurrentWindowMetrics(activity, null).bounds);
        assertEquals(new Rect(0, 0, 800, 1200), WindowMetricsCalculator.ALTERNATE_INSTANCE.computeMaximumWindowBounds(activity));
    }
}
