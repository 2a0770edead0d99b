/*
 * Extends this package's e$c, forwarding the given bytes to its constructor and overriding b.
 */
package com.google.android.m4b.maps.i;

final class e$de$1 extends e$c
{
    e$de$1(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected final byte[] b()
    {
        return e$a.a("");
    }
}
