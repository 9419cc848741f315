/*
 * Static helpers that join strings; startBuilder returns a StringBuilder already holding its
 * argument, so callers chain append calls to build messages such as the billing response-code
 * texts.
 */
package app.util;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

/**
 * String concatenation helpers.
 */

public class TextBuilder {

    public static String concatWithFragment(String str1, Fragment fragment, String str2){
        return str1 + fragment + str2;
    }

    public static String concat(String str1, String str2){
        return str1+str2;
    }

    /**
     * Writes into the caller's builder in place, keeping its earlier content, then returns the
     * whole text.
     */
    public static String appendParserPosition(XmlPullParser parser, StringBuilder builder, String str){
        builder.append(parser.getPositionDescription());
        builder.append(str);
        return builder.toString();
    }

    public static StringBuilder startBuilder(String str){
        return new StringBuilder().append(str);
    }

}
