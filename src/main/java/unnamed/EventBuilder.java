/*
 * Built from a ScriptEventBuilderImpl, an event copies the builder's source component and that
 * component's stage at that moment. Comparing the stored stage with the component's later stage
 * tells whether the event is stale. run puts the event on client.eventQueue under its lock, and
 * dispose unlinks it from whatever list holds it. Several getters return the same component under
 * different names.
 */
package unnamed;

/**
 * A built script event, queued in TaskManager's lists until the interface code runs it. It keeps the
 * builder's arguments and the component that raised it (the handler), plus the handler's stage at the
 * time the event was built: an event whose stage still equals its handler's stage was not overtaken.
 */
public class EventBuilder extends SceneEntity implements net.runelite.api.ScriptEvent {

	/** The builder the event was made from; its setters may still change the arguments. */
	final ScriptEventBuilderImpl builder;

	/** The component that raised the event, null for an event without one. */
	ActorDef actorDef;

	/** The handler's stage when the event was built. */
	int stage;

	/** Event flags, stored as given. */
	int mask;

	EventBuilder(ScriptEventBuilderImpl builder) {
		this.builder = builder;
		this.actorDef = builder.source;
		if (this.actorDef != null) {
			// With no source component, the stage stays 0.
			this.stage = this.actorDef.stage;
		}
	}

	/**
	 * True when the event belongs to a component, so resetting or matching the queue concerns it.
	 */
	public static boolean isQueued(EventBuilder event, byte guard) {
		if (event == null) {
			event.getStage(guard);
		}
		return event.actorDef != null;
	}

	public int getStage(int guard) {
		return this.stage;
	}

	/** The component that raised the event. */
	public ActorDef getHandler(short guard) {
		return this.actorDef;
	}

	/** The component that raised the event. */
	public ActorDef getSource(short guard) {
		return this.actorDef;
	}

	public ScriptEventBuilderImpl getBuilder() {
		return this.builder;
	}

	/** The component that raised the event (the names the interface engine uses). */
	public ActorDef getSource() {
		return this.actorDef;
	}

	public ActorDef widget(short guard) {
		return this.actorDef;
	}

	public ActorDef getWidget(short guard) {
		return this.actorDef;
	}

	/** Queues the event on the client's script queue; the loop runs it on its next tick. */
	@Override
	public void run() {
		// Locking the queue keeps this add from interleaving with other code that locks the same
		// queue.
		synchronized (client.eventQueue) {
			client.eventQueue.addTask(this, -451393056);
		}
	}

	/** Drops the event from the queue it waits in. */
	public void dispose() {
		this.unlink();
	}
}
