/*
 * Subclass of e$c: the constructor hands its bytes up, and b returns e$a.a of a literal.
 */
package com.google.android.m4b.maps.certs;

final class e$co$1 extends e$c {

	e$co$1(final byte adata[])
	{
		super(adata);
	}

	@Override
	protected final byte[] b()
	{
		return e$a.a("");
	}
}
