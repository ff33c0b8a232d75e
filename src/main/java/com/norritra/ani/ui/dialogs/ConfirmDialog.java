/*
 * Shows a delete prompt whose message is the title argument. After dismissing, it reports the
 * chosen button to an optional ConfirmListener, which can be set at any time before a tap because
 * it is null-checked then.
 */
package com.norritra.ani.ui.dialogs;

import android.content.Context;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.RadioFavorite;

/** Asks before an item is removed from a list. */
public class ConfirmDialog extends CommonDialog {

    private final String id;
    private final String title;
    private final int type;
    private final int position;
    private final boolean delete;
    private ConfirmListener listener;

    public ConfirmDialog(Context context, String id, String title, int type, int position, boolean delete) {
        super(context);
        this.id = id;
        this.title = title;
        this.type = type;
        this.position = position;
        this.delete = delete;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bindViews() {
        // Only the title argument reaches the screen; a null or empty title leaves the layout's
        // message text.
        titleView.setText(R.string.dialog_delete_title);
        setText(messageView, title);
        confirmView.setText(R.string.dialog_delete);
    }

    @Override
    protected void onConfirmClick() {
        // The dialog is dismissed before onDelete runs. With no listener set, the tap only closes
        // it.
        dismiss();
        if (listener != null) {
            listener.onDelete();
        }
    }

    @Override
    protected void onCancelClick() {
        dismiss();
        if (listener != null) {
            listener.onCancel();
        }
    }

    public interface ConfirmListener {
        void onDelete();

        void onCancel();

        void onFavorite(RadioFavorite favorite);
    }
}
