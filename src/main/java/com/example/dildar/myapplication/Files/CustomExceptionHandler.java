/*
 * Logs crashes to a file in the app's private files directory before the usual crash handling
 * continues. The previous default handler is read in the constructor, so it is whatever was
 * installed at that moment. Each crash gets its own file, named from the current time in
 * milliseconds.
 */
package com.example.dildar.myapplication.Files;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Writes an uncaught exception's stack trace to a file in the app's files folder, then hands the
 * exception to the handler that was installed before.
 */
public class CustomExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler defaultHandler;
    private final File folder;

    public CustomExceptionHandler(Context context) {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        folder = context.getApplicationContext().getFilesDir();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(
                new File(folder, "crash-" + System.currentTimeMillis() + ".txt")))) {
            throwable.printStackTrace(writer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is null when no default handler was installed, and then the exception goes no
        // further than the log file.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
