// Replacement of ksoap2 (org.ksoap2.serialization.SoapPrimitive) for this app: the text of a simple element.
package org.ksoap2.serialization;

public class SoapPrimitive {
	final String namespace;
	final String name;
	final Object value;

	public SoapPrimitive(String namespace, String name, Object value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return value == null ? null : value.toString();
	}
}
