/*
 * Checks TextBuilder's joining helpers under Robolectric: plain concatenation, concatenation
 * around a Fragment, a StringBuilder seeded with a string, and appending an XML parser's position
 * description to a given builder.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import android.util.Xml;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

@RunWith(RobolectricTestRunner.class)
public class TextBuilderTest {

    @Test
    public void joinsStringsFragmentsAndParserPositions() throws Exception {
        assertEquals("ab", TextBuilder.concat("a", "b"));
        Fragment fragment = new Fragment();
        // The expected text is built from the Fragment's own toString, so the check does not
        // depend on how a Fragment prints itself.
        assertEquals("<" + fragment + ">", TextBuilder.concatWithFragment("<", fragment, ">"));
        assertEquals("a1", TextBuilder.startBuilder("a").append(1).toString());

        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader("<a/>"));
        // next moves the parser onto the <a/> start tag, so the position description refers to a
        // real parsed position rather than the start of input.
        parser.next();
        StringBuilder builder = new StringBuilder("x");
        // The helper must append in place and return the builder's whole contents, so both the
        // builder and the returned string are compared.
        String text = TextBuilder.appendParserPosition(parser, builder, "!");
        assertEquals("x" + parser.getPositionDescription() + "!", builder.toString());
        assertEquals(builder.toString(), text);
    }
}
