/*
 * A value object holding a slide offset provider and an animation spec. Equality compares both
 * fields.
 */
package unnamed;

public final class SlideParameters {
	public final OffsetProvider slideOffset;
	public final TransitionSpec animationSpec;

	public SlideParameters(OffsetProvider slideOffset, TransitionSpec animationSpec) {
		this.slideOffset = slideOffset;
		this.animationSpec = animationSpec;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SlideParameters)) return false;
		else {
			SlideParameters that = (SlideParameters)o;
			if (!Equality.areEqual(slideOffset, that.slideOffset)) return false;
			if (!Equality.areEqual(animationSpec, that.animationSpec)) return false;
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// The hash is the spec's hash plus 31 times the offset's hash. Because both fields are
		// dereferenced, hashing needs them non-null, even though equals accepts nulls.
		return animationSpec.hashCode() + (slideOffset.hashCode() * 31);
	}

	@Override
	public final String toString() {
		return "Slide(slideOffset=" + slideOffset + ", animationSpec=" + animationSpec + ")";
	}
}
