/*
 * Computes window metrics with Android's WindowManager. The current window's bounds are combined
 * with the resources' display density, and the maximum bounds are taken for an activity.
 * getCurrentWindowMetrics and getMaximumWindowMetrics need API level 30 or higher. Both static
 * instances behave the same, because the class holds no state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.WindowManager;
import android.view.WindowMetrics;

import java.util.Objects;

public final class WindowMetricsCalculator implements BoundsSource, MetricsSource {
	public static final WindowMetricsCalculator INSTANCE = new WindowMetricsCalculator();
	public static final WindowMetricsCalculator ALTERNATE_INSTANCE = new WindowMetricsCalculator();

	@Override
	public final WindowMetricsInfo computeCurrentWindowMetrics(Context context, MetricsOptions options) {
		WindowManager windowManager = context.getSystemService(WindowManager.class);
		// The density comes from the context's display metrics and is paired with the window
		// bounds below.
		float density = context.getResources().getDisplayMetrics().density;
		WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
		Rect bounds = currentWindowMetrics.getBounds();
		return new WindowMetricsInfo(Objects.requireNonNull(bounds), density);
	}

	@Override
	public final Rect computeMaximumWindowBounds(Activity activity) {
		WindowManager windowManager = activity.getSystemService(WindowManager.class);
		// These are the largest bounds the window could take, not its current size.
		WindowMetrics maximumWindowMetrics = windowManager.getMaximumWindowMetrics();
		Rect bounds = maximumWindowMetrics.getBounds();
		bounds.getClass();
		return bounds;
	}
}
