// Stand-in for the B4A runtime's File (no registry serves it): the app's files dir, the APK assets
// (read only) and stream wrappers.
package anywheresoftware.b4a.objects.streams;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Reads files from the app's files folder and from the APK assets. Copy2 here leaves both streams
 * open, unlike the B4A runtime's File.Copy2, which closes the input stream when the copy ends.
 */
public class File {
    private static final String ASSETS = "AssetsDir";

    public String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public String getDirAssets() {
        return ASSETS;
    }

    private static InputStream open(String dir, String name) throws IOException {
        if (dir.equals(ASSETS))
            return BA.applicationContext.getAssets().open(name);
        return new java.io.FileInputStream(new java.io.File(dir, name));
    }

    public boolean Exists(String dir, String name) {
        if (!dir.equals(ASSETS))
            return new java.io.File(dir, name).exists();
        try {
            open(dir, name).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public String ReadString(String dir, String name) throws IOException {
        InputStream in = open(dir, name);
        try {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public void WriteString(String dir, String name, String text) throws IOException {
        OutputStream out = new FileOutputStream(new java.io.File(dir, name));
        try {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } finally {
            out.close();
        }
    }

    public void Copy(String dirSource, String source, String dirTarget, String target) throws IOException {
        InputStream in = open(dirSource, source);
        OutputStream out = new FileOutputStream(new java.io.File(dirTarget, target));
        Copy2(in, out);
        in.close();
        out.close();
    }

    public void Copy2(InputStream in, OutputStream out) throws IOException {
        in.transferTo(out);
    }

    public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, name), append));
        return w;
    }

    public boolean Delete(String dir, String name) {
        return new java.io.File(dir, name).delete();
    }

    /** The names in the folder, or an uninitialized List when it cannot be listed. */
    public List ListFiles(String dir) {
        List l = new List();
        String[] names = new java.io.File(dir).list();
        if (names != null) {
            l.Initialize();
            for (String n : names)
                l.Add(n);
        }
        return l;
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            getObject().write(buffer, start, length);
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }
}
