/*
 * One filter choice: an id, a title and an isselect flag.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;

public class FilterOption implements Serializable {
    public String id;
    public boolean isselect;
    public String title;
}
