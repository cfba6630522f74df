package com.yang.base.utils.html;

/**
 * html处理
 */
public final class HtmlUtil {

    private HtmlUtil() {
        //no instance
    }

    /**
     * 服务器返回的转义html还原成标签
     */
    public static String escapeCharsToString(String html) {
        if (html == null) {
            return "";
        }
        // &amp; last, so "&amp;lt;" becomes "&lt;" and not "<"
        return html.replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&apos;", "'")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&");
    }
}
