/*
 * Collects app-wide helpers for sharing content and for showing invite progress. Most share paths
 * work the same way: show a MessageDialog, fetch share texts and links from the server through
 * NorritraApi, dismiss the dialog, then build an ACTION_SEND intent and open a chooser. The public
 * shareSong, shareApp and shareLink methods delegate to private builders, while fetchShareTexts
 * hands the built text and link to a callback instead of launching a chooser. loadCountNotice
 * turns invite progress into a notice string and rebuilds the shared StoragePaths.dataBeans list.
 * Smaller helpers read the manifest channel, the saved token and form request bodies.
 */
package com.norritra.ani.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.norritra.ani.base.App;
import com.norritra.ani.core.manager.account.AccountManager;
import com.norritra.ani.http.json.JsonParser;
import com.norritra.ani.data.DataSource;
import com.norritra.ani.data.bean.ChannelResponse;
import com.norritra.ani.data.bean.InviteResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.ui.dialogs.RatingDialog;
import com.norritra.ani.ui.popwindow.MessageDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

import okhttp3.FormBody;

public class ShareUtils {

    /**
     * Set by loadCountNotice on a successful response and then appended as the last notice entry.
     * When the account is not premium and the response has no data, it keeps its previous value.
     */
    public static String notice_text = "";

    /**
     * Runs the upstream work on the RxJava io scheduler and delivers items to the subscriber on
     * the Android main thread, so the subscriber may update views.
     */
    public static <T> void subscribeAsync(io.reactivex.Flowable<T> observable, org.reactivestreams.Subscriber<T> observer) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns true only when the dialog was actually shown. A null or finishing activity returns
     * false before the preference is read. The preference defaults to true, so the dialog keeps
     * appearing until false is stored under that key.
     */
    public static boolean showRatingDialogIfNeeded(Activity activity) {
        if (activity == null) {
            return false;
        }


        if (activity.isFinishing()) {
            return false;
        }


        if (PrefUtils.getBooleanPref(activity,EncodedStrings.encodedText65, true)) {
            RatingDialog ratingDialog = new RatingDialog(activity);
            ratingDialog.show();
            return true;
        } else {
            return false;
        }

    }

