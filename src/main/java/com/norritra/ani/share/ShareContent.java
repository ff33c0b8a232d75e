/*
 * Plain holder for the fields of one share. The shown handlers read only the title and the text,
 * joining them as title, a newline, then text. A title of "Hi" and a text of "There" therefore
 * give two lines, and a field that was never set adds the word null.
 */
package com.norritra.ani.share;

public class ShareContent {
    private String code;
    private String text;
    private String subject;
    private String title;
    private int index;
    private int count;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getCode() {
        return code;
    }

    public String getSubject() {
        return subject;
    }

    public int getIndex() {
        return index;
    }

    public String getText() {
        return text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Stores the number as its decimal string, so 42 becomes "42". The String overload below
     * stores its argument unchanged.
     */
    public void setCode(int code) {
        this.code = "" + code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setText(String text) {
        this.text = text;
    }
}
