/*
 * On end(), wraps the inherited html text in tagname tags and writes it to the builder.
 */
package no.galmedex.engine;

class Subcollector extends CDataCollector
{
    HtmlBuilder builder;
    String tagname;

    Subcollector(HtmlBuilder _builder, String _tagname)
    {
        builder = _builder;
        tagname = _tagname;
    }

    public void end()
    {
        builder.writeHtml("<" + tagname + ">" + html + "</" + tagname + ">");
    }

}
