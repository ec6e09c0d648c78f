/*
 * Runs b4xmainpage's sound download against a MockWebServer on the loopback address over HTTPS. It
 * trusts a certificate made in the constructor by installing it in HttpsURLConnection's default
 * socket factory. Each test gets a fresh App and server. download() waits up to about five seconds
 * for a toast and idles the main looper between polls, so the job's result is handled on that
 * looper. The tests cover the saved file and the catalog entry, a repeated name, an HTTP error,
 * refused items and a job with a foreign name.
 */
package b4a.mobizoft.binaural;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import javax.net.ssl.HttpsURLConnection;

import mockwebserver3.MockResponse;
import mockwebserver3.MockWebServer;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Downloads from an HTTPS server on the loopback address, with a certificate made for the test. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private final App app = new App();
    private final MockWebServer server = new MockWebServer();

    public DownloadTest() throws Exception {
        HeldCertificate certificate = new HeldCertificate.Builder().addSubjectAlternativeName("localhost")
                .addSubjectAlternativeName("127.0.0.1").build();
        server.useHttps(new HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory());
        // The default factory applies to every later HttpsURLConnection in this JVM, so those
        // connections trust the test certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(
                new HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate()).build().sslSocketFactory());
        // Port 0 lets the system choose a free port; server.url builds URLs that carry it.
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    @After
    public void stop() {
        server.close();
    }

    private b4xmainpage._downloadcatalogitem item(String title, String url, String fileName) {
        b4xmainpage._downloadcatalogitem item = new b4xmainpage._downloadcatalogitem();
        item.Initialize();
        item.Title = title;
        item.Url = url;
        item.FileName = fileName;
        item.Enabled = true;
        return item;
    }

    private File file(String name) {
        return new File(app.activity.getFilesDir(), name);
    }

    /** Starts the download and runs the main looper until a toast shows. */
    private String download(b4xmainpage._downloadcatalogitem item) throws Exception {
        // The toast state is reset so that a toast from an earlier step is not read as this
        // download's result.
        ShadowToast.reset();
        app.page._startsounddownload(item);
        // At most 100 polls of 50 ms, about 5 s. If no toast appears the method returns null.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            App.idle(0);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void anEnabledItemIsSavedAddedToTheCatalogAndListed() throws Exception {
        server.enqueue(new MockResponse.Builder().body("rain bytes").build());
        assertEquals("Rain added to Ambience", download(item("Rain", server.url("/rain.mp3").toString(), "rain.mp3")));
        assertEquals("rain bytes", Files.readString(file("rain.mp3").toPath()));
        JSONArray catalog = new JSONArray(Files.readString(file("bgmusic.json").toPath()));
        // The bundled entry plus the new one makes two entries, and the new entry is appended at
        // index 1.
        assertEquals(2, catalog.length());
        assertEquals("rain.mp3", catalog.getJSONObject(1).getString("filename"));
        assertEquals("Rain", catalog.getJSONObject(1).getString("description"));
        // Indexes 5 and 6 follow the five texts that the browser lists before it.
        assertEquals(asList("Rain", "rain.mp3"), App.texts((View) app.page._pageambience._clvbase.getObject()).subList(5, 7));
    }

    @Test
    public void aSecondDownloadOfAKnownNameAddsNoEntry() throws Exception {
        server.enqueue(new MockResponse.Builder().body("one").build());
        server.enqueue(new MockResponse.Builder().body("two").build());
        download(item("Rain", server.url("/rain.mp3").toString(), "rain.mp3"));
        // "RAIN.mp3" matches "rain.mp3" when case is ignored, so the catalog still has two
        // entries, although the toast uses the new title.
        assertEquals("Again added to Ambience", download(item("Again", server.url("/rain.mp3").toString(), "RAIN.mp3")));
        assertEquals(2, new JSONArray(Files.readString(file("bgmusic.json").toPath())).length());
    }

    @Test
    public void aFailedDownloadToastsAndWritesNothing() throws Exception {
        server.enqueue(new MockResponse.Builder().code(404).build());
        String toast = download(item("Rain", server.url("/rain.mp3").toString(), "rain.mp3"));
        // Only the start of the message is checked; the rest of its text is not fixed.
        assertTrue(toast, toast.startsWith("Download failed: 404"));
        assertFalse(file("rain.mp3").exists());
        // Only the bundled entry remains.
        assertEquals(1, new JSONArray(Files.readString(file("bgmusic.json").toPath())).length());
    }

    @Test
    public void anUnsafeItemIsRefusedWithoutARequest() throws Exception {
        // One item uses plain http, the other has a file name containing "..". Both are refused
        // before any request is sent, as the request count of 0 shows.
        for (b4xmainpage._downloadcatalogitem unsafe : asList(item("A", server.url("/a.mp3").toString().replace("https", "http"), "a.mp3"),
                item("B", server.url("/b.mp3").toString(), "../b.mp3"))) {
            ShadowToast.reset();
            app.page._startsounddownload(unsafe);
            assertEquals("This catalog item is not configured safely", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aJobWithAnotherNameIsIgnored() throws Exception {
        httpjob job = new httpjob();
        // The job carries a name other than the download's, so _jobdone ignores it even though
        // _success is true.
        job._initialize(app.page.ba, "other", app.page);
        job._tag = item("Rain", "https://localhost/rain.mp3", "rain.mp3");
        job._success = true;
        app.page._jobdone(job);
        assertFalse(file("rain.mp3").exists());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
