package com.teldatro.server.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** Folder of the screenshots taken from video (in the app's own pictures folder). */
    public static String getTakePicFilePath(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "screenshot").getAbsolutePath();
    }
}
