// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): 1.x facade handing on to the served 2.x
// kernel: the 1.x spinner styles are the 2.x instances.
package com.scwang.smartrefresh.layout.constant;

public class SpinnerStyle {
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle FixedBehind =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.FixedBehind;
    public static final com.scwang.smart.refresh.layout.constant.SpinnerStyle[] values =
            com.scwang.smart.refresh.layout.constant.SpinnerStyle.values;
}
