/*
 * close signals by offering a Unit value into a channel created at construction; the event source
 * is only stored.
 */
package unnamed;

public final class ChannelCloseable implements CloseHandle {
    public final EventSource source;
    public final EventChannel channel;

    public ChannelCloseable(EventSource source) {
        this.source = source;
        this.channel = CoroutineHelpers.newChannel(0, 7, null);
    }

    @Override
    public void close() {
        this.channel.offer(UnitValue.INSTANCE);
    }
}
