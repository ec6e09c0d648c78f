// Stand-in for HttpUtils2's HttpJob (no registry serves it), written from the calls in this app:
// a GET off the main thread with the JDK's HttpURLConnection; JobDone(job) is raised on the
// target on the main thread.
package b4a.mobizoft.binaural;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * Runs the GET on a plain thread with HttpURLConnection and sets no connect or read timeout,
 * unlike HttpUtils2, whose requests give up after 30 seconds by default. The response body is kept
 * in memory rather than written to a temporary file.
 */
public class httpjob extends B4AClass.ImplB4AClass {
    public String _jobname = "";
    public boolean _success = false;
    public String _errormessage = "";
    public Object _tag = null;
    public Object _target = null;
    private byte[] _data = null;

    public String _initialize(BA _ba, String _name, Object _vtarget) throws Exception {
        ba = new BA(_ba, this, null, "b4a.mobizoft.binaural.httpjob");
        _jobname = _name;
        _target = _vtarget;
        return "";
    }

    public String _download(final String _link) throws Exception {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                try {
                    HttpURLConnection c = (HttpURLConnection) new URL(_link).openConnection();
                    if (c.getResponseCode() / 100 != 2)
                        throw new IOException(c.getResponseCode() + " " + c.getResponseMessage());
                    InputStream in = c.getInputStream();
                    _data = in.readAllBytes();
                    in.close();
                    _success = true;
                } catch (Exception e) {
                    _success = false;
                    _errormessage = String.valueOf(e.getMessage());
                }
                main.post(new Runnable() {
                    public void run() {
                        ((B4AClass) _target).getBA().raiseEvent(httpjob.this, "JobDone", httpjob.this);
                    }
                });
            }
        }).start();
        return "";
    }

    public File.InputStreamWrapper _getinputstream() throws Exception {
        File.InputStreamWrapper _in = new File.InputStreamWrapper();
        _in.setObject(new ByteArrayInputStream(_data));
        return _in;
    }

    public String _release() throws Exception {
        _data = null;
        return "";
    }
}
