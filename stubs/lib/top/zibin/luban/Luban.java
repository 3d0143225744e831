// Stand-in for top.zibin.luban.Luban: get() decodes each given image, scales it down by a power of
// two until its longer side is at most 1280 px, and writes it as JPEG (quality 60) into the target
// folder, returning the new files in input order. A file that is not an image fails with IOException.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<File> sources = new ArrayList<>();
        private String targetDir;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            sources.add(file);
            return this;
        }

        public Builder load(List<String> paths) {
            for (String path : paths) sources.add(new File(path));
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /**
         * Every file is re-encoded, even a small one; the library by default hands back files
         * under 100 KB unchanged and turns JPEGs upright by their EXIF orientation, which this
         * decode drops.
         */
        public List<File> get() throws IOException {
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            List<File> result = new ArrayList<>();
            for (File source : sources) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(source.getAbsolutePath(), options);
                int side = Math.max(options.outWidth, options.outHeight);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (side / options.inSampleSize > MAX_SIDE) options.inSampleSize *= 2;
                Bitmap bitmap = side > 0 ? BitmapFactory.decodeFile(source.getAbsolutePath(), options) : null;
                if (bitmap == null) throw new IOException("not an image: " + source);
                File out = new File(dir, System.currentTimeMillis() + "_" + result.size() + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
                }
                bitmap.recycle();
                result.add(out);
            }
            return result;
        }
    }
}
