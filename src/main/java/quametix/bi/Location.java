/*
 * Immutable grid coordinates that serve as map keys, so equality depends only on x and y.
 */
package quametix.bi;

/**
 * Координаты точки.
 */
public class Location {
	public final int x;
	public final int y;

	public Location(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public boolean equals(Object o) {
		return o instanceof Location && ((Location) o).x == x && ((Location) o).y == y;
	}

	public int hashCode() {
		// For example, (1,0) and (0,31) both hash to 31; equals still tells them apart.
		return 31 * x + y;
	}

	public String toString() {
		return "(" + x + "," + y + ")";
	}
}
