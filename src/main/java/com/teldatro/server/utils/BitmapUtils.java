package com.teldatro.server.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /** Writes bitmap to path as a JPEG; false if the file cannot be written. */
    public static boolean saveImage(String path, Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            L.e("saveImage " + path + ": " + e.getMessage());
            return false;
        }
    }

    /** The image file at path, or null if it is missing or not an image. */
    public static Bitmap openImage(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
