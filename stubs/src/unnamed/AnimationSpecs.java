// Stand-in for the animation library's spring factory.
package unnamed;

public final class AnimationSpecs {
    // Bit 1 of defaults: damping ratio 1 (no bounce).
    public static SpringConfig spring(float dampingRatio, float stiffness, Object threshold, int defaults) {
        // Only bit 1 is read; the library's spring also defaults the stiffness and the threshold.
        return new SpringConfig((defaults & 1) != 0 ? 1f : dampingRatio, stiffness, threshold);
    }
}
