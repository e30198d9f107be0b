// Stands in for ImageZipper (com.developers.imagezipper), which is not served here.
package com.developers.imagezipper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks an image file: scales it down to fit the maximum width and height (keeping its aspect
 * ratio, turning it upright by its EXIF orientation) and writes it as a JPEG of the given quality
 * into the app's cache directory.
 */
public class ImageZipper {
    private final Context context;
    private int quality = 80;
    private int maxWidth = 612;
    private int maxHeight = 816;

    public ImageZipper(Context context) {
        this.context = context;
    }

    /** JPEG quality, 0 to 100. */
    public ImageZipper setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public ImageZipper setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ImageZipper setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Writes the shrunk copy of imageFile to cache/imagezipper/ under the same name with a .jpg
     * extension and returns that file. Fails when the file cannot be read as an image or written.
     */
    public File compressToFile(File imageFile) throws IOException {
        String path = imageFile.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not a readable image: " + path);
        }
        int rotation = readRotation(path);
        boolean sideways = rotation == 90 || rotation == 270;
        int width = sideways ? options.outHeight : options.outWidth;
        int height = sideways ? options.outWidth : options.outHeight;
        float scale = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));

        // Decode at the largest power-of-two reduction that still leaves at least the target size.
        int sampleSize = 1;
        while (width / (sampleSize * 2) >= width * scale && height / (sampleSize * 2) >= height * scale) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            throw new IOException("Not a readable image: " + path);
        }

        int targetWidth = Math.max(1, Math.round(width * scale));
        int targetHeight = Math.max(1, Math.round(height * scale));
        int decodedWidth = sideways ? decoded.getHeight() : decoded.getWidth();
        int decodedHeight = sideways ? decoded.getWidth() : decoded.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        matrix.postScale(targetWidth / (float) decodedWidth, targetHeight / (float) decodedHeight);
        Bitmap result = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, true);
        if (result != decoded) {
            decoded.recycle();
        }

        File dir = new File(context.getCacheDir(), "imagezipper");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            result.recycle();
            throw new IOException("Cannot create " + dir);
        }
        String name = imageFile.getName();
        int dot = name.lastIndexOf('.');
        File out = new File(dir, (dot > 0 ? name.substring(0, dot) : name) + ".jpg");
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!result.compress(Bitmap.CompressFormat.JPEG, quality, stream)) {
                throw new IOException("Cannot encode " + path);
            }
        } finally {
            result.recycle();
        }
        return out;
    }

    private static int readRotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
