package com.norritra.ani.data.event;

public class MovieLockEvent {
}
