/*
 * Subclass of e$c: the constructor hands its bytes up, and b returns e$a.a of a literal.
 */
package com.google.android.m4b.maps.certs;

final class e$cn$2 extends e$c {

	e$cn$2(final byte adata[])
	{
		super(adata);
	}

	@Override
	protected final byte[] b()
	{
		return e$a.a("");
	}
}
