/*
 * Builds a send intent that carries the content's title and text joined by a newline. It wraps
 * that intent in the system chooser, using the title as the chooser's heading, and starts it for a
 * result under ShareHandlerFactory.REQUEST_CODE.
 */
package com.norritra.ani.share;

import android.app.Activity;
import android.content.Intent;

import com.norritra.ani.util.StringDecoder;

public class ChooserShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent content) {
        // A null or finishing activity makes the call do nothing. No exception is caught here, so
        // a failure in building or starting the intent reaches the caller.
        if (activity != null && !activity.isFinishing()) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            String type =

                    StringDecoder.decode(new byte[]{},

                            new byte[]{});
            intent.setType(type);
            String sharedText = content.getTitle() + "\n" + content.getText();
            intent.putExtra(Intent.EXTRA_TEXT, sharedText);
            Intent chooser = Intent.createChooser(intent, content.getTitle());
            activity.startActivityForResult(chooser, ShareHandlerFactory.REQUEST_CODE);
        }
    }
}
