/*
 * Turns SAX callbacks into calls on a stack of Handler objects. Each start tag asks the handler on
 * top for a child handler and pushes it, text goes to the top handler, and each end tag pops that
 * handler and calls its end().
 */
package no.galmedex.engine;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class BookHandler extends DefaultHandler {
	Stack<Handler> handlers = new Stack<Handler>();

	public BookHandler(Handler rootHandler) {
		handlers.push(rootHandler);
	}

	public void startElement(String nsUri, String ln, String qName, Attributes attrs)
		throws SAXException {
		// Dispatch uses the qualified name, so element names match even without a namespace-aware
		// parser.
		handlers.push(handlers.peek().start(qName, attrs));
	}

	public void characters(char[] ch, int start, int length) throws SAXException {
		handlers.peek().cdata(new String(ch, start, length));
	}

	public void endElement(String nsUri, String ln, String qName) throws SAXException {
		handlers.pop().end();
	}
}
