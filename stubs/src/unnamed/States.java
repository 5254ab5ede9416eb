// Stand-in for the state runtime's factory of observable values.
package unnamed;

public final class States {
    public static MutableValue mutable(Object value) {
        return new MutableValue(value);
    }
}
