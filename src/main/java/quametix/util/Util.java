/*
 * rnd shares one Random and throws IllegalArgumentException if n is not positive.
 */
package quametix.util;

import java.util.Random;

/**
 * Утилиты.
 */
public class Util {
	private static final Random random = new Random();

	/**
	 * Случайное число от 0 до n-1.
	 */
	public static int rnd(int n) {
		return random.nextInt(n);
	}
}
