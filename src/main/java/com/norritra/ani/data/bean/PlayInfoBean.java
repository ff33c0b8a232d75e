package com.norritra.ani.data.bean;

import java.io.Serializable;

public class PlayInfoBean implements Serializable {
}
