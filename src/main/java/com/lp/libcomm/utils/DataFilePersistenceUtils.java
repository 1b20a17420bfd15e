package com.lp.libcomm.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Files of the app in one directory: serialized objects (write / readObj / delFile) and plain
 * files handed to other apps, such as camera and crop output (getFile). The directory is set
 * once by {@link #init(Context)} from the application.
 */
public class DataFilePersistenceUtils {

    private static File dir;

    /**
     * Uses the app's files directory on external storage, so other apps can write to files
     * from getFile; falls back to the internal files directory when that storage is missing.
     */
    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        dir = external != null ? external : context.getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Serializes obj (which may be null) into the file, replacing its content.
     */
    public static void write(String fileName, Object obj) {
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(new FileOutputStream(getFile(fileName)));
            out.writeObject(obj);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The object stored in the file, or null when the file is absent or cannot be read.
     */
    public static Object readObj(String fileName) {
        File file = getFile(fileName);
        if (!file.exists()) {
            return null;
        }
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(new FileInputStream(file));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public static void delFile(String fileName) {
        File file = getFile(fileName);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * The file of that name in the directory; it is not created.
     */
    public static File getFile(String fileName) {
        return new File(dir, fileName);
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
