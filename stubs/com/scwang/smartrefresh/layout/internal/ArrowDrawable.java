// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): 1.x facade handing on to the served 2.x
// io.github.scwang90:refresh-footer-classics: its arrow drawable.
package com.scwang.smartrefresh.layout.internal;

public class ArrowDrawable extends com.scwang.smart.refresh.classics.ArrowDrawable {
}
