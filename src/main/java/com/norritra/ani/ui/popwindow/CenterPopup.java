/*
 * Builds a focusable full-screen PopupWindow around the given view and shows it centered as soon
 * as it is constructed. show() repeats the centered display. When an anchor is given, both paths
 * also position the window as a drop-down below that anchor.
 */
package com.norritra.ani.ui.popwindow;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class CenterPopup {

    private View anchor;
    private View parentView;
    public PopupWindow window;

    public CenterPopup(   View popupView, final View anchor ){
        this.anchor = anchor;
        this.parentView = popupView;
        window = new PopupWindow (  popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        window.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // With clipping off, the window may extend past the screen bounds.
        window.setClippingEnabled(false);

        if ( anchor!= null ){
            window.showAsDropDown(anchor);
        }

    }

    public void show( ){
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        if ( anchor!= null ){
            window.showAsDropDown(anchor ,0 ,0);
        }


    }


    public PopupWindow getWindow(){
        return window;
    }






}
