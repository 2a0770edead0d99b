/*
 * Trims Volley's disk cache. run() lists the "volley" directory under the app's cache dir and
 * deletes each regular file larger than 10,000,000 bytes. Subdirectories are left alone, and a
 * missing directory lists as null and is skipped; clearCache runs it on its own thread.
 */
package unnamed;

import android.content.Context;

import java.io.File;

final class CacheCleanupRunnable implements Runnable {
    final Context context;

    CacheCleanupRunnable(final Context context) {
        this.context = context;
    }

    @Override
    public void run()
    {
        File file = new File(context.getCacheDir(), "volley");
        if (file != null && file.listFiles() != null) {
            for (final File file1 : file.listFiles()) {
                if (file1 != null && file1.isFile() && file1.length() > 10000000L) {
                    file1.delete();
                }
            }
        }
    }
}
