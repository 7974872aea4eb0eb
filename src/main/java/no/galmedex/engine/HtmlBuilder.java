/*
 * Sink that receives HTML fragments, appended in the order they are written.
 */
package no.galmedex.engine;

interface HtmlBuilder {
	void writeHtml(String html);
}
