/*
 * Shows saved movies as a grid-style list, and handles deleting and opening them. setData fills
 * the adapter's own list, which getItemCount, onBindViewHolder and both click handlers read by
 * position. onCreateViewHolder builds each HistoryHolder once; its constructor sizes the poster
 * and delete areas from the screen width and attaches the click listeners. A delete click goes
 * through setDeleteItem, whose dialog callback removes the row both here and from FavoriteManager.
 * A poster click routes to one of three Navigator screens chosen by the movie's videofrom value.
 */
package com.norritra.ani.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norritra.ani.R;
import com.norritra.ani.data.bean.RadioFavorite;
import com.norritra.ani.data.bean.SavedMovie;
import com.norritra.ani.dservice.mservice.FavoriteManager;
import com.norritra.ani.dservice.mservice.VideoRecordManager;
import com.norritra.ani.ui.dialogs.ConfirmDialog;
import com.norritra.ani.util.AppContext;
import com.norritra.ani.util.EventReporter;
import com.norritra.ani.util.ImageLoader;
import com.norritra.ani.util.Navigator;
import com.norritra.ani.util.ScreenUtil;
import com.norritra.ani.util.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity context;
    private final int screenWidth;
    /**
     * Owned by the adapter and never replaced, so setData copies into it rather than keeping the
     * caller's list.
     */
    private List<SavedMovie> pdmList = new ArrayList<>();
    private LayoutInflater inflater;

    public HistoryAdapter2(Activity context) {
        this.context = context;
        // Read once here; each holder's size calculation uses this cached value.
        this.screenWidth = ScreenUtil.getScreenWidth(context);
    }

    /**
     * Shows a confirmation dialog; only onDelete acts, and onCancel and onFavorite do nothing.
     */
    private void setDeleteItem(final SavedMovie movie, final int position) {
        ConfirmDialog dialog = new ConfirmDialog(this.context, movie.movieId, movie.title, 0, 0, true);
        dialog.setListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void onDelete() {
                // The size check keeps a stale position from throwing if the list shrank while the
                // dialog was open; the store removal below still runs either way.
                if (HistoryAdapter2.this.pdmList != null && HistoryAdapter2.this.pdmList.size() > position) {
                    HistoryAdapter2.this.pdmList.remove(position);
                }

                FavoriteManager.getInstance().removeItem(movie, true, false);
                // Rebinds every row, because removing one entry shifts the positions of all rows
                // after it.
                HistoryAdapter2.this.notifyDataSetChanged();
                EventReporter.reportSavedListAction(4, 2, movie.movieId);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onFavorite(RadioFavorite favorite) {
            }
        });
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return this.pdmList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns HistoryHolder instances.
        HistoryHolder historyHolder = (HistoryHolder)holder;
        SavedMovie movie = (SavedMovie)this.pdmList.get(position);
        historyHolder.titleText.setText(movie.title);
        if (TextUtils.equals(movie.quality, StringDecoder.decode(new byte[0], new byte[0]))) {
            historyHolder.qualityBadge.setVisibility(View.VISIBLE);
        } else {
            historyHolder.qualityBadge.setVisibility(View.GONE);
        }

        historyHolder.infoLayout.setVisibility(View.VISIBLE);
        historyHolder.episodeText.setText(movie.ep);
        // Each flag field is compared with the string "1", so null, empty or any other value hides
        // the badge.
        if (TextUtils.equals(movie.sub, "1")) {
            historyHolder.subBadge.setVisibility(View.VISIBLE);
        } else {
            historyHolder.subBadge.setVisibility(View.GONE);
        }

        // Built from up to two parts: a dub label, then a label for finished "0" or for finished
        // "1". The parts are joined with no separator. Any other finished value adds nothing.
        String status = "";
        if (TextUtils.equals(movie.dub, "1")) {
            status = StringDecoder.getInstance().getString(796);
        }

        if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "0")) {
            if (TextUtils.isEmpty(status)) {
                status = StringDecoder.getInstance().getString(1395);
            } else {
                status = status + "" + StringDecoder.getInstance().getString(1395);
            }
        } else if (!TextUtils.isEmpty(movie.finished) && TextUtils.equals(movie.finished, "1")) {
            if (TextUtils.isEmpty(status)) {
                status = StringDecoder.getInstance().getString(1392);
            } else {
                status = status + "" + StringDecoder.getInstance().getString(1392);
            }
        }

        // INVISIBLE rather than GONE keeps the status row's space, so rows with and without a
        // status line up.
        if (TextUtils.isEmpty(status)) {
            historyHolder.statusText.setVisibility(View.INVISIBLE);
        } else {
            historyHolder.statusText.setVisibility(View.VISIBLE);
            historyHolder.statusText.setText(status);
        }

        if (TextUtils.equals(movie.age, "1")) {
            historyHolder.ageBadge.setVisibility(View.VISIBLE);
        } else {
            historyHolder.ageBadge.setVisibility(View.GONE);
        }

        // Loads with the application context and shows a drawable placeholder until the poster URL
        // loads.
        ImageLoader.load(AppContext.getContext(), historyHolder.posterImage, movie.postUrl, R.drawable.y4linear_relation);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily on the first holder and reused for all later ones.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(this.context);
        }

        // Passing false lets RecyclerView attach the view itself while the parent's layout params
        // still apply.
        View view = this.inflater.inflate(R.layout.b7known_mannered, parent, false);
        HistoryAdapter2.HistoryHolder holder = new HistoryAdapter2.HistoryHolder(view);
        return holder;
    }

    /**
     * Replaces the contents without calling any notify method. addAll throws NullPointerException
     * on a null list, after the clear has already emptied the old data.
     */
    public void setData(List<SavedMovie> list) {
        this.pdmList.clear();
        this.pdmList.addAll(list);
    }

    /**
     * Inner, not static, so it can read screenWidth, pdmList and context from the adapter.
     */
    private class HistoryHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView episodeText;
        TextView statusText;
        TextView subBadge;
        TextView ageBadge;
        RelativeLayout infoLayout;
        RelativeLayout posterLayout;
        ImageView posterImage;
        TextView extraText;
        TextView titleText;
        LinearLayout deleteLayout;
        TextView qualityBadge;
        ImageView deleteButton;

        public HistoryHolder(View view) {
            super(view);
            this.rootView = view;
            this.episodeText = view.findViewById(R.id.dISw);
            this.statusText = view.findViewById(R.id.dgCC);
            this.subBadge = view.findViewById(R.id.dcHa);
            this.ageBadge = view.findViewById(R.id.dgEM);
            this.infoLayout = view.findViewById(R.id.dcBA);
            this.posterLayout = view.findViewById(R.id.dBPu);
            this.posterImage = view.findViewById(R.id.dljG);
            this.extraText = view.findViewById(R.id.dHus);
            this.titleText = view.findViewById(R.id.disM);
            this.deleteLayout = view.findViewById(R.id.dhPM);
            this.qualityBadge = view.findViewById(R.id.dgkr);
            this.deleteButton = view.findViewById(R.id.dhQC);
            // Three posters per row, each with a 112:160 aspect ratio
            int posterHeight = (HistoryAdapter2.this.screenWidth - 76) / 3 * 160 / 112;
            ViewGroup.LayoutParams posterParams = this.posterLayout.getLayoutParams();
            // 76 is subtracted before dividing by three. For a 1080 px screen: (1080 - 76) / 3 =
            // 334 px wide, and 334 * 160 / 112 = 477 px high. Integer division truncates at each
            // step.
            posterParams.width = (HistoryAdapter2.this.screenWidth - 76) / 3;
            posterParams.height = posterHeight;
            this.posterLayout.setLayoutParams(posterParams);
            // Only the width is set, so the delete strip lines up under the poster column.
            ViewGroup.LayoutParams deleteParams = this.deleteLayout.getLayoutParams();
            deleteParams.width = (HistoryAdapter2.this.screenWidth - 76) / 3;
            this.deleteLayout.setLayoutParams(deleteParams);
            // Fixed label texts set once per holder; onBindViewHolder later overwrites statusText
            // with the built status.
            this.subBadge.setText(StringDecoder.getInstance().getString(804));
            this.statusText.setText(StringDecoder.getInstance().getString(796));
            this.setClickListeners();
        }

        /**
         * Each listener reads its position at click time, not at bind time, so it follows rows
         * that moved after a deletion.
         */
        private void setClickListeners() {
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = HistoryHolder.this.getLayoutPosition();
                    SavedMovie movie = (SavedMovie)HistoryAdapter2.this.pdmList.get(position);
                    HistoryAdapter2.this.setDeleteItem(movie, position);
                    // Reported when the dialog opens, before the user confirms. onDelete reports
                    // its own event.
                    EventReporter.reportSavedListAction(3, 2, movie.movieId);
                }
            });
            this.posterLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = HistoryHolder.this.getLayoutPosition();
                    SavedMovie movie = (SavedMovie)HistoryAdapter2.this.pdmList.get(position);
                    // videofrom 0 opens the movie screen with the stored movieId unchanged. Every
                    // other value passes the id through stripLastThree first.
                    if (movie.videofrom == 0) {
                        EventReporter.reportSavedItemClick(1, movie.movieId, movie.title);
                        EventReporter.reportSavedListAction(2, 2, movie.movieId);
                        Navigator.openMovie(HistoryAdapter2.this.context, movie.movieId, movie.title);
                    } else if (movie.videofrom == 3) {
                        EventReporter.reportSavedListAction(2, 2, movie.movieId);
                        String recordId = VideoRecordManager.getInstance().stripLastThree(movie.movieId);
                        Navigator.openDetail(HistoryAdapter2.this.context, recordId, "", "", 3, movie.videofrom, movie.title, 5, "", "", false);
                    } else {
                        EventReporter.reportSavedItemClick(2, movie.movieId, movie.title);
                        String recordId = VideoRecordManager.getInstance().stripLastThree(movie.movieId);
                        if (movie.videofrom == 2) {
                            Navigator.openPlayer(HistoryAdapter2.this.context, recordId, "", "", 3, movie.videofrom, movie.title, 3, "", "", false);
                        } else {
                            Navigator.openPlayer(HistoryAdapter2.this.context, recordId, "", "", 3, movie.videofrom, movie.title, 2, "", "", false);
                        }
                    }

                }
            });
        }
    }
}