    /**
     * Reads the UMENG_CHANNEL entry from the application's manifest meta-data. It returns "" when
     * there is no meta-data bundle, no such entry, or the package lookup fails. Non-string values
     * go through toString, so an integer 7 becomes "7".
     */
    public static String getChannel() {
        try {
            Context context = App.getInstance();
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getSavedToken() {
        // The value read through PrefsUtil is cast to String, with "" as the default when nothing
        // is stored.
        return (String)PrefsUtil.get(App.getInstance().getApplicationContext(), EncodedStrings.items, "");
    }

    /**
     * Joins the encoded fields of a form request body as name=value pairs separated by "&".
     */
    public static String getFormBodyParams(retrofit2.Call<?> request) {

        StringBuffer sb = new StringBuffer();
        // Only a FormBody contributes fields; any other body type, or no body, yields "".
        if (request.request().body() instanceof FormBody) {
            FormBody body = (FormBody) request.request().body();
            for (int i = 0; i < body.size(); i++) {
                // The separator is written before every field except the first, so fields a=1 and
                // b=2 give "a=1&b=2" with no trailing "&".
                if (i != 0) {
                    sb.append("&");
                }
                sb.append(body.encodedName(i) + "=" + body.encodedValue(i));
            }
        }

        return sb.toString();
    }

    public static void loadCountNotice(Context context) {

        // The list is cleared synchronously before the request. Until the response arrives it
        // stays empty, and on failure it stays empty.
        StoragePaths.dataBeans.clear();

        NorritraApi.getInviteProgress(new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {

                ChannelResponse obj = JsonParser.fromJson(responseBody, ChannelResponse.class);

                // Premium accounts skip the count logic entirely: the encodedText60 flag is set
                // true and encodedText61 is set false.
                if(AccountManager.getInstance().isPremium()) {
                    notice_text = StringDecoder.getInstance().getString(716);
                    PrefUtils.putBooleanPref(context, EncodedStrings.encodedText60, true);
                    PrefUtils.putBooleanPref(context, EncodedStrings.encodedText61, false);
                }else {

                    if (obj.getData() != null) {

                        int cnts = obj.getData().getCnts();
                        int cur_cnts = obj.getData().getCur_cnts();

                        // When cur_cnts reaches or passes cnts, string 715 is chosen and
                        // encodedText60 is set true; encodedText61 is left as it was.
                        if (cur_cnts >= cnts) {

                            notice_text = StringDecoder.getInstance().getString(715);
                            PrefUtils.putBooleanPref(context, EncodedStrings.encodedText60, true);

                        } else {

                            if (cur_cnts == 0) {
                                PrefUtils.putBooleanPref(context, EncodedStrings.encodedText60, false);
                                notice_text = StringDecoder.getInstance().getString(714);
                            } else {
                                // The remaining count is formatted into string 721; for example,
                                // cnts 5 and cur_cnts 2 format the number 3. Both flags are set
                                // false.
                                notice_text = TextFormatter.format(StringDecoder.getInstance().getString(721), cnts - cur_cnts);

                                PrefUtils.putBooleanPref(context, EncodedStrings.encodedText60, false);
                                PrefUtils.putBooleanPref(context, EncodedStrings.encodedText61, false);
                            }


                        }

                    }

                }



                // Server items are added before the synthetic entry, so the notice is always the
                // last element of the list.
                if (obj.getData_2() != null) {
                    StoragePaths.dataBeans.addAll(obj.getData_2());
                }

                ChannelResponse.DataBean2 dataBean2 = new ChannelResponse.DataBean2();
                dataBean2.setText(notice_text);
                dataBean2.setColor("");
                // The type "-100" and the empty color mark this entry as the locally built notice,
                // so consumers can tell it apart from server items.
                dataBean2.setType("-100");
                StoragePaths.dataBeans.add(dataBean2);

                // The event is posted only after the list is fully rebuilt, so subscribers read
                // the finished list.
                RxBus.getDefault().post(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
            }
        });

    }

    /**
     * Requests share info for aType, sending the string stored under encodedText25. aVersion 2
     * selects the appm7 link and text; any other value selects the app7 pair.
     */
    private static void shareAppLinks(Context context, String aType, int aVersion, int aPos, String aPath, String aId) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.show();

        NorritraApi.getShareInfoByType(aType, PrefUtils.getStringPref(context, EncodedStrings.encodedText25, ""), new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {

                InviteResponse obj = JsonParser.fromJson(responseBody, InviteResponse.class);
                // Dismissal sits inside try/catch, and for an Activity context it is skipped once
                // the activity is finishing, because dismissing a dialog whose window is gone can
                // throw.
                try {
                    if (context instanceof Activity) {

                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }

                    } else {

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                } catch (Exception e) {

                }
                if (obj != null) {
                    if (obj.getData() != null) {

                        // The chooser opens only when the response parsed, has data and status
                        // "200", and aType matches the decoded constant. In every other case the
                        // dialog closes and nothing is shared.
                        if (obj.getStatus().equals("200")) {

                            InviteResponse.DataBean dataBean = obj.getData();
                            String link = "", text = "";
                            if (dataBean != null) {

                                if (aType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                    if (aVersion == 2) {
                                        link = dataBean.getAppm7_link();
                                        text = dataBean.getAppm7_text();
                                    } else {
                                        link = dataBean.getApp7_link();
                                        text = dataBean.getApp7_text();
                                    }

                                    EventReporter.reportShareChannelClick(aPos, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                                    Intent t = new Intent(Intent.ACTION_SEND);

                                    // The shared body is the text, a newline, then the link.
                                    String contentText = text + "\n" + link;

                                    t.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                    t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                                    context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));

                                }
                            }
                        }


                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                // A failed request only closes the dialog; the user is not shown any error.
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Uses the same request as shareAppLinks, but aType decides the content. A type matching the
     * decoded constant shares an app link chosen by mode and membership. Any other type shares a
     * song link built from aId and aMovie, and may attach a file.
     */
    private static void shareWithFile(Context context, String aType, String aId, int aPos, String aPath, String aMovie) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.show();

        NorritraApi.getShareInfoByType(aType, PrefUtils.getStringPref(context, EncodedStrings.encodedText25, ""), new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {

                InviteResponse obj = JsonParser.fromJson(responseBody, InviteResponse.class);
                if (obj.getData() != null) {

                    try {
                        if (context instanceof Activity) {

                            if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                                dialog.dismiss();
                            }

                        } else {

                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }

                        }
                    } catch (Exception e) {

                    }

                    if (obj != null) {
                        if (obj.getData() != null) {

                            if (obj.getStatus().equals("200")) {

                                InviteResponse.DataBean dataBean = obj.getData();
                                String link = "", text = "";
                                if (dataBean != null) {

                                    if (aType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                        // Outside normal mode the text is empty and the link is a
                                        // decoded prefix followed by the package name. In normal
                                        // mode, members get the appm pair and everyone else gets
                                        // the app pair.
                                        if (!DataSource.isNormalMode()) {
                                            text = "";
                                            link = StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName();
                                        } else {

                                            if (AccountManager.getInstance().isMember()) {
                                                link = dataBean.getAppm_link();
                                                text = dataBean.getAppm_text();
                                            } else {
                                                link = dataBean.getApp_link();
                                                text = dataBean.getApp_text();
                                            }

                                        }

                                        EventReporter.reportShareChannelClick(aPos, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

                                        Intent t = new Intent(Intent.ACTION_SEND);

                                        String contentText = text + "\n" + link;

                                        t.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));

                                        t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                                        context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));

                                    } else {

                                        // Spaces in aMovie become underscores in the link, so
                                        // "Blue Sky" becomes "Blue_Sky". The text substitutes the
                                        // unmodified title for the decoded placeholder.
                                        link = dataBean.getSong_link() + StringDecoder.decode(new byte[]{}, new byte[]{}) + aId + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + aMovie.replace(" ", "_");
                                        text = dataBean.getSong_text().replace(StringDecoder.decode(new byte[]{}, new byte[]{}), aMovie);

                                        Intent t = new Intent(Intent.ACTION_SEND);

                                        String contentText = text + "\n" + link;

                                        t.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        t.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);


                                        if (!TextUtils.isEmpty(aPath)) {
                                            File file = new File(aPath);
                                            if (file.exists() && file.isFile()) {
                                                contentText = FileUtils.getFileLabel(aPath) + "\n" + contentText;
                                                t.setType("*/*");
                                                t.putExtra(android.content.Intent.EXTRA_STREAM, UriUtils.getUriForFile(context,(file)));
                                            }
                                        }

                                        t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                                        context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));

                                    }
                                }
                            }


                        }
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });

    }


    /**
     * Fetches general share info, then picks the text and link by aType. The lock and plain types
     * append para1 (topic id), para2 (3 for the tt variants, 2 for the m variants) and para3
     * (title with underscores) to the server's base link, and replace "xxx" in the text with the
     * title. For example, topic 42 with title "My Song" and tt_lock gives base +
     * "para1=42&para2=3&para3=My_Song".
     */
    private static void shareLockOrTopic(Context context, String aType, String aTopicID, String aTitle, int aPos) {
        MessageDialog dialog = new MessageDialog(context);
        dialog.show();

        NorritraApi.getShareInfo(new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {

                try {
                    if (context instanceof Activity) {

                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }

                    } else {

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                } catch (Exception e) {

                }
                InviteResponse obj = JsonParser.fromJson(responseBody, InviteResponse.class);
                if (obj.getData() != null) {

                    String contentText = "";

                    InviteResponse.DataBean dataBean = obj.getData();
                    String link = "", text = "";
                    if (dataBean != null) {

                        Intent t = new Intent(Intent.ACTION_SEND);

                        // The "app" type picks the member or non-member pair and reports the click
                        // under the channel "more".
                        if (aType.equals("app")) {

                            if (AccountManager.getInstance().isMember()) {
                                link = dataBean.getAppm_link();
                                text = dataBean.getAppm_text();
                            } else {
                                link = dataBean.getApp_link();
                                text = dataBean.getApp_text();
                            }

                            EventReporter.reportShareChannelClick(aPos, "more", 1);

                            contentText = text + "\n" + link;
                            t.setType("text/plain");
                            t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                            context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));

                        } else if (aType.equals("tt_lock")) {

                            text = dataBean.getttlockText2();
                            link = dataBean.getTtlocklink() + "para1=" + aTopicID + "&para2=3&para3=" + aTitle.replace(" ", "_");

                            text = text.replace("xxx", aTitle);

                            contentText = text + "\n" + link;
                            t.setType("text/plain");
                            t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                            context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));

                        } else if (aType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

                            text = dataBean.getTttext();
                            link = dataBean.getTtlink() + "para1=" + aTopicID + "&para2=3&para3=" + aTitle.replace(" ", "_");

                            text = text.replace("xxx", aTitle);

                            contentText = text + "\n" + link;
                            t.setType("text/plain");
                            t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                            context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));

                        }  else if (aType.equals("m_lock")) {

                            text = dataBean.getmlockText1();
                            link = dataBean.getMlocklink() + "para1=" + aTopicID + "&para2=2&para3=" + aTitle.replace(" ", "_");

                            text = text.replace("xxx", aTitle);

                            contentText = text + "\n" + link;
                            t.setType("text/plain");
                            t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                            // With an Activity context, this branch and the ones below start the
                            // chooser with request code 1001, so the activity can react in
                            // onActivityResult. Other contexts fall back to a plain startActivity.
                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(t, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));
                            }

                        }  else if (aType.equals("")) {

                            text = dataBean.getMtext();
                            link = dataBean.getMlink() + "para1=" + aTopicID + "&para2=2&para3=" + aTitle.replace(" ", "_");

                            text = text.replace("xxx", aTitle);

                            contentText = text + "\n" + link;
                            t.setType("text/plain");
                            t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(t, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));
                            }

                        } else if (aType.equals("top")) {

                            text = dataBean.getTopic_text();
                            link = dataBean.getTopic_link() + "&para2=" + aTopicID;

                            // The title must contain "@". Without it, split returns one element
                            // and split[1] throws ArrayIndexOutOfBoundsException.
                            String[] split = aTitle.split("@");
                            text = text.replace("", split[0]);
                            text = text.replace("", split[1]);

                            contentText = text + "\n" + link;
                            t.setType("text/plain");
                            t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                            if (context instanceof Activity) {
                                ((Activity) context).startActivityForResult(Intent.createChooser(t, StringDecoder.getInstance().getString(331)), 1001);
                            } else {
                                context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));
                            }
                        } else {

                            // Any unrecognised type shares aTopicID itself as plain text and
                            // ignores the server data.
                            contentText = aTopicID + "";

                            t.setType("text/plain");

                            t.putExtra(android.content.Intent.EXTRA_TEXT, contentText);

                            context.startActivity(Intent.createChooser(t, StringDecoder.getInstance().getString(331)));
                        }

                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                // A failure closes the dialog under the same guards as the success path and shares
                // nothing.
                try {
                    if (context instanceof Activity) {

                        if (dialog != null && dialog.isShowing() && !((Activity) context).isFinishing()) {
                            dialog.dismiss();
                        }

                    } else {

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                    }
                } catch (Exception e) {

                }
            }
        });
    }

    public static void shareSong(Context context, String aType, String aId, int aPos, String aMovie) {
        // Passes an empty path, so no file is ever attached on this route.
        shareWithFile(context, aType, aId, aPos, "", aMovie);
    }

    public static void shareApp(Context context, String aType, int aVersion, int aPos, String aId) {
        shareAppLinks(context, aType, aVersion, aPos, "", aId);
    }

    public static void shareLink(Context context, String aType, String aTopicID, String aTitle, int aPos) {
        shareLockOrTopic(context, aType, aTopicID, aTitle, aPos);
    }

    /**
     * Receives the text and the link as separate values, so the caller can present or combine them
     * itself.
     */
    public interface ShareTextCallback {
        void onTextReady(String message, String link);
    }

    /**
     * Makes the same request as shareLink but handles only tt_lock and m_lock, building the text
     * and link exactly as that method does. Other types, a response without data, and failures
     * never invoke the callback, so callers must not wait for a reply in those cases. A null
     * callback is allowed.
     */
    public static void fetchShareTexts(Activity activity, String aType, String aTopicID, String aTitle, ShareTextCallback callback) {

        MessageDialog dialog = new MessageDialog(activity);
        dialog.show();

        NorritraApi.getShareInfo(new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseBody) {

                try {


                    // Dismissal is skipped while the activity is finishing and wrapped in
                    // try/catch, mirroring the other share paths.
                    if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                        dialog.dismiss();
                    }

                } catch (Exception e) {

                }
                InviteResponse obj = JsonParser.fromJson(responseBody, InviteResponse.class);
                if (obj.getData() != null) {

                    InviteResponse.DataBean dataBean = obj.getData();
                    String link = "", text = "";
                    if (dataBean != null) {

                        if (aType.equals("tt_lock")) {

                            text = dataBean.getttlockText2();
                            link = dataBean.getTtlocklink() + "para1=" + aTopicID + "&para2=3&para3=" + aTitle.replace(" ", "_");
                            text = text.replace("xxx", aTitle);
                            if (callback != null) {
                                callback.onTextReady(text, link);
                            }

                        }
                        else if (aType.equals("m_lock")) {

                            text = dataBean.getmlockText1();
                            link = dataBean.getMlocklink() + "para1=" + aTopicID + "&para2=2&para3=" + aTitle.replace(" ", "_");
                            text = text.replace("xxx", aTitle);
                            if (callback != null) {
                                callback.onTextReady(text, link);
                            }


                        }
                    }
                }
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                try {
                    if (activity instanceof Activity) {

                        if (dialog != null && dialog.isShowing() && !activity.isFinishing()) {
                            dialog.dismiss();
                        }

                    }
                } catch (Exception e) {

                }
            }
        });


    }

}
