package com.norritra.ani.data.bean;

import java.io.Serializable;

public class ChannelResponse implements Serializable {
    private Object data;
    private String data_2;

    public Object getData() {
        return data;
    }

    public String getData_2() {
        return data_2;
    }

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
