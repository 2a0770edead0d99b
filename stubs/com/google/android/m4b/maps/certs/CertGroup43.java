// Stand-in for the map SDK's internal CertGroup43 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup43 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
