/*
 * Holds a static e$a array with one instance each of e$cn$1 and e$cn$2.
 */
package com.google.android.m4b.maps.certs;

final class e$cn
{

	static final e$a a_2[] = {
		new e$cn$1(e$a.a("")), new e$cn$2(e$a.a(""))
	};

}
