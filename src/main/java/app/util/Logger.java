/*
 * Writes error-level logcat lines under TAG, each prefixed with the current thread's name, but
 * only while logFile is set and exists on disk.
 */
package app.util;

import android.util.Log;

import app.crypto.SecureStrings;

import java.io.File;
import java.io.StringReader;

public final class Logger {
    public static final String TAG = SecureStrings.lookup(104);

    public static final int MAX_CHUNK_LENGTH;

    /**
     * Stays null until something sets it, and while it is null log does nothing at all.
     */
    public static File logFile = null;

    static {
        MAX_CHUNK_LENGTH = 1024;
    }

    // Logs only while the log file exists; long messages are split into chunks.
    public static void log(String content, Exception e) {
        if (logFile != null && logFile.exists()) {
            StringReader reader = new StringReader(content);
            int length = content.length();

            // Content of exactly 1024 chars still takes the single-call branch below.
            if (length > MAX_CHUNK_LENGTH) {
                while (true) {
                    char[] chunkBuffer = new char[MAX_CHUNK_LENGTH];
                    try {
                        int count = reader.read(chunkBuffer, 0, MAX_CHUNK_LENGTH);
                        if (count > 0) {
                            if (e != null) {
                                // When e is non-null, its stack trace is printed again for every
                                // chunk, not once per message.
                                e.printStackTrace();
                            }
                            Log.e(TAG, SecureStrings.lookup(106) + Thread.currentThread().getName() + SecureStrings.lookup(107) + new String(chunkBuffer, 0, count));
                        }

                        // A short read ends the loop: 2500 chars give reads of 1024, 1024 and 452,
                        // and then the loop breaks. 2048 chars give two full reads, then -1, which
                        // logs nothing and breaks.
                        if (count < MAX_CHUNK_LENGTH) {
                            break;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            } else {
                if (e != null) {
                    e.printStackTrace();
                }
                Log.e(TAG, SecureStrings.lookup(106) + Thread.currentThread().getName() + SecureStrings.lookup(107) + content);
            }
        }
    }
}
