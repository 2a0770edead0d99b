// Stand-in for the map SDK's internal CertGroup40 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup40 { static final CertHash[] entries = { new ByteBlock(new byte[0]), new ByteBlock(new byte[0]) }; }
