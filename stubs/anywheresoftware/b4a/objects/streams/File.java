// Stand-in for the runtime library (stubs/): files in the assets, the internal folder and the default
// external folder; maps are kept as properties files (their values come back as texts).
package anywheresoftware.b4a.objects.streams;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class File {
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    public static String getDirDefaultExternal() {
        return BA.applicationContext.getExternalFilesDir(null).toString();
    }

    public static InputStream OpenInput(String dir, String fileName) throws IOException {
        return ASSETS.equals(dir) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
    }

    public static boolean Exists(String dir, String fileName) {
        if (!ASSETS.equals(dir))
            return new java.io.File(dir, fileName).exists();
        try {
            OpenInput(dir, fileName).close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String ReadString(String dir, String fileName) throws IOException {
        try (InputStream in = OpenInput(dir, fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static Map ReadMap(String dir, String fileName) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = OpenInput(dir, fileName)) {
            properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map map = new Map();
        map.Initialize();
        for (String key : properties.stringPropertyNames())
            map.Put(key, properties.getProperty(key));
        return map;
    }

    public static void WriteMap(String dir, String fileName, Map map) throws IOException {
        Properties properties = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            properties.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        try (Writer out = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, fileName)), StandardCharsets.UTF_8)) {
            properties.store(out, null);
        }
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws FileNotFoundException {
        return new OutputStreamWrapper(new FileOutputStream(new java.io.File(dir, fileName), append));
    }

    /**
     * Only the wrapped stream is reachable here, unlike the library's OutputStream wrapper, which
     * also has its own WriteBytes, Flush and Close methods.
     */
    public static class OutputStreamWrapper {
        private final OutputStream out;

        OutputStreamWrapper(OutputStream out) {
            this.out = out;
        }

        public OutputStream getObject() {
            return out;
        }
    }

    public static class TextWriterWrapper {
        private Writer writer;

        public void Initialize(OutputStream out) {
            writer = new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8));
        }

        public void WriteLine(String text) throws IOException {
            writer.write(text + "\n");
        }

        public void Close() throws IOException {
            writer.close();
        }
    }
}
