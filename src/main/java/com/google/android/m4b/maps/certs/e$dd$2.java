/*
 * Extends e$c, handing the given bytes to its constructor and overriding b with an e$a.a result.
 */
package com.google.android.m4b.maps.certs;

final class e$dd$2 extends e$c
{
    e$dd$2(byte[] bytes)
    {
        super(bytes);
    }

    @Override
    protected final byte[] b()
    {
        return e$a.a("");
    }
}
