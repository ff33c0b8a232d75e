/*
 * Turns a push payload or message-box notice into an in-app action by matching its flag against
 * StringConstants values. The possible actions are opening the primary or secondary screen, a page
 * in FragmentHostActivity, an external viewer, a show, a video list, the 0 or 1 view of
 * HomeActivity.openMovieOrTv, or a confirm dialog leading to AdListenerRegistry.show.
 * handlePushMessage serves NoticeListBean items and reports the open afterwards. handlePushPayload
 * serves NotificationItem payloads and reports receipt before acting. Both test flags in the same
 * order, and a flag matching nothing triggers no action.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.ad.AdListenerRegistry;
import com.norritra.ani.core.manager.ad.AdRewardChecker;
import com.norritra.ani.data.bean.NoticeListBean;
import com.norritra.ani.data.bean.NotificationItem;
import com.norritra.ani.receiver.StringConstants;
import com.norritra.ani.ui.activity.FragmentHostActivity;
import com.norritra.ani.ui.activity.HomeActivity;
import com.norritra.ani.ui.activity.VideoListActivity;
import com.norritra.ani.ui.dialogs.ConfirmDialog2;

public class PushActionHandler {


    /**
     * A null flag means nothing happens, not even a report. For any other flag, at most one branch
     * runs, then reportPushOpened sends the job id and push_behavior_type: 1 for stringConst47, 2
     * for stringConst52, and 0 for every other flag, unknown ones included.
     */
    public static void handlePushMessage(final Context context, NoticeListBean.DataBean dataBean) {
        String flag = dataBean.getFlag();
        if (flag != null) {
            int push_behavior_type = 0;
            if (flag.equals(StringConstants.stringConst22)) {
                Navigator.showPrimaryScreen(context);
            } else if (flag.equals(StringConstants.stringConst27)) {
                Navigator.showSecondaryScreen(context);
            } else if (flag.equals(StringConstants.stringConst31)) {
                // no action needed
            } else if (flag.equals(StringConstants.stringConst41)) {
                // The dialog needs an Activity; with any other Context this flag does nothing.
                // AdRewardChecker.rewarded is set to false before the dialog appears.
                if (context instanceof Activity) {
                    AdRewardChecker.rewarded = false;
                    showConfirmDialog((Activity) context);
                }
            } else if (flag.equals(StringConstants.stringConst43)) {
                // The last argument is "8" here, while handlePushPayload passes "9" in the same
                // place.
                FragmentHostActivity.startActivity(context, dataBean.getUrl(), "", 1, "8");
            } else if (flag.equals(StringConstants.stringConst45)) {
                // Nothing here catches a failure from parsing the URL or starting the ACTION_VIEW
                // intent, unlike StoragePaths.openUri.
                Uri uri = Uri.parse(dataBean.getUrl());
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else if (flag.equals(StringConstants.stringConst47)) {
                push_behavior_type = 1;
            } else if (flag.equals(StringConstants.stringConst49)) {
                // no action needed
            } else if (flag.equals(StringConstants.stringConst52)) {
                push_behavior_type = 2;
            } else if (flag.equals(StringConstants.stringConst61)) {
                Navigator.openShow(context,
                        dataBean.getTTid(), "", "", 8, 4,
                        dataBean.getTTname(), 4, "", "", false);
            } else if (flag.equals(StringConstants.stringConst63)) {
                VideoListActivity.startMyActivity(context, dataBean.getId(), dataBean.getTitle(),
                        VideoListActivity.Z_MOVIE, "1", "8", "MessageBox");
            } else if (flag.equals(StringConstants.stringConst54)) {
                // Only a HomeActivity caller gets the tab switch: 0 for stringConst54, and 1 for
                // stringConst56 below.
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).openMovieOrTv(0);
                }
            } else if (flag.equals(StringConstants.stringConst56)) {
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).openMovieOrTv(1);
                }
            }

            EventReporter.reportPushOpened(dataBean.getJobid(), push_behavior_type);
        }
    }

    /**
     * Reports receipt first, but only when both flag and job id are non-empty. Any exception from
     * reporting is swallowed, so navigation still runs. Unlike handlePushMessage, nothing is
     * reported afterwards, and stringConst39, stringConst47, stringConst49 and stringConst52
     * trigger no action.
     */
    public static void handlePushPayload(final Context context, NotificationItem payload) {
        String flag = payload.getFlag();

        try {
            if (!TextUtils.isEmpty(flag) && !TextUtils.isEmpty(payload.getJobid())) {
                EventReporter.reportPushReceived(flag, payload.getJobid(), payload.getText());
            }
        } catch (Exception e) {
            System.out.println();
        }


        if (flag != null) {
            if (flag.equals(StringConstants.stringConst22)) {
                Navigator.showPrimaryScreen(context);
            } else if (flag.equals(StringConstants.stringConst27)) {
                Navigator.showSecondaryScreen(context);
            } else if (flag.equals(StringConstants.stringConst31)) {
                // no action needed
            } else if (flag.equals(StringConstants.stringConst39)) {
            } else if (flag.equals(StringConstants.stringConst41)) {
                if (context instanceof Activity) {
                    AdRewardChecker.rewarded = false;
                    showConfirmDialog((Activity) context);
                }
            } else if (flag.equals(StringConstants.stringConst43)) {
                FragmentHostActivity.startActivity(context, payload.getUrl(), "", 1, "9");
            } else if (flag.equals(StringConstants.stringConst45)) {
                Uri uri = Uri.parse(payload.getUrl());
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else if (flag.equals(StringConstants.stringConst47)) {
            } else if (flag.equals(StringConstants.stringConst49)) {
            } else if (flag.equals(StringConstants.stringConst52)) {
            } else if (flag.equals(StringConstants.stringConst61)) {
                // Show id and name come from getMid and getMname here, whereas the NoticeListBean
                // path reads getTTid and getTTname.
                String id = payload.getMid();
                String episode = payload.getTTeps();
                String title = payload.getMname();
                Navigator.openShow(context, id,
                        "", "", 8, 4,
                        title, 4, "", "", false);
            } else if (flag.equals(StringConstants.stringConst63)) {
                String id = payload.getMid();
                String title = payload.getTitle();
                VideoListActivity.startMyActivity(context, id, title, VideoListActivity.Z_MOVIE, "1", "8", "Push");
            } else if (flag.equals(StringConstants.stringConst54)) {
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).openMovieOrTv(0);
                }
            } else if (flag.equals(StringConstants.stringConst56)) {
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).openMovieOrTv(1);
                }
            }

        }
    }

    /**
     * Records true in PrefsUtil under encodedText45 as soon as the dialog is shown, whether or not
     * the user confirms. On confirm, AdListenerRegistry.show is always called, but the show event
     * (2) is reported only when isAvailable returns true. Closing does nothing.
     */
    private static void showConfirmDialog(Activity activity) {

        ConfirmDialog2 confirmDialog = new ConfirmDialog2(activity, new ConfirmDialog2.Listener() {
            @Override
            public void onConfirm() {

                if (AdListenerRegistry.getInstance().isAvailable(activity)) {

                    EventReporter.reportRewardedAdShow(2);
                }
                AdListenerRegistry.getInstance().show(activity);

            }

            @Override
            public void onClose() {

            }
        });

        confirmDialog.show();
        PrefsUtil.put(App.getInstance(), EncodedStrings.encodedText45, true);
    }
}
