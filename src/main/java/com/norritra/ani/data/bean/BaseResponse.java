/*
 * Status code and message shared by server responses, kept as public fields for direct mapping.
 */
package com.norritra.ani.data.bean;

import java.io.Serializable;

public class BaseResponse implements Serializable {
    public int status;
    public String msg;
}
