/*
 * Immutable game kind and turn limit given to a species on reinit.
 */
package quametix.bi;

/**
 * Сведения об игре.
 */
public class UserGameInfo {
	public final String kind;
	public final int maxTurns;

	public UserGameInfo(String kind, int maxTurns) {
		this.kind = kind;
		this.maxTurns = maxTurns;
	}
}
