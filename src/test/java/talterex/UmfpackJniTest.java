/*
 * Runs UmfpackJni's solvers on a two-by-two sparse system and checks the solutions, status codes
 * and permutations with assertions.
 */
package talterex;

import java.util.Arrays;

/** Checks solver and solver2; run with java -ea. */
public class UmfpackJniTest {
	public static void main(String[] args) {
		// A = {{2, 1}, {0, 1}}; its transpose would give x = {1.5, -0.5}
		int[] Ap = {0, 2, 3}, Ai = {0, 1, 1};
		double[] SA = {2, 1, 1}, b = {3, 1}, ret = {9}, p = {9, 9}, q = {9, 9};
		// solver overwrites b in place with x = {1, 1}, returns that same array and writes status
		// 0 to ret[0].
		assert UmfpackJni.solver(Ap, Ai, SA, b, ret) == b && ret[0] == 0;
		assert Arrays.equals(b, new double[] {1, 1});
		assert Arrays.equals(UmfpackJni.solver2(Ap, Ai, SA, new double[] {3, 1}, ret, p, q), b);
		assert ret[0] == 0 && isPermutation(p) && isPermutation(q);
		// a row of zeros
		UmfpackJni.solver(new int[] {0, 2, 2}, Ai, SA, b, ret);
		// Ap = {0, 2, 2} leaves one line of A empty, so status 1 is expected.
		assert ret[0] == 1;
	}

	/**
	 * Sorts v in place and accepts only {0, 1} in some order.
	 */
	static boolean isPermutation(double[] v) {
		Arrays.sort(v);
		return Arrays.equals(v, new double[] {0, 1});
	}
}
