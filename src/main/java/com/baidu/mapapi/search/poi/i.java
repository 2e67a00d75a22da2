/*
 * Holds one image's bytes; the array is stored as given, not copied.
 */
package com.baidu.mapapi.search.poi;

/**
 * One downloaded image: its bytes as received.
 */
final class i {

	final byte[] a;

	i(byte[] data) {
		this.a = data;
	}
}
