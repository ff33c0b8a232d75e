// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): 1.x facade handing on to the served 2.x
// kernel: the 1.x layout interface is the 2.x one.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
