/*
 * Calls the app's network layer directly against the local backend that the @Before method starts.
 * answering appends the body of each success, or "failure" and its code, to answers, and await
 * idles until the first entry arrives, so each test reads answers.get(0) only after the request
 * has finished one way or the other.
 */
package com.norritra.ani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.norritra.ani.data.bean.ListResponse;
import com.norritra.ani.data.bean.SearchResponse;
import com.norritra.ani.http.callback.NorritraApi;
import com.norritra.ani.http.callback.ProgressCallback;
import com.norritra.ani.http.callback.ResponseCallback;
import com.norritra.ani.http.json.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The app's own network layer (NorritraApi over HttpHelper and xUtils) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    private final List<String> answers = new ArrayList<>();
    /**
     * Recording failures as text too means a failing call still ends the wait and shows its code
     * in the assertion.
     */
    private final ResponseCallback answering = new ResponseCallback() {
        @Override
        public void onSuccess(int code, String body) {
            answers.add(body);
        }

        @Override
        public void onFailure(int code, String message) {
            answers.add("failure " + code);
        }
    };

    @Before
    public void startBackend() {
        AppStart.startBackend();
    }

    /**
     * Waits at most 100 rounds of 50 ms, about five seconds; if nothing arrives answers stays
     * empty and the following get(0) throws IndexOutOfBoundsException.
     */
    private void await() {
        for (int i = 0; i < 100 && answers.isEmpty(); i++) {
            AppStart.idle(50);
        }
    }

    @Test
    public void screenListAnswersTheFirstPageOfTitles() {
        NorritraApi.getScreenList("1", "100", "100", 1, 30, "100", answering);
        await();
        ListResponse list = JsonParser.fromJson(answers.get(0), ListResponse.class);
        assertFalse(list.data.ainfo.isEmpty());
        SearchResponse.SearchMovieDetailBean2 first = list.data.ainfo.get(0);
        assertFalse(first.title.isEmpty());
        // Covers must come back as full URLs on the base held in the norritra.api system property.
        assertTrue(first.cover.startsWith(System.getProperty("norritra.api")));
    }

    @Test
    public void downloadCheckOfAPathReachesItOnTheDefaultHost() {
        // Only a path is given, so the request must be sent to the default host for the answer to
        // carry contentLength.
        NorritraApi.checkUrl("/cover/201.png", answering);
        await();
        assertTrue(answers.get(0), answers.get(0).contains("contentLength"));
    }

    @Test
    public void loginOfAnUnknownAccountReportsItsErrorCode() {
        NorritraApi.loginByEmail(0, "nobody@example.com", "secret", 0, "", new ProgressCallback() {
            @Override
            public void onProgress(int code, String message, String body) {
                // The error code and message arrive through onProgress, so the expected entry is
                // "502 account not found" rather than a failure entry.
                answers.add(code + " " + message);
            }

            @Override
            public void onSuccess(int code, String body) {
                answers.add("success");
            }

            @Override
            public void onFailure(int code, String message) {
                answers.add("failure " + code);
            }
        });
        await();
        assertEquals("502 account not found", answers.get(0));
    }
}
