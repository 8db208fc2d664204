package talterex;

public class UmfpackJni {
	static {
		System.out.println(System.getProperty("os.name") + "-"+ System.getProperty("os.arch"));
		// Any OS name containing "windows" takes this branch; every other OS loads the default
		// library, so a 32-bit non-Windows JVM still tries it.
		if (System.getProperty("os.name").trim().toLowerCase().contains(
				"windows")) {
			// On 32-bit Windows no library is loaded, so the first native call fails with
			// UnsatisfiedLinkError rather than the class failing to initialise.
			if (System.getProperty("os.arch").trim().toLowerCase().contains(
					"64")) {
				System.out.println("*** Loading Windows x64 sparse solver classes ***");				
				System.loadLibrary("libinsaneumfpack_win64");
			}
			else
				System.out.println("*** NOT Loading Windows x32 sparse solver classes ***");
		} else {
			System.out.println("*** Loading default x64 sparse solver class ***");				
			// loadLibrary maps this name to the platform file, for example libtalterex.so on
			// Linux.
			System.loadLibrary("talterex"); // something like libtalterex.so
		}
	};

	/**
	 * Solve matrix equation.
	 * 
	 * @param Ap  row pointers ~ size n+1
	 * @param Ai  column indices ~ size nz (all non-zero element)
	 * @param SA  values of matrix elements ~ size nz
	 * @param b   on entry the known right hand side ~ size n; on exit solution
	 * @param ret return code on exit
	 * @return  same as b
	 */
	public static final native double[] solver(int[] Ap, int[] Ai, double[] SA, double[] b, double[] ret);

	/**
	 * Solve matrix equation.
	 * 
	 * @param Ap
	 *            row pointers ~ size n+1
	 * @param Ai
	 *            column indices ~ size nz (all non-zero element)
	 * @param SA
	 *            values of matrix elements ~ size nz
	 * @param b
	 *            on entry the known right hand side ~ size n; on exit solution
	 * @param ret
	 *            return code on exit
	 * @return same as b
	 */

	public static final native double[] solver2(int[] Ap, int[] Ai, double[] SA, double[] b, double[] ret, double[] p, double[] q);
}
