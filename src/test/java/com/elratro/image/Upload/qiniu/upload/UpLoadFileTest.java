package com.elratro.image.Upload.qiniu.upload;

import com.belbero.AppTest;
import com.elratro.image.Upload.qiniu.upload_result.UpLoadResult;

import org.junit.Test;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpLoadFileTest extends AppTest {
    /**
     * getAndSet(null) in each assert empties this, so waiting for a non-null value sees only the
     * newest upload's result.
     */
    private final AtomicReference<UpLoadResult> got = new AtomicReference<>();

    /** File and video upload (nothing calls them yet): token, upload, the file served at the URL given back; a video's key ends in .mp4. */
    @Test
    public void fileAndVideoUploadToTheirUrls() throws Exception {
        File file = File.createTempFile("upload", ".bin");
        Files.write(file.toPath(), "一段内容".getBytes("UTF-8"));
        new UpLoadFile(new UpLoadResult(file.getPath(), "doc", 0)) {
            protected void onResult(UpLoadResult result) {
                got.set(result);
            }
        }.start();
        // The key passed to UpLoadResult becomes the path under files/up/, e.g. "doc" gives
        // files/up/doc.
        assertServed("files/up/doc");
        new UpLoadVideo(new UpLoadResult(file.getPath(), "clip", 0)) {
            protected void onResult(UpLoadResult result) {
                got.set(result);
            }
        }.start();
        assertServed("files/up/clip.mp4");
    }

    private void assertServed(String path) throws Exception {
        assertTrue(device.waitFor(() -> got.get() != null, 15000));
        assertEquals(StandInServer.baseUrl() + path, got.get().Url);
        // Fetching the returned URL and comparing it with the written text shows that the server
        // holds the uploaded bytes, not just that a URL came back.
        try (InputStream in = new URL(got.getAndSet(null).Url).openStream()) {
            assertEquals("一段内容", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    /** An upload that fails (its file is gone) gives back no URL, for an image, a file and a video. */
    @Test
    public void failedUploadsGiveNoUrl() {
        // A path under target that the test never creates, so each upload fails.
        String gone = new File("target/no-such-upload.jpg").getAbsolutePath();
        new UpLoadImage(new UpLoadResult(gone, "pic", 1)) {
            protected void onResult(UpLoadResult result) {
                got.set(result);
            }
        }.start();
        assertNoUrl();
        new UpLoadFile(new UpLoadResult(gone, "doc", 0)) {
            protected void onResult(UpLoadResult result) {
                got.set(result);
            }
        }.start();
        assertNoUrl();
        new UpLoadVideo(new UpLoadResult(gone, "clip", 0)) {
            protected void onResult(UpLoadResult result) {
                got.set(result);
            }
        }.start();
        assertNoUrl();
    }

    private void assertNoUrl() {
        assertTrue(device.waitFor(() -> got.get() != null, 15000));
        assertEquals("", got.getAndSet(null).Url);
    }
}
