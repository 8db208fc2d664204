/* JNI calls of talterex.UmfpackJni, solved by UMFPACK */
#include <stdlib.h>
#include <string.h>
#include <jni.h>
#include <suitesparse/umfpack.h>

/* copy a pivot order into a Java array */
static void order(JNIEnv *env, jdoubleArray a, int *v, int n) {
	jdouble *d = (*env)->GetDoubleArrayElements(env, a, NULL);
	while (n--)
		d[n] = v[n];
	(*env)->ReleaseDoubleArrayElements(env, a, d, 0);
}

JNIEXPORT jdoubleArray JNICALL Java_talterex_UmfpackJni_solver2(JNIEnv *env, jclass cls,
		jintArray Ap, jintArray Ai, jdoubleArray SA, jdoubleArray b, jdoubleArray ret,
		jdoubleArray p, jdoubleArray q) {
	int n = (*env)->GetArrayLength(env, b);
	jint *ap = (*env)->GetIntArrayElements(env, Ap, NULL);
	jint *ai = (*env)->GetIntArrayElements(env, Ai, NULL);
	jdouble *ax = (*env)->GetDoubleArrayElements(env, SA, NULL);
	jdouble *x = (*env)->GetDoubleArrayElements(env, b, NULL);
	/* solve reads B while it writes x */
	double *B = memcpy(malloc(n * sizeof(double)), x, n * sizeof(double));
	void *Symbolic = NULL, *Numeric = NULL;
	/* the rows of A are the columns of its transpose */
	jdouble status = umfpack_di_symbolic(n, n, ap, ai, ax, &Symbolic, NULL, NULL);
	if (status >= 0)
		status = umfpack_di_numeric(ap, ai, ax, Symbolic, &Numeric, NULL, NULL);
	if (status >= 0 && p) {
		int *P = malloc(2 * n * sizeof(int));
		status = umfpack_di_get_numeric(NULL, NULL, NULL, NULL, NULL, NULL,
			P, P + n, NULL, NULL, NULL, Numeric);
		/* UMFPACK's Q is A's row order, its P A's column order */
		order(env, p, P + n, n);
		order(env, q, P, n);
		free(P);
	}
	if (status >= 0)
		status = umfpack_di_solve(UMFPACK_At, ap, ai, ax, x, B, Numeric, NULL, NULL);
	(*env)->SetDoubleArrayRegion(env, ret, 0, 1, &status);
	umfpack_di_free_symbolic(&Symbolic);
	umfpack_di_free_numeric(&Numeric);
	free(B);
	(*env)->ReleaseIntArrayElements(env, Ap, ap, JNI_ABORT);
	(*env)->ReleaseIntArrayElements(env, Ai, ai, JNI_ABORT);
	(*env)->ReleaseDoubleArrayElements(env, SA, ax, JNI_ABORT);
	(*env)->ReleaseDoubleArrayElements(env, b, x, 0);
	return b;
}

JNIEXPORT jdoubleArray JNICALL Java_talterex_UmfpackJni_solver(JNIEnv *env, jclass cls,
		jintArray Ap, jintArray Ai, jdoubleArray SA, jdoubleArray b, jdoubleArray ret) {
	return Java_talterex_UmfpackJni_solver2(env, cls, Ap, Ai, SA, b, ret, NULL, NULL);
}
