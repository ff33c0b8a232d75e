/*
 * Envelope holding one UserInfo in its data field, which stays null until assigned.
 */
package com.norritra.ani.mvc.model;

import java.io.Serializable;

public class UserInfoResponse implements Serializable {
    public UserInfo data;
}
