// Stand-in for the map SDK's internal CertGroup30 (blank data).
package com.google.android.m4b.maps.certs;
final class CertGroup30 { static final CertHash[] entries = { new ByteBlock(new byte[0]) }; }
