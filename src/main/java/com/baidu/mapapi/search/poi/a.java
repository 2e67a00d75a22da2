/*
 * Runs as a background thread that fetches the image at URL a and hands it to listener b together
 * with the caller's ids c and d. It first looks up a SoftReference in the shared map ImageUtil.b
 * and returns at once through onOk when the referent is still alive. Otherwise it reads the body
 * of the connection returned by ImageUtil.a in 2048-byte chunks, wraps the bytes in an i, stores
 * it in the map under the URL and reports it. A null connection or an exception is reported
 * through onError, and the stream and connection are closed on every exit.
 */
package com.baidu.mapapi.search.poi;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;

final class a extends Thread {
    // caller-supplied ids, passed back unchanged to the listener
    final int c;

    final int d;

    final ImageUtil.ImageListener b;

    // image URL, also used as the cache key
    final String a;

    a(String url, ImageUtil.ImageListener listener, int index, int position) {
        this.a = url;
        this.b = listener;
        this.c = index;
        this.d = position;
    }

    @Override
    public final void run() {
        InputStream is = null;

        // The lock on ImageUtil.b is held for the whole run, including the network read, so
        // concurrent instances check and fill the map one at a time and a later request for the
        // same URL finds the earlier one's entry.
        synchronized (ImageUtil.b) {
            SoftReference<i> sf = ImageUtil.b.get(a);
            // A SoftReference whose referent was cleared counts as a miss, and the image is
            // downloaded again.
            if (sf != null) {
                i ii = sf.get();
                if (ii != null) {
                    b.onOk(c, d, a, ii);
                    return;
                }
            }
            //缓存数据为空的情况下 
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            HttpURLConnection conn = null;
            try {
                conn = ImageUtil.a(a);
                if (conn != null) {
                    conn.setConnectTimeout(20 * 1000);
                    conn.connect();
                    // A response other than 200 ends with neither onOk nor onError being called.
                    if (conn.getResponseCode() == 200) {
                        is = conn.getInputStream();
                        byte[] buffer = new byte[2048];
                        int read = is.read(buffer);
                        while (read != -1) {
                            baos.write(buffer, 0, read);
                            read = is.read(buffer);
                        }
                        if (b != null) {
                            i ii = new i(baos.toByteArray());
                            SoftReference<i> s = new SoftReference<i>(ii);
                            ImageUtil.b.put(a, s);
                            b.onOk(c, d, a, ii);
                        }
                    }
                } else {
                    if (b != null) {
                        b.onError(c, d, a, "网络连接失败");
                    }
                }
            } catch (Exception e) {
                if (b != null) {
                    b.onError(c, d, a, "网络连接失败");
                }
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }

            }
        }
    }
}
