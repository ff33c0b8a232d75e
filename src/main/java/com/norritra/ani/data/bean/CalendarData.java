/*
 * Outer serializable class that only serves as a namespace for DateItem. A DateItem holds three
 * display strings fixed by its constructor and a mutable selection flag. The strings have getters
 * but no setters, so only select can change after an item is created.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;

public class CalendarData implements Serializable {
    public static class DateItem implements Serializable {
        private String date;
        private String date_month;
        private String date_week;
        /**
         * The constructor does not set this flag, so every new item starts unselected until
         * setSelect(true) is called.
         */
        private boolean select;

        public DateItem(String date, String date_month, String date_week) {
            this.date = date;
            this.date_month = date_month;
            this.date_week = date_week;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getDate() {
            return date;
        }

        public String getDate_month() {
            return date_month;
        }

        public String getDate_week() {
            return date_week;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
