package com.raldavel.mollyfantasy.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reading pictures at a size fit for the screen, and saving bitmaps to files.
 */
public class CompressPictureUtils {
    /** Longest side a decoded picture is brought down to (by powers of two). */
    private static final int MAX_SIDE = 1280;

    /**
     * Decodes the picture, sampled down by a power of two until its longer side is at most
     * MAX_SIDE; null when the file is not a readable picture.
     */
    public static Bitmap getBitmap(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // For an unreadable file both sizes are -1, the loop does not run and the second decode
        // returns null.
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // 4000 by 3000 goes to 2000, then 1000 at sample 4, giving 1000 by 750.
        while (side / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
    }

    /**
     * Writes the bitmap to the file, as PNG when the name ends in ".png" and as JPEG otherwise;
     * false when it could not be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, File file) {
        // The extension check ignores case, so ".PNG" also gives PNG.
        Bitmap.CompressFormat format = file.getName().toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        FileOutputStream out = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                // If the folder cannot be made, opening the stream fails and false is returned.
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            // 90 is the JPEG quality; PNG is lossless and ignores it.
            boolean written = bitmap.compress(format, 90, out);
            out.flush();
            return written;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
