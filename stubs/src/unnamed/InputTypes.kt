// Stand-ins for the UI toolkit's input nodes and the window library's keyboard and window-metrics types.
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.inputmethod.InputMethodManager
import java.util.concurrent.atomic.AtomicBoolean

interface InputHandlerNode { fun handleInput(event: InputEvent, pass: InputPass, size: Long); fun onReset() }
interface PaddingNode { fun getPadding(): Long }
interface EventNode { fun onPointerEvent(e: EventState) }
interface BoundsSource { fun computeMaximumWindowBounds(activity: Activity): Rect }
interface MetricsSource { fun computeCurrentWindowMetrics(context: Context, options: MetricsOptions?): WindowMetricsInfo }
interface MetricsOptions
interface OwnerRef
enum class InputPass { Initial, Main, Final }
class WindowMetricsInfo(@JvmField val bounds: Rect, @JvmField val density: Float)
open class EventState(val isActive: Boolean)
/** [active]: the pointer is over the node. */
class InputEvent(active: Boolean) : EventState(active)
class NodeCallback(private val node: EventNode, kind: Byte) { fun invoke(e: EventState) = node.onPointerEvent(e) }
open class DelegatingNode : ModifierNode() { fun delegateTo(node: ModifierNode) { node.head = head } }

/** Hands Main-pass events to the callback; a reset hands on the empty event, as when the pointer leaves. */
class InputDelegate(key1: Any?, key2: Any?, private val callback: NodeCallback) : ModifierNode() {
    fun processInput(event: InputEvent, pass: InputPass, size: Long) { if (pass == InputPass.Main) callback.invoke(event) }
    fun resetInput() = callback.invoke(InputDefaults.EMPTY_EVENT)
}

class InsetsChangeListener(private val imeControllable: AtomicBoolean) : WindowInsetsController.OnControllableInsetsChangedListener {
    override fun onControllableInsetsChanged(controller: WindowInsetsController, types: Int) { if ((types and WindowInsets.Type.ime()) != 0) imeControllable.set(true) }
}

/** Shows and hides the soft keyboard for the host view through InputMethodManager. */
open class ImeController(host: Any?, marker: Byte) {
    private val view = host as View?
    private fun imm(v: View) = v.context.getSystemService(InputMethodManager::class.java)!!
    open fun showKeyboard() { view?.let { imm(it).showSoftInput(it, 0) } }
    open fun hideKeyboard() { view?.let { imm(it).hideSoftInputFromWindow(it.windowToken, 0) } }
}
