// Stand-in for the map SDK's internal CertGroup101 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup101 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
