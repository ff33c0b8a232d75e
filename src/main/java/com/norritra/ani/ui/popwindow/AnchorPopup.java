/*
 * Wraps a focusable PopupWindow that spans the parent's width and wraps its content's height, and
 * shows it below an anchor view. Construction only builds the window, so show() must be called to
 * display it; dismiss() and the dismiss listener act on that same window.
 */
package com.norritra.ani.ui.popwindow;

import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class AnchorPopup {

    private View anchor;
    private View contentView;
    public PopupWindow window;

    public AnchorPopup(View contentView, final View anchor ){
        this.anchor = anchor;
        this.contentView = contentView;
        window = new PopupWindow (  contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        // Zero measure specs are UNSPECIFIED, so this gives the content view its natural measured
        // size before it is first shown.
        contentView.measure(0,0);
    }


    public void dismiss(){
        if (window != null ){
            window.dismiss();
        }
    }




    public void show( ){
        // With a null anchor, show() does nothing.
        if ( anchor!= null ){
            window.showAsDropDown(anchor);
        }
    }


    public PopupWindow getWindow(){
        return window;
    }

    public void setOnDismissListener( PopupWindow.OnDismissListener listener){
        if (window != null ){
            window.setOnDismissListener(listener);
        }
    }


}
