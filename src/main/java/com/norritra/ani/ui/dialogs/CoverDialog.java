/*
 * Shows the given bitmap in the shared frame with play and skip buttons, and a tap on the image
 * counts as play. The optional BigCardBean supplies only the title. The DialogListener may stay
 * null; when set, it gets onPlay or onSkip after the dialog is dismissed.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.BigCardBean;

/** Shows a promoted title's cover; playing opens it, skipping closes the dialog. */
public class CoverDialog extends CommonDialog {

    private final Bitmap bitmap;
    private final BigCardBean bigCardBean;
    private DialogListener dialogListener;

    public CoverDialog(Context context, Bitmap bitmap) {
        this(context, bitmap, null);
    }

    public CoverDialog(Context context, Bitmap bitmap, BigCardBean bigCardBean) {
        super(context);
        this.bitmap = bitmap;
        this.bigCardBean = bigCardBean;
    }

    public void setDialogListener(DialogListener listener) {
        this.dialogListener = listener;
    }

    @Override
    protected void bindViews() {
        // Touches outside the window don't cancel this dialog.
        setCanceledOnTouchOutside(false);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
        // Image taps go through onConfirmClick, so they dismiss and report onPlay just like the
        // play button.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirmClick();
            }
        });
        // With the two-argument constructor the bean is null, and the title keeps the layout's
        // text; an empty bean title does the same.
        if (bigCardBean != null) {
            setText(titleView, bigCardBean.getTitle());
        }
        confirmView.setText(R.string.dialog_play);
        cancelView.setText(R.string.dialog_skip);
    }

    @Override
    protected void onConfirmClick() {
        dismiss();
        if (dialogListener != null) {
            dialogListener.onPlay();
        }
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (dialogListener != null) {
            dialogListener.onSkip();
        }
    }

    public interface DialogListener {
        void onPlay();

        void onSkip();
    }
}
