/*
 * Mutable record of one slot's reference, value, flags, owner and content callback, with no
 * behavior of its own.
 */
package unnamed;

public final class SlotState {
    public SlotRef slot;
    public boolean enabled;
    public Object value;
    public boolean dirty;
    public SlotOwner owner;
    public MutableValue parentActive;
    public boolean active;
    public Callback2 content;
}
