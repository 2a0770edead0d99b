/*
 * Writes messages to the Android system log and drops any whose level is below a minimum fixed at
 * construction. Every level method goes through isLoggable, which compares only the numeric level
 * and ignores the tag. The two-argument forms delegate with a null throwable, so the level check
 * lives in the three-argument forms, and println can skip the check through its force flag.
 */
package unnamed;

import android.util.Log;

public class AndroidLogger implements Logger2 {
    /**
     * Lowest Log priority that gets written. With the platform constants running from VERBOSE 2 to
     * ERROR 6, a value of INFO (4) drops verbose and debug calls.
     */
    private int minLevel;

    public AndroidLogger(int minLevel) {
        this.minLevel = minLevel;
    }

    public AndroidLogger() {
        this.minLevel = Log.INFO;
    }

    @Override
    public boolean isLoggable(String tag, int level) {
        // The tag plays no part. For example, with minLevel DEBUG (3), WARN (5) passes and VERBOSE
        // (2) is dropped.
        return  minLevel <= level;
    }

    @Override
    public void debug(String TAG, String message, Throwable t){
        if(isLoggable(TAG, Log.DEBUG)){
            Log.d(TAG, message, t);
        }
    }

    public void verbose(String TAG, String message, Throwable t){
        if(isLoggable(TAG, Log.VERBOSE)){
            Log.v(TAG, message, t);
        }
    }

    public void info(String TAG, String message, Throwable t){
        if(isLoggable(TAG, Log.INFO)){
            Log.i(TAG, message, t);
        }
    }

    @Override
    public void warn(String TAG, String message, Throwable t){
        if(isLoggable(TAG, Log.WARN)){
            Log.w(TAG, message, t);
        }
    }

    @Override
    public void error(String TAG, String message, Throwable t){
        if(isLoggable(TAG, Log.ERROR)){
            Log.e(TAG, message, t);
        }
    }

    @Override
    public void debug(String tag, String msg){
        debug(tag, msg, null);
    }

    @Override
    public void verbose(String tag, String msg){
        verbose(tag, msg, null);
    }

    @Override
    public void info(String tag, String msg){
        info(tag, msg, null);
    }

    @Override
    public void warn(String tag, String msg){
        warn(tag, msg, null);
    }

    @Override
    public void error(String tag, String msg){
        error(tag, msg, null);
    }

    @Override
    public void println(int priority, String tag, String msg) {
        println(priority, tag, msg, false);
    }

    /**
     * When force is true the message is written whatever minLevel is.
     */
    public void println(int priority, String tag, String msg, boolean force) {
        if(force || isLoggable(tag, priority)) {
            Log.println(priority, tag, msg);
        }
    }

}
