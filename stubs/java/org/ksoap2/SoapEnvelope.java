// Replacement of ksoap2 (org.ksoap2.SoapEnvelope) for this app: a SOAP 1.1 envelope written and read with kxml2.
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapEnvelope {
	public static final int VER11 = 110;
	public static final int VER12 = 120;
	public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	public Object bodyIn;
	public Object bodyOut;
	public Element[] headerOut;
	public int version;

	/**
	 * version is only stored: VER12 still writes the SOAP 1.1 envelope namespace, where real
	 * ksoap2 switches to the newer SOAP envelope namespace.
	 */
	public SoapEnvelope(int version) {
		this.version = version;
	}

	/** Envelope, Header (always) and Body; the body element comes from writeBody. */
	public void write(XmlSerializer writer) throws IOException {
		writer.setPrefix("i", XSI);
		writer.setPrefix("d", XSD);
		writer.setPrefix("c", ENC);
		writer.setPrefix("v", ENV);
		writer.startTag(ENV, "Envelope");
		writer.startTag(ENV, "Header");
		if (headerOut != null) {
			for (Element element : headerOut) {
				element.write(writer);
			}
		}
		writer.endTag(ENV, "Header");
		writer.startTag(ENV, "Body");
		writeBody(writer);
		writer.endTag(ENV, "Body");
		writer.endTag(ENV, "Envelope");
	}

	public void writeBody(XmlSerializer writer) throws IOException {
	}

	/** Envelope / optional Header (skipped) / Body; the body content goes to parseBody. */
	public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		parser.require(XmlPullParser.START_TAG, null, "Envelope");
		if (parser.nextTag() == XmlPullParser.START_TAG && "Header".equals(parser.getName())) {
			// The header is skipped, not read into headerIn as real ksoap2 does.
			for (int depth = parser.getDepth(); parser.next() != XmlPullParser.END_TAG || parser.getDepth() > depth;) {
			}
			parser.nextTag();
		}
		parser.require(XmlPullParser.START_TAG, null, "Body");
		parseBody(parser);
	}

	public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
	}
}
