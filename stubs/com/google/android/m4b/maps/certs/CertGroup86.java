// Stand-in for the map SDK's internal CertGroup86 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup86 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
