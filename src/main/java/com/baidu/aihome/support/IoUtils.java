package com.baidu.aihome.support;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {
    /**
     * Returns the file's text as UTF-8, or null when it cannot be read.
     */
    public static String readFileToString(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return readStreamToString(in);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /**
     * Reads the stream to its end as UTF-8 text; the caller closes it.
     */
    public static String readStreamToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // Bytes are decoded only at the end, so a multi-byte UTF-8 character split across two
        // 1024-byte reads still decodes whole.
        return out.toString("UTF-8");
    }
}
