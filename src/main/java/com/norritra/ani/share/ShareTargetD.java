/*
 * Shares the content to the single package sharePackageD. It confirms the package is installed,
 * then builds a send intent limited to that package with the title and text joined by a newline,
 * adds the new-task flag, and starts it with the shared request code. A missing package gets a
 * short toast, and any exception clears ShareHandlerFactory.shareEnabled and shows a long toast.
 */
package com.norritra.ani.share;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.norritra.ani.util.TextFormatter;
import com.norritra.ani.util.StringDecoder;

public class ShareTargetD implements ShareHandler {
    @Override
    public void share(Activity activity, ShareContent content) {
        try {
            if (activity != null && !activity.isFinishing()) {
                if (!ShareApps.isAppInstalled(activity, ShareApps.sharePackageD)) {
                    Toast.makeText(activity, "You don't have this app", Toast.LENGTH_SHORT).show();
                    // The early return skips both the intent and the catch block, so shareEnabled
                    // keeps its value.
                    return;
                }

                String sharedText = content.getTitle() + "\n" + content.getText();
                Intent intent = new Intent();
                intent.setPackage(ShareApps.sharePackageD);
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, sharedText);
                String type =

                        StringDecoder.decode(new byte[]{},

                                new byte[]{});
                intent.setType(type);
                final int flag = Intent.FLAG_ACTIVITY_NEW_TASK;
                intent.addFlags(flag);

                activity.startActivityForResult(intent, ShareHandlerFactory.REQUEST_CODE);
            }
        } catch (Exception exception) {
            ShareHandlerFactory.shareEnabled = false;
            // The toast text comes from TextFormatter.format, applied to entry 992 of the
            // StringDecoder instance with one decoded argument.
            String appName = TextFormatter.format(StringDecoder.getInstance().getString(992),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            Toast.makeText(activity, appName, Toast.LENGTH_LONG).show();
        }
    }
}
