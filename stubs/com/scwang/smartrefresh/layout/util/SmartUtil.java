// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): 1.x facade handing on to the served 2.x
// kernel: its SmartUtil (dp2px ...).
package com.scwang.smartrefresh.layout.util;

public class SmartUtil extends com.scwang.smart.refresh.layout.util.SmartUtil {

    public SmartUtil(int type) {
        super(type);
    }
}
