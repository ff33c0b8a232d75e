// Stand-in for the subtitle library com.avery.subtitle (not served by Maven Central): one cue of a subtitle file,
// its start and end in milliseconds and its text.
package com.avery.subtitle.model;

public class Subtitle {
    public long start;
    public long end;
    public String content;

    public Subtitle(long start, long end, String content) {
        this.start = start;
        this.end = end;
        this.content = content;
    }
}
