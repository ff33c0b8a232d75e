/*
 * Lists share targets, each as a vertical cell built in code: a 44dp DrawableImageView icon above
 * a single-line name. The icon number comes from the target's code parsed as an integer, falling
 * back to its index when the code is not numeric. The list passed to the constructor is kept by
 * reference and may be null, in which case no cells are shown. Taps go to the ItemClickCallback
 * with the position, the target and the tapped view.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.share.ShareContent;
import com.norritra.ani.ui.widget.DrawableImageView;

import java.util.List;

/** The share targets of the share popup: each the app's icon (its number in the image table) and its name. */
public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.TargetHolder> {

    private final Activity context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list appear after the
     * next notify.
     */
    private final List<ShareContent> datas;
    private ItemClickCallback<ShareContent> listener;

    public SelectionAdapter(Activity context, List<ShareContent> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setListener(ItemClickCallback<ShareContent> listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public TargetHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sizes are given in dp and converted with the density; at density 3.0 the icon is 132px
        // square and the top and bottom padding is 24px each.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setPadding(0, (int) (8 * density), 0, (int) (8 * density));
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        DrawableImageView icon = new DrawableImageView(context);
        item.addView(icon, new LinearLayout.LayoutParams((int) (44 * density), (int) (44 * density)));
        TextView name = new TextView(context);
        name.setGravity(Gravity.CENTER);
        name.setTextColor(0xFFDDDDDD);
        name.setSingleLine(true);
        item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new TargetHolder(item, icon, name);
    }

    @Override
    public void onBindViewHolder(@NonNull TargetHolder holder, final int position) {
        final ShareContent content = datas.get(position);
        // A code of "12" selects image 12. A non-numeric code such as "abc", or a null code
        // (parseInt throws the same exception for null), falls back to getIndex().
        try {
            holder.icon.setMyImageDrawable(Integer.parseInt(content.getCode()));
        } catch (NumberFormatException e) {
            holder.icon.setMyImageDrawable(content.getIndex());
        }
        holder.name.setText(content.getSubject());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is optional, and taps before setListener is called are ignored.
                if (listener != null) {
                    listener.onItemClick(position, content, v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return datas == null ? 0 : datas.size();
    }

    static class TargetHolder extends RecyclerView.ViewHolder {
        final DrawableImageView icon;
        final TextView name;

        TargetHolder(View itemView, DrawableImageView icon, TextView name) {
            super(itemView);
            this.icon = icon;
            this.name = name;
        }
    }
}
