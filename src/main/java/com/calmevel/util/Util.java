package com.calmevel.util;

import android.webkit.MimeTypeMap;

import java.io.File;

public class Util {

	/** MIME type by the file's extension, any type when unknown. */
	public static String getMIMEType(File file) {
		String name = file.getName();
		String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
				name.substring(name.lastIndexOf('.') + 1).toLowerCase());
		return type == null ? "*/*" : type;
	}
}
