package com.app.helper;

import android.content.Context;

import java.io.File;

/**
 * Clears what the app keeps on the device for the signed-in user once the session ends: the files
 * in the app's cache folder, such as the pictures fetched for the screens. Logout calls
 * clearAppData; a suspended account calls start at the same step.
 */
public class AppHelper {

    public static void start(Context context) {
        clearAppData(context);
    }

    public static void clearAppData(Context context) {
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }
}
