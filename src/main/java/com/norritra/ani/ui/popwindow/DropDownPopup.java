/*
 * Creates a focusable popup sized to its content and shows it below the anchor right away, so
 * getWindow() returns a window that is already visible. The two constructors differ only in how
 * the offsets are supplied. Neither shows anything when the anchor is null.
 */
package com.norritra.ani.ui.popwindow;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class DropDownPopup {

    private View anchor;
    private View popupView;
    public PopupWindow window;
    public DropDownPopup(int width, View popupView, final View anchor ){
        this.anchor = anchor;
        this.popupView = popupView;
        window = new PopupWindow ( popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupView.measure(0,0);
        if ( anchor!= null ){
            // A width of 0 uses the plain drop-down position. Any other value becomes the
            // horizontal offset in pixels; for example, 40 moves the popup 40 pixels right of the
            // anchor's left edge.
            if (width == 0){
                window.showAsDropDown(anchor);
            }else{
                window.showAsDropDown(anchor, width,0);
            }

        }

    }
    public PopupWindow getWindow(){
        return window;
    }

    public DropDownPopup(int x,int y, View popupView, final View anchor ){
        this.anchor = anchor;
        this.popupView = popupView;
        window = new PopupWindow ( popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupView.measure(0,0);
        if ( anchor!= null ){
            // The plain overload is used only when both offsets are 0; x=10, y=0 still goes
            // through the offset call.
            if (x == 0 && y ==0){
                window.showAsDropDown(anchor);
            }else{
                window.showAsDropDown(anchor, x ,y);
            }

        }

    }
}
