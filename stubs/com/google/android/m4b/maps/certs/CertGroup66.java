// Stand-in for the map SDK's internal CertGroup66 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup66 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
