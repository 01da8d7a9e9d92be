/*
 * Returns a*b/c+add using truncating int division; for example, 7, 3, 2, 1 gives 11.
 */
package app.ads;

public final class IntMath {
	public static int multiplyDivideAdd(int a, int b, int c, int add) {
		return (a * b) / c + add;
	}
}
