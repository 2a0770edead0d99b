// Stand-in for the map SDK's internal certs.StringDecoder: CertHash under another name.
package com.google.android.m4b.maps.certs;

abstract class StringDecoder extends CertHash { StringDecoder(byte[] b) { super(b); } }
