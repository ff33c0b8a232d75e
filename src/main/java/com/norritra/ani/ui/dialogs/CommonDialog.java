/*
 * Builds every simple dialog from one shared layout. populateViews looks up the nine views, sends
 * the confirm, cancel and extra taps to overridable handlers, and then calls bindViews so a
 * subclass can set texts and visibility. Each default handler only dismisses, and subclasses
 * override them to dismiss and then notify their own listener. addOption appends tappable rows to
 * the options area. show sizes the window to four fifths of the screen width once it is up.
 */
package com.norritra.ani.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;

/** The shared frame of the simple dialogs: image, title, message, an input or a list, and up to three buttons. */
abstract class CommonDialog extends BaseDialog {

    /**
     * These stay null until populateViews runs, so subclasses may use them only from bindViews or
     * later.
     */
    protected ImageView imageView;
    protected TextView titleView;
    protected TextView messageView;
    protected EditText inputView;
    protected RecyclerView listView;
    protected LinearLayout optionsLayout;
    protected TextView extraView;
    protected TextView cancelView;
    protected TextView confirmView;

    CommonDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common;
    }

    @Override
    public void populateViews() {
        imageView = findViewById(R.id.dialog_image);
        titleView = findViewById(R.id.dialog_title);
        messageView = findViewById(R.id.dialog_message);
        inputView = findViewById(R.id.dialog_input);
        listView = findViewById(R.id.dialog_list);
        optionsLayout = findViewById(R.id.dialog_options);
        extraView = findViewById(R.id.dialog_extra);
        cancelView = findViewById(R.id.dialog_cancel);
        confirmView = findViewById(R.id.dialog_confirm);
        // The listeners call the handler methods instead of fixed code, so a subclass override
        // takes effect without rebinding anything.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClick();
            }
        });
        extraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onExtraClick();
            }
        });
        // Called last, after every view is found and every listener is set, so subclass code can
        // read any field and may replace these listeners.
        bindViews();
    }

    protected abstract void bindViews();

    protected void onConfirmClick() {
        dismiss();
    }

    protected void onCancelClick() {
        dismiss();
    }

    protected void onExtraClick() {
        dismiss();
    }

    /**
     * Shows the options area and appends one white 16sp row. A tap on the row calls dismiss before
     * action runs, so action must not be null. The padding is 12 dp in pixels: at density 2.0 that
     * is 24 px.
     */
    protected TextView addOption(int textRes, final Runnable action) {
        optionsLayout.setVisibility(View.VISIBLE);
        TextView option = new TextView(mContext);
        option.setText(textRes);
        option.setTextColor(0xFFFFFFFF);
        option.setTextSize(16);
        option.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        option.setPadding(padding, padding, padding, padding);
        option.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                action.run();
            }
        });
        optionsLayout.addView(option, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return option;
    }

    /**
     * Keeps the view's existing text, from the layout or an earlier call, when text is null or
     * empty.
     */
    protected static void setText(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        }
    }

    /**
     * Falls back to the string resource defaultText when text is null or empty.
     */
    protected static void setText(TextView view, String text, int defaultText) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text);
        } else {
            view.setText(defaultText);
        }
    }

    @Override
    public void show() {
        // A finishing Activity gets no dialog and no window sizing.
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) return;
        super.show();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams p = window.getAttributes();
            // Dividing before multiplying truncates: 1080 px gives 1080 / 5 * 4 = 864 px, and 1082
            // px gives 216 * 4 = 864 px as well.
            p.width = mContext.getResources().getDisplayMetrics().widthPixels / 5 * 4;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            window.setGravity(Gravity.CENTER);
        }
    }
}
