/*
 * Builds the player's subtitle panel in the constructor. It holds a SubtitleView preview, a CC
 * switch, and a row of language choices headed by an "off" entry. A language tap updates the
 * shared isSclect flags, redraws the row and reports the chosen bean. The switch and cancellation
 * are reported to the same OnSubtitleListener. The caller drives the preview through setSubtitles,
 * updateProgress and seekTo, and attaches the other control handlers through the setter methods.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.avery.subtitle.model.Subtitle;
import com.norritra.ani.R;
import com.norritra.ani.data.bean.SubtitleInfoBean;
import com.norritra.ani.ui.widget.DrawableImageView;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.view.SrtView.SubtitleView;

import java.util.ArrayList;
import java.util.List;

public class MovieSubtitleDialog extends Dialog {

    private final SubtitleView subtitleView;
    private final LinearLayout ll_subtitle_language;
    private final OnSubtitleListener listener;
    /**
     * The off entry comes first, then the caller's subtitles. The beans are the caller's own
     * objects, so selection flags written here change them too.
     */
    private final List<SubtitleInfoBean.MovieSubittleInfoBean2> languages = new ArrayList<>();

    public MovieSubtitleDialog(Context context, boolean ccSwitch, String episodeId, String title, int orientation,
                               List<SubtitleInfoBean.MovieSubittleInfoBean2> subtitles, int playerHeight,
                               OnSubtitleListener listener, int from) {
        super(context, R.style.NoBackGroundDialog);
        this.listener = listener;
        setContentView(R.layout.dialog_movie_subtitle);
        subtitleView = findViewById(R.id.subtitle_view);
        ll_subtitle_language = findViewById(R.id.ll_subtitle_language);
        ((DrawableImageView) findViewById(R.id.iv_subtitle_minus)).setMyImageDrawable(105);
        ((DrawableImageView) findViewById(R.id.iv_subtitle_plus)).setMyImageDrawable(120);
        findViewById(R.id.tv_subtitle_play).setOnClickListener(v -> subtitleView.play());

        Switch sw = findViewById(R.id.sw_subtitle_cc);
        sw.setChecked(ccSwitch);
        // setChecked ran before this listener was attached, so the initial state is not reported
        // and only later changes are.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (MovieSubtitleDialog.this.listener != null) {
                    MovieSubtitleDialog.this.listener.onSwitchChanged(isChecked);
                }
            }
        });

        // Both the label and the display text are the localized "off" string. This entry is
        // selected only when CC starts off; the caller's beans keep the isSclect values they
        // arrive with.
        SubtitleInfoBean.MovieSubittleInfoBean2 off = new SubtitleInfoBean.MovieSubittleInfoBean2();
        off.lang = context.getResources().getString(R.string.submit_off);
        off.l_display = off.lang;
        off.isSclect = !ccSwitch;
        languages.add(off);
        // A null list is allowed and leaves only the off entry.
        if (subtitles != null) {
            languages.addAll(subtitles);
        }
        showLanguages();

        // Back presses and outside taps cancel and report onCancel; a plain dismiss does not.
        setOnCancelListener(dialog -> {
            if (this.listener != null) {
                this.listener.onCancel();
            }
        });

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            if (orientation == 2) {
                lp.gravity = Gravity.END;
                lp.width = ScreenUtil.getScreenWidth(context) / 2;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                // Takes the larger of the space left below the player and the player height: a
                // 2000 px screen with a 600 px player gives max(1400, 600) = 1400 px, and a 1000
                // px player on 1600 px gives 1000 px.
                lp.height = Math.max(ScreenUtil.getScreenHeight(context) - playerHeight, playerHeight);
            }
            window.setAttributes(lp);
        }
    }

    /**
     * Rebuilds every row from languages, so it must run after any change to the isSclect flags.
     * Selected entries are white and the rest gray, with 8 dp padding (16 px at density 2.0).
     */
    private void showLanguages() {
        ll_subtitle_language.removeAllViews();
        for (final SubtitleInfoBean.MovieSubittleInfoBean2 bean : languages) {
            TextView textView = new TextView(getContext());
            int pad = (int) (8 * getContext().getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setText(bean.l_display);
            textView.setTextColor(bean.isSclect ? Color.WHITE : Color.GRAY);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is by identity, so exactly one bean ends up selected even if two
                    // look equal; the row is redrawn before the listener hears of it.
                    for (SubtitleInfoBean.MovieSubittleInfoBean2 item : languages) {
                        item.isSclect = item == bean;
                    }
                    showLanguages();
                    if (listener != null) {
                        listener.onSubtitleSelected(bean);
                    }
                }
            });
            ll_subtitle_language.addView(textView);
        }
    }

    public void setSubtitles(List<Subtitle> subtitles, long time) {
        subtitleView.setSubtitles(subtitles, time);
    }

    public void updateProgress(long time) {
        subtitleView.updateProgress(time);
    }

    public void seekTo(long time) {
        subtitleView.seekTo(time);
    }

    public void setOnPlayClickListener(SubtitleView.OnPlayClickListener listener) {
        subtitleView.setOnPlayClickListener(listener);
    }

    /**
     * Each setter looks the control up again and replaces any click handler set before. The icon
     * views are separate from the text views of the same name.
     */
    public void setOnMinusClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_subtitle_minus).setOnClickListener(listener);
    }

    public void setOnPlusClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_subtitle_plus).setOnClickListener(listener);
    }

    public void setOnMinusIconClickListener(View.OnClickListener listener) {
        findViewById(R.id.iv_subtitle_minus).setOnClickListener(listener);
    }

    public void setOnPlusIconClickListener(View.OnClickListener listener) {
        findViewById(R.id.iv_subtitle_plus).setOnClickListener(listener);
    }

    public void setOnResetClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_subtitle_reset).setOnClickListener(listener);
    }

    public void setOnFeedbackClickListener(View.OnClickListener listener) {
        findViewById(R.id.tv_subtitle_feedback).setOnClickListener(listener);
    }

    public interface OnSubtitleListener {
        void onSwitchChanged(boolean isSwitch);

        void onSubtitleSelected(SubtitleInfoBean.MovieSubittleInfoBean2 result);

        void onCancel();
    }
}
