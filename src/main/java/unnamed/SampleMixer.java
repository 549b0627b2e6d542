/*
 * Mixes a deque of audio sources into an int sample buffer while firing timed nodes kept in a
 * timeline sorted by delay. Each mix or skip request is split at nextEvent, the delay of the
 * earliest timed node. Once that point is reached, applyOffsetStatic rebases every delay by
 * elapsed. The due node then reports its next remaining delay: it is re-inserted in sorted order,
 * or unlinked when the value is negative. The source add/remove methods and the mix and skip
 * methods synchronize on the mixer, and each due node is also locked while it is rescheduled.
 */
package unnamed;

public class SampleMixer extends AudioSource {

    /**
     * Walked front to back with pollHeadCursor then advanceCursor; the prepend methods put the
     * newest source first.
     */
    NodeDeque sources;

    /**
     * Holds TimedNode entries in ascending delay order behind a head sentinel; the insertTimed
     * family keeps that order.
     */
    NodeDeque timeline;
    /**
     * Samples consumed since delays were last rebased; stored delays count from that point, so the
     * true distance to a node is delay minus elapsed.
     */
    int elapsed;
    /**
     * Delay of the first timeline node, or -1 when the timeline holds only its sentinel; the mix
     * and skip loops test this before touching the timeline.
     */
    int nextEvent;

    /**
     * Walks from node until the first entry with a larger delay or the sentinel, and inserts
     * before it, so equal delays keep arrival order; for delays 3,5,5,9, inserting 5 lands before
     * 9. nextEvent is then re-read from the first entry, which exists because timed was just
     * added.
     */
    void insertTimed(SceneEntity node, TimedNode timed) {
        while (node != timeline.head && ((TimedNode) node).delay <= timed.delay)
            node = node.next;

        NodeDeque.insertBefore(timed, node);
        nextEvent = ((TimedNode) (((SceneEntity) (timeline.head)).next)).delay;
    }


