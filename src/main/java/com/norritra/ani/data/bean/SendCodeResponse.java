package com.norritra.ani.data.bean;

import java.io.Serializable;

public class SendCodeResponse implements Serializable {
    public int status;
}
