/*
 * Base element handler that does nothing; IGNORE swallows whole subtrees because start returns
 * itself.
 */
package no.galmedex.engine;

import org.xml.sax.Attributes;

class Handler {
	public Handler start(String localName, Attributes atts) {
		return this;
	}

	public void cdata(String cdata) {
	}

	public void end() {
	}

	public static Handler IGNORE = new Handler();
}
