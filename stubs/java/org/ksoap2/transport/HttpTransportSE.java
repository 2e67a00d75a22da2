// Replacement of ksoap2 (org.ksoap2.transport.HttpTransportSE) for this app: posts a SOAP 1.1 envelope with
// HttpURLConnection and parses the answer with kxml2.
package org.ksoap2.transport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.ksoap2.SoapEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class HttpTransportSE {
	private final String url;
	private final int timeout;

	public HttpTransportSE(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/** Throws on a non-200 status or a SOAP Fault; otherwise envelope.bodyIn holds the response element. */
	public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		KXmlSerializer writer = new KXmlSerializer();
		writer.setOutput(bos, "UTF-8");
		envelope.write(writer);
		writer.flush();
		bos.write('\r');
		bos.write('\n');
		byte[] request = bos.toByteArray();

		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			// A null soapAction goes through unchanged; real ksoap2 sends an empty quoted action.
			connection.setRequestProperty("SOAPAction", soapAction);
			// text/xml is sent for every version; real ksoap2 sends application/soap+xml for
			// VER12.
			connection.setRequestProperty("Content-Type", "text/xml;charset=utf-8");
			connection.setRequestProperty("Connection", "close");
			connection.setRequestProperty("Accept-Encoding", "gzip");
			connection.setRequestProperty("Content-Length", String.valueOf(request.length));
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream os = connection.getOutputStream();
			os.write(request);
			os.close();
			int status = connection.getResponseCode();
			if (status != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			InputStream is = connection.getInputStream();
			String encoding = connection.getContentEncoding();
			if (encoding != null && encoding.toLowerCase().contains("gzip")) {
				is = new GZIPInputStream(is);
			}
			try {
				KXmlParser parser = new KXmlParser();
				parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
				parser.setInput(is, null);
				envelope.parse(parser);
			} finally {
				is.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
