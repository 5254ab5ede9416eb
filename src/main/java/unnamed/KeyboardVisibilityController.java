/*
 * Shows and hides the on-screen keyboard for an anchor view through its window insets controller.
 * When there is no anchor or no controller, hiding falls back to the base class, and showing
 * always ends with the base class call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class KeyboardVisibilityController extends ImeController {
    public View anchorView;

    public KeyboardVisibilityController(Object host, byte marker) {
        super(host, marker);
    }

    @Override
    public void hideKeyboard() {
        View view = this.anchorView;
        WindowInsetsController insetsController = null;
        if (view != null) {
            insetsController = view.getWindowInsetsController();
        }

        if (insetsController != null) {
            // The flag, shared with the listener, records whether the listener fired while it was
            // attached.
            AtomicBoolean listenerTriggered = new AtomicBoolean(false);
            InsetsChangeListener listener = new InsetsChangeListener(listenerTriggered);

            insetsController.addOnControllableInsetsChangedListener(listener);
            // The input method manager is asked to hide the soft input only if the listener has
            // not already fired; the listener is then removed before the insets hide request.
            if (!listenerTriggered.get() && view != null) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
            insetsController.removeOnControllableInsetsChangedListener(listener);
            insetsController.hide(WindowInsets.Type.ime());
        } else {
            // With no anchor view or no insets controller, the base class handles hiding.
            super.hideKeyboard();
        }
    }

    @Override
    public void showKeyboard() {
        View view = this.anchorView;
        if (view != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.isActive();
            }
        }
        WindowInsetsController controller = null;
        if (view != null) {
            controller = view.getWindowInsetsController();
        }
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
        // Runs after the insets show request in every case, even when there is no anchor view.
        super.showKeyboard();
    }
}
