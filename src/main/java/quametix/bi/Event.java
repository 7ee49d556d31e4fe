/*
 * Immutable kind, parameter and sender id: one class carries both the action a being chooses and
 * what the world tells it.
 */
package quametix.bi;

/**
 * Событие: действие особи или то, что с ней случилось.
 */
public class Event {
	private final EventKind kind;
	private final Object param;
	private final Integer sender;

	/**
	 * With no sender, sender() gives null.
	 */
	public Event(EventKind kind, Object param) {
		this(kind, param, null);
	}

	public Event(EventKind kind, Object param, Integer sender) {
		this.kind = kind;
		this.param = param;
		this.sender = sender;
	}

	public EventKind kind() {
		return kind;
	}

	public Object param() {
		return param;
	}

	public Integer sender() {
		return sender;
	}
}
