/*
 * Builds the target under the external storage directory and creates missing parent folders. It
 * opens the URL after Const.url rewrites it, then copies the body in 4 KB chunks.
 */
package com.calmevel.util;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a file to the external storage folder dirName (fileName may name subfolders); 0 on success, -1 on failure. */
public class DownFile {

	public int downFile(String url, String dirName, String fileName) {
		try {
			File file = new File(Environment.getExternalStorageDirectory() + "/" + dirName, fileName);
			// The result of mkdirs is ignored. If the folder can't be made, opening the output
			// stream below throws and -1 is returned.
			file.getParentFile().mkdirs();
			HttpURLConnection conn = (HttpURLConnection) new URL(Const.url(url)).openConnection();
			// Any status other than 200 returns -1 before the file is opened.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return -1;
			}
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return 0;
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}
}
