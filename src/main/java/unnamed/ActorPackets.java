/*
 * Queues forwarded update blocks per actor in priority order, keeping two parallel lists aligned
 * by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Update blocks forwarded to one actor (AudioChannel.forwardPacket), kept in priority order
 * (lower first, equal priorities in arrival order) until the actor's update reads them.
 */
public class ActorPackets {
    final List<BitPacketBuffer> buffers = new ArrayList<>();
    final List<Integer> priorities = new ArrayList<>();

    void forward(int priority, BitPacketBuffer buffer, byte guard) {
        int index = 0;
        // Scanning past equal priorities places a new block after them: with priorities 1, 3, 3, a
        // new 3 is inserted at index 3.
        while (index < priorities.size() && priorities.get(index) <= priority) {
            index++;
        }
        priorities.add(index, priority);
        buffers.add(index, buffer);
    }
}
