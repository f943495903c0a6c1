package com.galnovio.manager.utils;

import java.io.File;
import java.io.IOException;

/**
 * File helpers.
 */
public class FileUtil {

    /**
     * Creates dir (and its parents) if needed, then an empty file named fileName in it, and
     * returns that file. The file object is returned even if the disk refuses the create, so a
     * camera can still be pointed at it.
     */
    public static File createNewFile(String dir, String fileName) {
        File folder = new File(dir);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File file = new File(folder, fileName);
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
