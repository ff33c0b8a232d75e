// Stand-in for the subtitle library com.avery.subtitle (not served by Maven Central): reads an SRT (or WebVTT) file
// from a local path or an http(s) address off the main thread, parses its cues and, once started, reports the cue at
// the bound player's position plus the time offset whenever it changes. Callbacks come on the main thread.
package com.avery.subtitle;

import android.os.Handler;
import android.os.Looper;

import com.avery.subtitle.model.Subtitle;
import com.google.android.exoplayer2.Player;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultSubtitleEngine implements SubtitleEngine {

    private static final long UPDATE_INTERVAL_MS = 300;
    private static final Pattern TIMING = Pattern.compile(
            "((?:\\d+:)?\\d{1,2}:\\d{1,2}[,.]\\d{1,3})\\s*-->\\s*((?:\\d+:)?\\d{1,2}:\\d{1,2}[,.]\\d{1,3})");
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<Subtitle> subtitles = Collections.emptyList();
    private Player player;
    private long timeOffset;
    private Subtitle current;
    private boolean started;
    private int generation;
    private OnSubtitlePreparedListener preparedListener;
    private OnSubtitleChangeListener changeListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (started && player != null) {
                onTimeUpdate(player.isPlaying(), player.getCurrentPosition());
                handler.postDelayed(this, UPDATE_INTERVAL_MS);
            }
        }
    };

    @Override
    public void setSubtitlePath(String path) {
        final int load = ++generation;
        subtitles = Collections.emptyList();
        current = null;
        LOADER.execute(() -> {
            List<Subtitle> parsed;
            try {
                parsed = parse(read(path));
            } catch (Exception e) {
                parsed = null;
            }
            final List<Subtitle> result = parsed;
            handler.post(() -> {
                if (load != generation) {
                    return;
                }
                subtitles = result != null ? result : Collections.emptyList();
                if (preparedListener != null) {
                    preparedListener.onSubtitlePrepared(result);
                }
            });
        });
    }

    @Override
    public void bindToMediaPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void start() {
        if (!started) {
            started = true;
            handler.post(ticker);
        }
    }

    @Override
    public void setTimeOffset(long offsetMs) {
        timeOffset = offsetMs;
    }

    @Override
    public void onTimeUpdate(boolean isPlaying, long positionMs) {
        if (!started) {
            return;
        }
        Subtitle found = find(positionMs + timeOffset);
        if (found != current) {
            current = found;
            if (changeListener != null) {
                changeListener.onSubtitleChanged(found);
            }
        }
    }

    @Override
    public void destroy() {
        started = false;
        generation++;
        handler.removeCallbacks(ticker);
        player = null;
        current = null;
        subtitles = Collections.emptyList();
        preparedListener = null;
        changeListener = null;
    }

    @Override
    public void setOnSubtitlePreparedListener(OnSubtitlePreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnSubtitleChangeListener(OnSubtitleChangeListener listener) {
        changeListener = listener;
    }

    private Subtitle find(long timeMs) {
        for (Subtitle subtitle : subtitles) {
            if (timeMs >= subtitle.start && timeMs < subtitle.end) {
                return subtitle;
            }
        }
        return null;
    }

    private static String read(String path) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        if (path.startsWith("http://") || path.startsWith("https://")) {
            connection = (HttpURLConnection) new URL(path).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(path.startsWith("file://") ? path.substring(7) : path);
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line).append('\n');
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return sb.toString();
    }

    static List<Subtitle> parse(String text) {
        List<Subtitle> list = new ArrayList<>();
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n");
        int i = 0;
        while (i < lines.length) {
            Matcher m = TIMING.matcher(lines[i]);
            if (!m.find()) {
                i++;
                continue;
            }
            long start = toMillis(m.group(1));
            long end = toMillis(m.group(2));
            StringBuilder content = new StringBuilder();
            i++;
            while (i < lines.length && !lines[i].trim().isEmpty()) {
                if (TIMING.matcher(lines[i]).find()) {
                    break;
                }
                if (content.length() > 0) {
                    content.append('\n');
                }
                content.append(lines[i].trim());
                i++;
            }
            list.add(new Subtitle(start, end, content.toString()));
        }
        return list;
    }

    private static long toMillis(String time) {
        String[] parts = time.replace(',', '.').split(":");
        long hours = parts.length == 3 ? Long.parseLong(parts[0]) : 0;
        long minutes = Long.parseLong(parts[parts.length - 2]);
        String[] secondParts = parts[parts.length - 1].split("\\.");
        long seconds = Long.parseLong(secondParts[0]);
        String fraction = (secondParts[1] + "00").substring(0, 3);
        return ((hours * 60 + minutes) * 60 + seconds) * 1000 + Long.parseLong(fraction);
    }
}
