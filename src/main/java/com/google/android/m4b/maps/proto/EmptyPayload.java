/*
 * A message with no fields of its own: a() and b() only defer to the base class.
 */
package com.google.android.m4b.maps.proto;

import com.google.android.m4b.maps.cp.a;
import com.google.android.m4b.maps.cp.a$a;
import com.google.android.m4b.maps.cp.b;

public final class EmptyPayload extends b<EmptyPayload> {
	@Override
	public final void a(a output) throws a$a {
		super.a(output);
	}

	@Override
	protected final int b() {
		int size = super.b();
		return size;
	}
}
