/*
 * Holds a two-part response: data carries a pair of int counts, and data_2 is a list of string
 * records with color, text, type and val. Every getter returns the field itself, so a list or
 * nested object that was never set comes back null.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;
import java.util.List;

public class ChannelResponse implements Serializable {
    private DataBean data;
    private List<DataBean2> data_2;

    public DataBean getData() {
        return data;
    }

    public List<DataBean2> getData_2() {
        return data_2;
    }

    public static class DataBean implements Serializable {
        private int cnts;
        private int cur_cnts;

        public int getCnts() {
            return cnts;
        }

        public int getCur_cnts() {
            return cur_cnts;
        }
    }

    /**
     * Only color, text and type have setters. The val field has no setter here, so it keeps
     * whatever value the object was filled with.
     */
    public static class DataBean2 implements Serializable {
        private String color;
        private String text;
        private String type;
        private String val;

        public String getColor() {
            return color;
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
