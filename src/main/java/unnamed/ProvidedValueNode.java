/*
 * A provider node that matches only ValueKeys.PROVIDED and returns the value held by its state.
 * The state must be set before either method is called.
 */
package unnamed;

public final class ProvidedValueNode extends ProviderBase {
	public KeyedState state;

	@Override
	public final boolean matches(ValueKey key) {
		state.getClass();
		if (key == ValueKeys.PROVIDED) return true;
		else                           return false;
	}

	@Override
	public final Object getValue() {
		ValueKey key = SharedConstants.DEFAULT_KEY;
		state.getClass();
		// getValue requires SharedConstants.DEFAULT_KEY to be the provided key.
		if (key != ValueKeys.PROVIDED) Preconditions.fail("Check failed.");
		return state.holder.getValue();
	}
}
