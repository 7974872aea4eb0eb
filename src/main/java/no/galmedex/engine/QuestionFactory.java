/*
 * Parses one classpath XML resource with SAX, routing its elements through RootHandler into a
 * QuestionBuilder that appends each finished question to questionPool. Each call to loadQuestions
 * adds to the same pool, so questions from successive resources are kept in load order.
 */
package no.galmedex.engine;

import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;

public class QuestionFactory {
	List questionPool;

	public QuestionFactory() {
		questionPool = new ArrayList();
	}

	void loadQuestions(String rn) {

		QuestionBuilder qb = new QuestionBuilder(questionPool);

		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			BookHandler dh = new BookHandler(new RootHandler(qb));
			URL qURL = ClassLoader.getSystemResource(rn);
			assert qURL != null : "Could not find resource " + rn;
			parser.parse(qURL.toURI().toString(), dh);
		} catch (ParserConfigurationException pce) {
			// Checked parser and I/O errors are rethrown as unchecked exceptions that carry only
			// the message text.
			throw new RuntimeException(pce.toString());
		} catch (SAXException se) {
			throw new RuntimeException(se.toString());
		} catch (URISyntaxException use) {
			throw new RuntimeException(use.toString());
		} catch (IOException ie) {
			throw new RuntimeException(ie.toString());
		}
		// The last question has no following heading to trigger its flush, so it is flushed here.
		qb.flush();
	}
}
