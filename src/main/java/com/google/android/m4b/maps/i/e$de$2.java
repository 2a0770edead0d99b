/*
 * Subclass of e$c whose b override returns e$a.a of a constant, not the constructor's array.
 */
package com.google.android.m4b.maps.i;

final class e$de$2 extends e$c {
	e$de$2(byte[] data) {
		super(data);
	}

	@Override
	protected final byte[] b() {
		return e$a.a("");
	}
}
