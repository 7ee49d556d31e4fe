/*
 * A species implements this: the engine asks each being for its turn's Event and sends it events.
 */
package quametix.bi;

/**
 * Особь: её вызывает движок игры.
 */
public interface Being {
	Event makeTurn(BeingInterface bi);

	void processEvent(BeingInterface bi, Event e);

	String getName();

	void reinit(UserGameInfo ugi);

	BeingParams getParams();

	String getOwnerName();
}
