/*
 * Base collector that builds the escaped text of one element in html; each subclass decides in
 * end() where that text goes in the QuestionBuilder.
 */
package no.galmedex.engine;

import org.xml.sax.Attributes;

class CDataCollector extends Handler implements HtmlBuilder {
	QuestionBuilder qb;
	String html;

	CDataCollector(QuestionBuilder qb) {
		this.qb = qb;
		html = "";
	}

	public void writeHtml(String html) {
		this.html += html;
	}

	public CDataCollector() {
		html = "";
	}

	/**
	 * An A element supplies the question id (the builder keeps only the first one), and font
	 * elements nest a Subcollector tagged "code" over this collector.
	 */
	public Handler start(String localName, Attributes atts) {
		if (localName.equals("A")) {
			qb.gotId(atts.getValue("ID"));
			return IGNORE;
		}
		if (localName.equals("Font3-ro-txt")) {
			return new Subcollector(this, "code");
		}
		if (localName.equals("Font3-ro-tbl")) {
			return new Subcollector(this, "code");
		}
		System.out.println("UNRECOGNIZED while collecting CDATA: " + localName);
		return IGNORE;
	}

	public void cdata(String cdata) {
		assert(cdata != null);
		// Lone newline chunks between elements are dropped so they add no whitespace to the HTML.
		if (cdata.equals("\n"))
			return;
		html += QuestionBuilder.escapeXmlText(cdata);
	}
}
