// Replacement of ksoap2 (org.ksoap2.serialization.SoapSerializationEnvelope) for this app: writes a SoapObject
// request body and reads the response body into SoapObject / SoapPrimitive.
package org.ksoap2.serialization;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
	/** The operation element carries the service namespace as its default xmlns (.NET asmx style). */
	public boolean dotNet;

	public SoapSerializationEnvelope() {
		this(VER11);
	}

	public SoapSerializationEnvelope(int version) {
		super(version);
	}

	@Override
	public void writeBody(XmlSerializer writer) throws IOException {
		SoapObject body = (SoapObject) bodyOut;
		if (body == null) {
			return;
		}
		writer.startTag(dotNet ? "" : body.namespace, body.name);
		if (dotNet) {
			writer.attribute(null, "xmlns", body.namespace);
		}
		writer.attribute(null, "id", "o0");
		writer.attribute(ENC, "root", "1");
		for (Object[] property : body.properties) {
			String name = (String) property[0];
			Object value = property[1];
			writer.startTag(null, name);
			if (value == null) {
				writer.attribute(XSI, version >= VER12 ? "nil" : "null", "true");
			} else {
				// Only an Integer gets d:int; every other value, a nested SoapObject too, is
				// written as d:string text, where real ksoap2 types Long and Boolean and writes
				// nested objects as elements.
				writer.attribute(XSI, "type", value instanceof Integer ? "d:int" : "d:string");
				writer.text(value.toString());
			}
			writer.endTag(null, name);
		}
		writer.endTag(dotNet ? "" : body.namespace, body.name);
	}

	@Override
	public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
		parser.nextTag();
		if ("Fault".equals(parser.getName())) {
			// A Fault becomes a bare IOException; real ksoap2 builds a SoapFault that carries the
			// fault code and string.
			throw new IOException("SOAP Fault");
		}
		bodyIn = read(parser);
	}

	/** Reads the element at the parser: null if nil, SoapObject if it has child elements or no text, else SoapPrimitive. */
	private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
		String namespace = parser.getNamespace();
		String name = parser.getName();
		boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil")) || "true".equals(parser.getAttributeValue(XSI, "null"));
		SoapObject object = null;
		StringBuilder text = new StringBuilder();
		while (parser.next() != XmlPullParser.END_TAG) {
			if (parser.getEventType() == XmlPullParser.TEXT) {
				text.append(parser.getText());
			} else if (parser.getEventType() == XmlPullParser.START_TAG) {
				if (object == null) {
					object = new SoapObject(namespace, name);
				}
				String child = parser.getName();
				object.addProperty(child, read(parser));
			}
		}
		if (nil) {
			return null;
		}
		if (object == null && text.length() > 0) {
			return new SoapPrimitive(namespace, name, text.toString());
		}
		return object != null ? object : new SoapObject(namespace, name);
	}
}
