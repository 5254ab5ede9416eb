package unnamed;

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
        View aView = this.anchorView;
        WindowInsetsController insetsController = null;
        if (aView != null) {
            insetsController = aView.getWindowInsetsController();
        }

        if (insetsController != null) {
            AtomicBoolean listenerTriggered = new AtomicBoolean(false);
            InsetsChangeListener listener = new InsetsChangeListener(listenerTriggered);

            // If the listener already flipped the flag during registration, the InputMethodManager
            // call is skipped.
            insetsController.addOnControllableInsetsChangedListener(listener);
            if (!listenerTriggered.get() && aView != null) {
                InputMethodManager imm = (InputMethodManager) aView.getContext().getSystemService("input_method");
                imm.hideSoftInputFromWindow(aView.getWindowToken(), 0);
            }
            // The listener is removed before hide() so it does not outlive this call.
            insetsController.removeOnControllableInsetsChangedListener(listener);
            insetsController.hide(WindowInsets.Type.ime());
        } else {
            super.hideKeyboard();
        }
    }

    @Override
    public void showKeyboard() {
        View aView = this.anchorView;
        if (aView != null) {
            if (Build.VERSION.SDK_INT < 33) {
                InputMethodManager imm = (InputMethodManager) aView.getContext().getSystemService("input_method");
                imm.isActive();
            }
        }
        WindowInsetsController controller = null;
        if (aView != null) {
            controller = aView.getWindowInsetsController();
        }
        // The IME is shown through the insets controller when available. The base showKeyboard()
        // always runs afterwards as well.
        if (controller != null) {
            controller.show(WindowInsets.Type.ime());
        }
        super.showKeyboard();
    }
}
