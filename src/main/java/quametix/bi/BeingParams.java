/*
 * Mass and speed of a being; World uses them as a birth action's parameter.
 */
package quametix.bi;

/**
 * Параметры особи при рождении.
 */
public class BeingParams {
	public float M; // масса
	public float S; // скорость

	public BeingParams(float M, float S) {
		this.M = M;
		this.S = S;
	}

	/**
	 * parent - родитель.
	 */
	public BeingParams(float M, float S, Being parent) {
		this(M, S);
	}

	/**
	 * World prints this text with a birth action, as in "M=12.0 S=1.0" in the tests.
	 */
	public String toString() {
		return "M=" + M + " S=" + S;
	}
}
