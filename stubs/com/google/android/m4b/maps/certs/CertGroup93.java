// Stand-in for the map SDK's internal CertGroup93 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup93 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
