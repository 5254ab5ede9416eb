/*
 * A snapshot record holding a value and a modification count. assign copies both under the shared
 * snapshot lock, so the pair is updated together.
 */
package unnamed;

public final class ValueStateRecord extends RecordBase {
	public ValueSnapshot value;
	public int modificationCount;

	public ValueStateRecord(long id, ValueSnapshot value) {
		super(id);
		this.value = value;
	}

	@Override
	public final void assign(RecordBase record) {
		record.getClass();
		ValueStateRecord other = (ValueStateRecord)record;

		synchronized (SnapshotGlobals.LOCK) {
			this.value = other.value;
			modificationCount = other.modificationCount;
		}
	}

	@Override
	public final RecordBase newRecord(long id) {
		// A new record keeps the value but starts modificationCount at 0.
		return new ValueStateRecord(id, value);
	}
}
