package com.raldavel.mollyfantasy.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes downloaded streams to files.
 */
public class FileUtils {

    /**
     * Copies the stream into path/fileName, making the folder when needed; the written file, or
     * null when the stream is missing or writing fails. The caller closes the stream.
     */
    public File write2SDFromInput(String path, String fileName, InputStream input) {
        // A null stream gives null and creates no folder or file.
        if (input == null) {
            return null;
        }
        File dir = new File(path);
        if (!dir.exists()) {
            // The mkdirs result is not checked. A folder that cannot be made shows up as an
            // IOException below, and the method returns null.
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        OutputStream output = null;
        try {
            output = new FileOutputStream(file);
            // The stream is read in 4 KB chunks until read returns -1.
            byte[] buffer = new byte[4 * 1024];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return file;
    }
}
