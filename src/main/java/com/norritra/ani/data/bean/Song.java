package com.norritra.ani.data.bean;

import java.io.Serializable;

public class Song implements Serializable {
    public boolean favorite;
}
