/*
 * Keeps a binding source and a flag for hidden entries, and wraps a callback over the source in a
 * lazy holder.
 */
package unnamed;

public final class LazyBinding {
	public final BindingSource source;
	public final LazyHolder lazyValue;
	public final boolean includeHidden;

	public LazyBinding(BindingSource source, boolean includeHidden) {
		this.source = source;
		this.includeHidden = includeHidden;
		this.lazyValue = LazyFactory.lazyOf(new SourceCallback(source, (byte)0));
	}
}
