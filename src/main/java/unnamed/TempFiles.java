package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class TempFiles {
	/**
	 * Tries a EvdaTia folder on external storage; any failure there falls back to the cache dir,
	 * whose own failure is thrown as IOException.
	 */
	public static File createTempFile(Context context,String name,String ending) throws IOException {
		File file = null;
		try {
			file = new File(Environment.getExternalStorageDirectory() + File.separator + "EvdaTia");
	        file.mkdirs();
			file = File.createTempFile(name, ending, file);	
		} catch(Exception ex) {
			file = File.createTempFile(name, ending, context.getCacheDir());
		}
		return file;
	}
}
