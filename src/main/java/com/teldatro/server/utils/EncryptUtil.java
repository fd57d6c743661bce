package com.teldatro.server.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * Unpacks the compressed "data" strings of the vehicle tree, live GPS and alarm list replies.
 */
public class EncryptUtil {

    /** data is the Base64 text of the GZIP of UTF-8 JSON; returns that JSON. */
    public static String unZip(String data) {
        byte[] zipped = Base64.decode(data, Base64.DEFAULT);
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(zipped))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalArgumentException("data is not gzip in Base64", e);
        }
    }
}
