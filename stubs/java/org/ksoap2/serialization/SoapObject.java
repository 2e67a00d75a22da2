// Replacement of ksoap2 (org.ksoap2.serialization.SoapObject) for this app: a named element with ordered properties.
package org.ksoap2.serialization;

import java.util.ArrayList;

public class SoapObject {
	final String namespace;
	final String name;
	/** {name, value} pairs in insertion order. */
	final ArrayList<Object[]> properties = new ArrayList<Object[]>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public SoapObject addProperty(String name, Object value) {
		properties.add(new Object[] {name, value});
		return this;
	}

	/**
	 * Lookup is by name only; real SoapObject also reads properties by index.
	 */
	public Object getProperty(String name) {
		for (Object[] property : properties) {
			if (property[0].equals(name)) {
				return property[1];
			}
		}
		throw new RuntimeException("illegal property: " + name);
	}

	public int getPropertyCount() {
		return properties.size();
	}
}
