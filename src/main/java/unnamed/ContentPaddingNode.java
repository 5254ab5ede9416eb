/*
 * A node that installs an InputDelegate as its delegate and forwards input processing and resets
 * to it. It records hover from each pointer event's active flag. Its padding is 10, 40, 10 and 40,
 * converted to pixels with the density of the layout node it belongs to.
 */
package unnamed;

public final class ContentPaddingNode extends DelegatingNode implements InputHandlerNode, PaddingNode, EventNode {
	public OwnerRef owner;
	public boolean isHovered;
	public final InputDelegate delegate;

	public ContentPaddingNode(OwnerRef owner) {
		this.owner = owner;
		NodeCallback callback = new NodeCallback(this, (byte)5);
		InputDelegate inputDelegate = new InputDelegate(null, null, callback);
		// The delegate is registered before the field is set. The callback passes this node
		// itself, with kind 5.
		delegateTo(inputDelegate);
		delegate = inputDelegate;
	}

	@Override
	public final void handleInput(InputEvent event, InputPass pass, long size) {
		delegate.processInput(event, pass, size);
	}

	@Override
	public final void onPointerEvent(EventState e) {
		isHovered = e.isActive();
	}

	@Override
	public final void onReset() {
		delegate.resetInput();
	}

	@Override
	public final long getPadding() {
		DensityScale density = NodeLookup.requireLayoutNode(this).density;
		return PaddingPacking.packPadding(density.toPx(10.0f), density.toPx(40.0f), density.toPx(10.0f), density.toPx(40.0f));
	}
}
