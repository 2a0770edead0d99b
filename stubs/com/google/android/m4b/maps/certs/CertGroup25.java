// Stand-in for the map SDK's internal CertGroup25 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup25 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
