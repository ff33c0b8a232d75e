/*
 * Collects a free-text description and sends it as feedback. initView keeps the continue button
 * disabled until et_desc has text, and brings up the keyboard on it. A continue tap goes through
 * onViewClicked to cancelSub, which submits the text with the session email and closes the screen
 * at once with RESULT_OK. The other two bound buttons close the screen without sending anything.
 */
package com.norritra.ani.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.norritra.ani.R;
import com.norritra.ani.base.BaseActivity;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.core.user.UserSession;
import com.norritra.ani.util.StringDecoder;

public class FeedbackActivity extends BaseActivity {

    /**
     * Request code passed to startActivityForResult (0x97 is 151); the caller's onActivityResult
     * compares it to recognise this screen's result.
     */
    public static int FEEDBACK_CODE = 0x97;

    @BindView(R.id.dksI)
    EditText et_desc;
    @BindView(R.id.ddPy)
    TextView tv_continue;
    @BindView(R.id.disM)
    TextView tv_title;
    @BindView(R.id.diXb)
    TextView tv_cancel_des;

    /**
     * Submits the feedback and closes without waiting for a reply. Both callbacks are empty, so
     * the caller gets RESULT_OK whatever the request's outcome. Disabling tv_continue first means
     * a second tap cannot start another submission before finish takes effect.
     */
    private void cancelSub() {
        tv_continue.setEnabled(false);
        NorritraApi.submitFeedback(18, "", 0, "", et_desc.getText().toString(), UserSession.getInstance().email, new ResponseCallback() {

            @Override
            public void onSuccess(int requestType, String response) {

            }

            @Override
            public void onFailure(int requestType, String err) {

            }

        });
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initView() {
        // Starts disabled so an empty description cannot be submitted; the watcher below is the
        // only place that enables it.
        tv_continue.setEnabled(false);
        et_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the length is checked, so a single space enables the button, and deleting
                // the last character disables it and restores the other background and text
                // colour.
                if (s.length() > 0) {
                    tv_continue.setEnabled(true);
                    tv_continue.setBackgroundResource(R.drawable.t12vertical_skipped);
                    tv_continue.setTextColor(getResources().getColor(R.color.aaV));
                } else {
                    tv_continue.setEnabled(false);
                    tv_continue.setBackgroundResource(R.drawable.c8network_cross);
                    tv_continue.setTextColor(getResources().getColor(R.color.aah));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // showSoftInput needs et_desc to hold focus, hence requestFocus first. The keyboard
        // request is posted 500 ms later on this thread's looper, so it runs after onCreate has
        // returned.
        et_desc.requestFocus();

        // 延时弹起键盘
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_desc, 0);
            }

        }, 500);
    }

    /**
     * Opens this screen for a result under FEEDBACK_CODE. status travels as an extra whose key
     * comes from StringDecoder.decode.
     */
    public static void startActivity(Activity activity, int status) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }), status);
        activity.startActivityForResult(intent, FEEDBACK_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the bound view fields, so it relies on them being set by the time
        // super.onCreate returns.
        initView();
    }

    @OnClick({R.id.ddPy, R.id.daZZ, R.id.dbjp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // These two ids finish without calling setResult, so the caller receives
            // Activity.RESULT_CANCELED.
            case R.id.daZZ:
            case R.id.dbjp:
                finish();
                break;
            case R.id.ddPy:
                cancelSub();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.q25longest_ease;
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {
        tv_title.setText(StringDecoder.getInstance().getText(891));
        tv_cancel_des.setText(StringDecoder.getInstance().getText(893));
        tv_continue.setText(StringDecoder.getInstance().getText(774));
    }
}
