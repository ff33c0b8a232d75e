// Stand-in for the subtitle library com.avery.subtitle (not served by Maven Central): loads a subtitle file and tells
// which cue is showing as playing goes on.
package com.avery.subtitle;

import androidx.annotation.Nullable;

import com.avery.subtitle.model.Subtitle;
import com.google.android.exoplayer2.Player;

import java.util.List;

public interface SubtitleEngine {

    void setSubtitlePath(String path);

    void bindToMediaPlayer(Player player);

    void start();

    void setTimeOffset(long offsetMs);

    void onTimeUpdate(boolean isPlaying, long positionMs);

    void destroy();

    void setOnSubtitlePreparedListener(OnSubtitlePreparedListener listener);

    void setOnSubtitleChangeListener(OnSubtitleChangeListener listener);

    interface OnSubtitlePreparedListener {
        void onSubtitlePrepared(@Nullable List<Subtitle> subtitles);
    }

    interface OnSubtitleChangeListener {
        void onSubtitleChanged(@Nullable Subtitle subtitle);
    }
}
