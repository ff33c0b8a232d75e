/*
 * Dialog that shows one message over a transparent window background. Touching outside does not
 * cancel it, and setMessage returns the dialog so it can be chained before show().
 */
package com.norritra.ani.ui.popwindow;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.norritra.ani.R;

public class MessageDialog extends Dialog {
	private  TextView titleView   ;

	public MessageDialog(Context context ) {
		super(context);
		if( getWindow() != null ){
			// A transparent fill lets the layout's own background show instead of the default
			// dialog frame.
			getWindow().setBackgroundDrawable( new ColorDrawable( 0x00000000 ) );
		}
		setContentView( R.layout.r20resources_custom);
		titleView = (TextView)findViewById(R.id.dIUf);
		setCanceledOnTouchOutside( false );
	}
	
	public MessageDialog setMessage( String message ) {
		titleView.setVisibility( View.VISIBLE );
		titleView.setText( message);
		return this;
	}

}