    public final synchronized void addSource(AudioSource source) {
        sources.prependNode(source);
    }
    /**
     * Rebases the timeline, e.g. elapsed 40 and delays 50,120 become 10,80 with nextEvent 10 and
     * elapsed 0; nothing changes when elapsed is 0.
     */
    void flushOffset() {
        if (elapsed > 0) {
            for (TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline); timed != null; timed = (TimedNode) timeline.advanceCursor())
                timed.delay -= elapsed;
            nextEvent -= elapsed;
            elapsed = 0;
        }
    }

    @Override
    protected AudioSource nextSource() {
        return (AudioSource) sources.advanceCursor();
    }
    /**
     * Advances every source by length samples without mixing, so skipped time stays in step across
     * sources.
     */
    void skipSources(int length) {
        for (AudioSource source = (AudioSource) NodeDeque.pollHeadCursor(sources); source != null; source = (AudioSource) sources.advanceCursor())
            source.skipSamples(length);
    }
    @Override
    protected AudioSource firstSource() {
        return (AudioSource) NodeDeque.pollHeadCursor(sources);
    }
    @Override
    protected AudioSource advanceSource() {
        return (AudioSource) sources.advanceCursor();
    }
    /**
     * Drops a finished node, then sets nextEvent from the new first entry, or -1 when the timeline
     * is empty, so the loops stop splitting requests.
     */
    void initTimedNode(TimedNode timed) {
        timed.remove();
        timed.clearLinks();

        SceneEntity node = ((SceneEntity)timeline.head).next;
        if (node == timeline.head) {
            nextEvent = -1;
        } else {
            nextEvent = ((TimedNode)node).delay;
        }
    }

    // Mixes in chunks that end at each pending timed event, then reschedules or drops that event.
    @Override
    public final synchronized void mixSamples(int[] data, int length, int scale) {
        // Here length works as the write offset into data and scale as the count still to mix;
        // each pass mixes up to the next event and moves both. Example: elapsed 10, nextEvent 30,
        // scale 50 mixes 20 samples, offset grows by 20, scale becomes 30, and elapsed 30 is then
        // rebased to 0.
        for (;;) {
            if (nextEvent < 0) {
                mixAll(this, data, length, scale);
                return;
            }
            // Strict less-than sends an event landing exactly at the block end through the event
            // path, so it fires in this call rather than the next.
            if (elapsed + scale < nextEvent) {
                elapsed += scale;
                mixAll(this, data, length, scale);
                return;
            }
            int event = nextEvent - elapsed;
            mixAll(this, data, length, event);

            length += event;
            scale -= event;
            elapsed += event;

            // Rebasing makes the due node's delay 0 and the others relative to this instant before
            // it is rescheduled.
            applyOffsetStatic(this);


            // The first timeline entry is the due one, since the timeline is sorted ascending.
            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline);

            synchronized (timed) {
                int remaining = timed.computeRemaining(this);
                // A negative remaining delay ends the node; otherwise its new delay is measured
                // from now and it is re-sorted, searching from its successor, which covers every
                // other entry because it sits first.
                if (remaining < 0) {
                    timed.delay = 0;
                    initTimedNode(timed);
                } else {
                    timed.delay = remaining;
                    insertTimed(timed.next, timed);
                }
            }

            // A request that ends exactly on an event stops here; otherwise the loop handles the
            // remainder, which may cross further events.
            if (scale == 0)
                return;
        }
    }

    @Override
    protected AudioSource currentSource() {
        return (AudioSource) sources.advanceCursor();
    }

    /**
     * Same event splitting as mixSamples, but sources only advance by scale samples and no buffer
     * is written.
     */
    @Override
    public final synchronized void skipSamples(int scale) {
        for (;;) {
            if (nextEvent < 0) {
                skipSources(scale);
                return;
            }
            if (elapsed + scale < nextEvent) {
                elapsed += scale;
                skipSources(scale);
                return;
            }
            int event = nextEvent - elapsed;
            skipSources(event);

            scale -= event;
            elapsed += event;

            applyOffsetStatic(this);


            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline);

            synchronized (timed) {
                int remaining = timed.computeRemaining(this);
                if (remaining < 0) {
                    timed.delay = 0;
                    initTimedNode(timed);
                } else {
                    timed.delay = remaining;
                    insertTimed(timed.next, timed);
                }
            }

            if (scale == 0)
                return;
        }
    }

    /**
     * Skip counterpart of mixSamples using length as the count; events inside the span still fire
     * in order.
     */
    @Override
    public final synchronized void skipSamplesBlock(int length) {
        for (;;) {
            if (nextEvent < 0) {
                skipSources(length);
                return;
            }
            if (elapsed + length < nextEvent) {
                elapsed += length;
                skipSources(length);
                return;
            }
            int event = nextEvent - elapsed;
            skipSources(event);

            length -= event;
            elapsed += event;

            applyOffsetStatic(this);


            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline);

            synchronized (timed) {
                int remaining = timed.computeRemaining(this);
                if (remaining < 0) {
                    timed.delay = 0;
                    initTimedNode(timed);
                } else {
                    timed.delay = remaining;
                    insertTimed(timed.next, timed);
                }
            }

            if (length == 0)
                return;
        }
    }

    public final synchronized void attachSource(AudioSource source) {
        sources.prependNode(source);
    }

    public final synchronized void detachSource(AudioSource source) {
        source.remove();
    }

    /**
     * Mixes each source into samples starting at index loopTotal for length2 samples, the same
     * walk as mixSourcesBlock.
     */
    public static void mixAll(SampleMixer mixer, int[] samples, int loopTotal, int length2) {
        if (mixer == null) {
            mixer.mixSourcesFallback(samples, loopTotal, loopTotal);
        }
        for (AudioSource src = (AudioSource) NodeDeque.pollHeadCursor(mixer.sources); src != null; src = (AudioSource) mixer.sources.advanceCursor())
            AudioSource.mixInto(src, samples, loopTotal, length2);
    }

    public final synchronized void releaseSource(AudioSource source) {
        source.remove();
    }

    public final synchronized void removeSource(AudioSource source) {
        source.remove();
    }

    void skipSourcesAlt(int length) {
        for (AudioSource source = (AudioSource)NodeDeque.pollHeadCursor(sources); source != null; source = (AudioSource)sources.advanceCursor()) {
            source.skipSamples(length);
        }
    }

    /**
     * Same rebase as flushOffset; after it every delay counts from the current instant.
     */
    void applyOffset() {
        if (elapsed > 0) {
            for (TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline); timed != null; timed = (TimedNode) timeline.advanceCursor())
                timed.delay -= elapsed;
            nextEvent -= elapsed;
            elapsed = 0;
        }
    }
    /**
     * Same rebase as flushOffset, written as a while loop.
     */
    void commitOffset() {
        if (elapsed > 0) {
            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline);
            while (timed != null) {
                timed.delay -= elapsed;
                timed = (TimedNode) timeline.advanceCursor();
            }
            nextEvent -= elapsed;
            elapsed = 0;
        }
    }

    /**
     * Same sorted insertion and nextEvent refresh as insertTimed.
     */
    void insertTimedSorted(SceneEntity node, TimedNode timed) {
        while (node != timeline.head && ((TimedNode) node).delay <= timed.delay)
            node = node.next;

        NodeDeque.insertBefore(timed, node);
        nextEvent = ((TimedNode)(((SceneEntity)timeline.head).next)).delay;
    }

    /**
     * Same sorted insertion as insertTimed; ties go after existing equal delays.
     */
    void insertTimedOrdered(SceneEntity node, TimedNode timed) {
        while (node != timeline.head && ((TimedNode) node).delay <= timed.delay)
            node = node.next;

        NodeDeque.insertBefore(timed, node);
        nextEvent = ((TimedNode)(((SceneEntity)timeline.head).next)).delay;
    }

    /**
     * Same sorted insertion as insertTimed despite the name; the node is placed before the first
     * larger delay, not before the given node.
     */
    void insertTimedBefore(SceneEntity node, TimedNode timed) {
        while (node != timeline.head && ((TimedNode) node).delay <= timed.delay)
            node = node.next;

        NodeDeque.insertBefore(timed, node);
        nextEvent = ((TimedNode)(((SceneEntity)timeline.head).next)).delay;
    }
    @Override
    protected AudioSource pollSource() {
        return (AudioSource) sources.advanceCursor();
    }


    /**
     * Routes through the synchronized addSource, so it takes the mixer lock as well.
     */
    public void queueSource(AudioSource source) {
        addSource(source);
    }

    /**
     * Same unlink and nextEvent reset as initTimedNode.
     */
    void initTimedNode2(TimedNode timed) {
        timed.remove();
        timed.clearLinks();

        SceneEntity node = ((SceneEntity)timeline.head).next;
        if (node == timeline.head) {
            nextEvent = -1;
        } else {
            nextEvent = ((TimedNode)node).delay;
        }
    }

    /**
     * The rebase used by the mix and skip loops; it copies elapsed into a local first and
     * subtracts it from each delay and from nextEvent.
     */
    public static void applyOffsetStatic(SampleMixer mixer) {
        if (mixer == null) {
            mixer.applyOffsetChecked();
        }
        int offset = mixer.elapsed;
        if (offset > 0) {
            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(mixer.timeline);
            while (timed != null) {
                timed.delay -= offset;
                timed = (TimedNode) mixer.timeline.advanceCursor();
            }
            mixer.nextEvent -= offset;
            mixer.elapsed = 0;
        }
    }

    /**
     * Returns the field itself, not a copy.
     */
    public NodeDeque getSources() {
        return sources;
    }

    /**
     * Same unlink and nextEvent reset as initTimedNode.
     */
    void initTimedNode3(TimedNode timed) {
        timed.remove();
        timed.clearLinks();
        SceneEntity node = ((SceneEntity)timeline.head).next;
        if (node == timeline.head) {
            nextEvent = -1;
        } else {
            nextEvent = ((TimedNode)node).delay;
        }
    }
    @Override
    protected AudioSource firstSourceChecked() {
        return (AudioSource)NodeDeque.pollHeadCursor(sources);
    }

    @Override
    protected AudioSource firstSourceAlt() {
        return (AudioSource)NodeDeque.pollHeadCursor(sources);
    }

    public final synchronized void stopSource(AudioSource src) {
        src.remove();
    }

    /**
     * Starts with no sources and nextEvent -1, so mixing passes straight through until a timed
     * node is inserted.
     */
    public SampleMixer() {
        sources = new NodeDeque();
        timeline = new NodeDeque();
        elapsed = 0;
        nextEvent = -1;
    }
    @Override
    protected int zeroCount() {
        return 0;
    }
    @Override
    protected AudioSource followSource() {
        return (AudioSource)sources.advanceCursor();
    }

    /**
     * Consumes spans from the front of list.spans: stale entries are removed until the last one
     * whose scaled start is at or before target, which is returned only if target lies before its
     * scaled end.
     */
    public static BankEntry findEntry(SpanList list, int target) {
        if (list == null)
            return list.takeLastNode(target, target);

        BankEntry entry = (BankEntry) list.spans.nextNode();

        // Returns null without removing anything when the list is empty or its first span starts
        // after target.
        if (entry == null || entry.start * 1025494695 > target)
            return null;

        // Removes each entry whose successor still starts at or before target, so entries behind
        // target are dropped for good.
        for (BankEntry next = (BankEntry) NodeList.pollCursor(list.spans); next != null && next.start * 1025494695 <= target; next = (BankEntry) NodeList.pollCursor(list.spans)) {
            entry.remove();
            entry = next;
        }

        // The end bound adds the parent's scaled spanBase to the entry's scaled start and length;
        // an entry ending at or before target is removed as well.
        if (list.parent.spanBase * -457605973 + (entry.start * 1025494695 + entry.length * 1830449577) > target)
            return entry;

        entry.remove();
        return null;
    }
    public final synchronized void registerSource(AudioSource source) {
        sources.prependNode(source);
    }

    /**
     * Same loop as mixSamples with clearer roles: offset moves forward and length shrinks by each
     * chunk mixed before an event.
     */
    @Override
    public final synchronized void mixSamplesAlt(int[] data, int offset, int length) {
        for (;;) {
            if (nextEvent < 0) {
                mixAll(this, data, offset, length);
                return;
            }
            if (elapsed + length < nextEvent) {
                elapsed += length;
                mixAll(this, data, offset, length);
                return;
            }
            int event = nextEvent - elapsed;
            mixAll(this, data, offset, event);

            offset += event;
            length -= event;
            elapsed += event;

            applyOffsetStatic(this);


            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline);

            synchronized (timed) {
                int remaining = timed.computeRemaining(this);
                if (remaining < 0) {
                    timed.delay = 0;
                    initTimedNode(timed);
                } else {
                    timed.delay = remaining;
                    insertTimed(timed.next, timed);
                }
            }

            if (length == 0)
                return;
        }
    }

    /**
     * Static form of insertTimed acting on the given mixer's timeline and nextEvent.
     */
    public static void insertTimedStatic(SampleMixer mixer, SceneEntity node, TimedNode timed) {
        while (node != mixer.timeline.head && ((TimedNode) node).delay <= timed.delay)
            node = node.next;

        NodeDeque.insertBefore(timed, node);
        mixer.nextEvent = ((TimedNode)(((SceneEntity)mixer.timeline.head).next)).delay;
    }

    /**
     * Mixes every source into data at offset for length samples without checking timed events.
     */
    void mixSourcesBlock(int[] data, int offset, int length) {
        for (AudioSource source = (AudioSource) NodeDeque.pollHeadCursor(sources); source != null; source = (AudioSource) sources.advanceCursor())
            AudioSource.mixInto(source, data, offset, length);
    }

    void initTimedNode4(TimedNode timed) {
        timed.remove();
        timed.clearLinks();

        SceneEntity node = ((SceneEntity)timeline.head).next;
        if (node == timeline.head) {
            nextEvent = -1;
        } else {
            nextEvent = ((TimedNode)node).delay;
        }
    }

    /**
     * Same event-splitting skip as skipSamplesBlock.
     */
    @Override
    public final synchronized void skipFrames(int length) {
        for (;;) {
            if (nextEvent < 0) {
                skipSources(length);
                return;
            }
            if (elapsed + length < nextEvent) {
                elapsed += length;
                skipSources(length);
                return;
            }
            int event = nextEvent - elapsed;
            skipSources(event);

            length -= event;
            elapsed += event;

            applyOffsetStatic(this);


            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline);

            synchronized (timed) {
                int remaining = timed.computeRemaining(this);
                if (remaining < 0) {
                    timed.delay = 0;
                    initTimedNode(timed);
                } else {
                    timed.delay = remaining;
                    insertTimed(timed.next, timed);
                }
            }

            if (length == 0)
                return;
        }
    }

    /**
     * Same per-source skip as skipSources.
     */
    void skipSourcesB(int amount) {
        AudioSource source = (AudioSource) NodeDeque.pollHeadCursor(sources);
        while (source != null) {
            source.skipSamples(amount);
            source = (AudioSource) sources.advanceCursor();
        }
    }
    @Override
    protected int zeroCount2() {
        return 0;
    }

    void skipSourcesC(int amount) {
        AudioSource source = (AudioSource) NodeDeque.pollHeadCursor(sources);
        while (source != null) {
            source.skipSamples(amount);
            source = (AudioSource) sources.advanceCursor();
        }
    }
    void skipSourcesD(int amount) {
        AudioSource source = (AudioSource) NodeDeque.pollHeadCursor(sources);
        while (source != null) {
            source.skipSamples(amount);
            source = (AudioSource) sources.advanceCursor();
        }
    }
    void applyOffsetChecked() {
        if (elapsed > 0) {
            TimedNode timed = (TimedNode) NodeDeque.pollHeadCursor(timeline);
            while (timed != null) {
                timed.delay -= elapsed;
                timed = (TimedNode) sources.removeTail();
            }
            nextEvent -= elapsed;
            elapsed = 0;
        }
    }

    /**
     * Same per-source mixing walk as mixSourcesBlock.
     */
    void mixSourcesFallback(int[] data, int off, int len) {
        AudioSource src = (AudioSource) NodeDeque.pollHeadCursor(sources);
        while (src != null) {
            AudioSource.mixInto(src, data, off, len);
            src = (AudioSource) sources.advanceCursor();
        }
    }

}
