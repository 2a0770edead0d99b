// Stand-in for the map SDK's internal CertGroup92 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup92 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
