package com.norritra.ani;

import static org.junit.Assert.assertTrue;

import com.norritra.ani.data.bean.VideoDownload;
import com.norritra.ani.data.db.LiteOrmHelper;
import com.norritra.ani.dservice.mservice.DownloadEvent;
import com.norritra.ani.dservice.mservice.MovieDownloadManager;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Downloads belong to normal mode, which can't run here, so the test taps pause and resume the way DownloadService
 * hands the download list's taps to the manager.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    @Test
    public void downloadPausedAndResumedAtOnceKeepsRunning() throws Exception {
        // a file server that sends the headers and holds the body until the test writes it
        ServerSocket server = new ServerSocket(0);
        LinkedBlockingQueue<Socket> requests = new LinkedBlockingQueue<>();
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket request = server.accept();
                    request.getInputStream().read(new byte[4096]);
                    request.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes());
                    requests.put(request);
                }
            } catch (Exception closed) {
            }
        });
        accept.setDaemon(true);
        accept.start();
        VideoDownload item = new VideoDownload();
        item.setTvId("2611");
        item.setFileName("EP 1");
        item.listTitle = "Clockwork Sisters";
        item.downUrl = "http://127.0.0.1:" + server.getLocalPort() + "/2611.mp4";
        LiteOrmHelper.getInstance().insert(item);
        DownloadEvent tap = new DownloadEvent();
        tap.movieId = "2611";
        MovieDownloadManager downloads = MovieDownloadManager.getInstance();

        downloads.toggle(tap);
        Socket first = requests.poll(10, TimeUnit.SECONDS);
        downloads.toggle(tap); // pause
        downloads.toggle(tap); // resume while the paused task still waits for data
        first.getOutputStream().write(new byte[100]); // the paused task reads on and ends
        Socket second = requests.poll(10, TimeUnit.SECONDS);
        assertTrue(second != null && downloads.isRunning("2611"));

        downloads.toggle(tap);
        second.getOutputStream().write(new byte[100]); // wait until the only download is saved paused
        for (int i = 0; i < 100 && LiteOrmHelper.getInstance().query(VideoDownload.class).get(0).downStatus
                != MovieDownloadManager.STATUS_PAUSED; i++) {
            Thread.sleep(100);
        }
        server.close();
    }
}
