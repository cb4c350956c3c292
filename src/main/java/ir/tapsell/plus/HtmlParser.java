/*
 * Front end for HTML and XML parsing. An instance couples a tree builder with an error list and
 * parse settings, and its parse methods pass the instance itself to the builder. The static
 * helpers create a fresh DefaultTreeBuilder or SimpleTreeBuilder on each call, so calls share no
 * state. unescapeEntities decodes character references in plain text without building a tree.
 */
package ir.tapsell.plus;

import java.io.Reader;
import java.io.StringReader;
import java.util.List;

public class HtmlParser {
    public ParseErrorList errorList;
    public ParseSettings settings;
    public HtmlTreeBuilder treeBuilder;

    public final ParseErrorList getErrorList() {
        return this.errorList;
    }

    public final ParseSettings getSettings() {
        return this.settings;
    }

    public final HtmlTreeBuilder getTreeBuilder() {
        return this.treeBuilder;
    }

    public final boolean isTrackingErrors() {
        // Tracking is on only while maxErrors is above zero, which setMaxErrors controls.
        return this.settings.maxErrors > 0;
    }

    public final HtmlParser setErrorList(ParseErrorList parseErrorList) {
        this.errorList = parseErrorList;
        return this;
    }

    public final HtmlParser setMaxErrors(int i) {
        // A zero or negative value resets the settings to the defaults instead of storing a limit.
        this.settings = i > 0 ? ParseSettings.withMaxErrors(i) : ParseSettings.defaults();
        return this;
    }

    public final HtmlParser setTreeBuilder(HtmlTreeBuilder htmlTreeBuilder) {
        this.treeBuilder = htmlTreeBuilder;
        // Sets the back-reference on the builder, so the builder and this parser refer to each
        // other.
        htmlTreeBuilder.parser = this;
        return this;
    }

    public static HtmlParser create() {
        return new HtmlParser(new DefaultTreeBuilder());
    }

    public static Document parseBody(String str, String str2) {
        HtmlTreeBuilder defaultTreeBuilder = new DefaultTreeBuilder();
        // The second argument is passed unchanged to the builder together with a new parser
        // wrapping that builder.
        return defaultTreeBuilder.parse(new StringReader(str), str2, new HtmlParser(defaultTreeBuilder));
    }

    public static Document parseFragment(String str, String str2) {
        // Builds an empty shell document and a body element that serves as the context for
        // fragment parsing.
        Document createShell = Document.createShell(str2);
        Element createChildElement = Document.createChildElement("body", createShell);
        List<Node> parseFragmentList = parseFragmentList(str, createChildElement, str2);
        Node[] nodeArr = parseFragmentList.toArray(new Node[0]);
        // Detaches every node except the first, working from the end; the next loop then appends
        // all of them, the first included, to the body. With three nodes, indices 2 and 1 are
        // removed, then nodes 0, 1 and 2 are appended in that order.
        for (int length2 = nodeArr.length - 1; length2 > 0; length2--) {
            nodeArr[length2].remove();
        }
        for (Node node : nodeArr) {
            createChildElement.appendChild(node);
        }
        return createShell;
    }

    public static List<Node> parseFragmentList(String str, Element element, String str2) {
        DefaultTreeBuilder defaultTreeBuilder = new DefaultTreeBuilder();
        return defaultTreeBuilder.parseFragment(str, element, str2, new HtmlParser(defaultTreeBuilder));
    }

    public static List<Node> parseFragmentWithSettings(String str, Element element, String str2, ParseSettings parseSettings) {
        DefaultTreeBuilder defaultTreeBuilder = new DefaultTreeBuilder();
        HtmlParser htmlParser = new HtmlParser(defaultTreeBuilder);
        // Replaces the default settings before parsing, so the given settings apply to this call
        // only.
        htmlParser.settings = parseSettings;
        return defaultTreeBuilder.parseFragment(str, element, str2, htmlParser);
    }

    public static List<Node> parseXmlFragment(String str, String str2) {
        SimpleTreeBuilder simpleTreeBuilder = new SimpleTreeBuilder(0);
        HtmlParser htmlParser = new HtmlParser(simpleTreeBuilder);
        // Calls prepare and finish directly instead of parse, then reads the resulting nodes from
        // the builder's tree.
        simpleTreeBuilder.prepare(new StringReader(str), str2, htmlParser);
        simpleTreeBuilder.finish();
        return simpleTreeBuilder.tree.getNodes();
    }

    public static HtmlParser createXmlParser() {
        return new HtmlParser(new SimpleTreeBuilder(0));
    }

    public final List<Node> parseFragmentInput(String str, Element element, String str2) {
        HtmlTreeBuilder htmlTreeBuilder = this.treeBuilder;
        return htmlTreeBuilder.parseFragment(str, element, str2, this);
    }

    public final Document parseReader(Reader reader, String str) {
        HtmlTreeBuilder htmlTreeBuilder = this.treeBuilder;
        return htmlTreeBuilder.parse(reader, str, this);
    }

    public final Document parseString(String str, String str2) {
        HtmlTreeBuilder htmlTreeBuilder = this.treeBuilder;
        return htmlTreeBuilder.parse(new StringReader(str), str2, this);
    }

    public HtmlParser(HtmlTreeBuilder htmlTreeBuilder) {
        this.treeBuilder = htmlTreeBuilder;
        // The error list comes from the builder, so its kind depends on which builder is passed
        // in.
        this.errorList = htmlTreeBuilder.createErrorList();
        this.settings = ParseSettings.defaults();
    }

    public static String unescapeEntities(String str, boolean z) {
        // A standalone reference reader with default settings; no tree builder is involved.
        CharacterReferenceReader characterReferenceReader = new CharacterReferenceReader(new CharacterReader(str), ParseSettings.defaults());
        StringBuilder borrowBuilder = StringUtil.borrowBuilder();
        while (true) {
            CharacterReader characterReader = characterReferenceReader.reader;
            if (characterReader.isEmpty()) {
                // The builder borrowed from StringUtil is handed back here, which is the loop's
                // only return.
                return StringUtil.releaseBuilder(borrowBuilder);
            }
            // Copies text up to the next ampersand unchanged. If the input ends without one, the
            // next pass finds the reader empty and returns.
            borrowBuilder.append(characterReader.consumeTo('&'));
            if (characterReader.matches('&')) {
                characterReader.advance();
                int[] consumeCharacterReference = characterReferenceReader.consumeCharacterReference(null, z);
                // A null or empty result keeps the ampersand as literal text. A recognised
                // reference adds one code point, or two when the array has length 2.
                if (consumeCharacterReference == null || consumeCharacterReference.length == 0) {
                    borrowBuilder.append('&');
                } else {
                    borrowBuilder.appendCodePoint(consumeCharacterReference[0]);
                    if (consumeCharacterReference.length == 2) {
                        borrowBuilder.appendCodePoint(consumeCharacterReference[1]);
                    }
                }
            }
        }
    }
}
