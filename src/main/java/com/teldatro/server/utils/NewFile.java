/*
 * Creates the screenshot folder given by FileUtils when constructed, and logs an error if mkdirs
 * fails.
 */
package com.teldatro.server.utils;

import android.content.Context;

import java.io.File;

/**
 * Creates the app's screenshot folder at start-up.
 */
public class NewFile {

    public NewFile(Context context) {
        File folder = new File(FileUtils.getTakePicFilePath(context));
        if (!folder.exists() && !folder.mkdirs()) {
            L.e("cannot create " + folder);
        }
    }
}
