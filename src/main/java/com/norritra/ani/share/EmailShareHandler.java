/*
 * Opens a send-to intent whose data URI is parsed from a decoded string. It attaches the title and
 * text, joined by a newline, under a decoded extra key, and starts the intent for a result with
 * ShareHandlerFactory.REQUEST_CODE.
 */
package com.norritra.ani.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.norritra.ani.util.StringDecoder;

public class EmailShareHandler implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent content) {
        // Any exception thrown while building or starting the intent ends the call with no toast
        // and no change to ShareHandlerFactory.shareEnabled.
        try {
            if (activity != null && !activity.isFinishing()) {
                String email =

                        StringDecoder.decode(new byte[]{},

                                new byte[]{});
                Intent mailToIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse(email));
                String extra =

                        StringDecoder.decode(new byte[]{},

                                new byte[]{});
                mailToIntent.putExtra(extra, content.getTitle() + "\n" + content.getText());

                activity.startActivityForResult(mailToIntent, ShareHandlerFactory.REQUEST_CODE);
            }
        } catch (Exception exception) {

        }
    }
}
