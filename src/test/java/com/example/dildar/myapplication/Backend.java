package com.example.dildar.myapplication;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Test helper: the backend stand-in on the data's port over a copy of stubs/data, and waiting. */
public class Backend {
    public static final String URL = "http://127.0.0.1:47863";
    public static BackendServer server;
    public static File dataDir;

    /** Starts the server once and points the database at url + path (a folder of the data). */
    public static void useDatabase(String path) throws Exception {
        if (server == null) {
            dataDir = Files.createTempDirectory("backend").toFile();
            for (File file : new File("stubs/data").listFiles()) {
                Files.copy(file.toPath(), new File(dataDir, file.getName()).toPath());
            }
            server = new BackendServer(47863, dataDir);
            server.start();
        }
        server.usageReports.clear();
        System.setProperty("firebase.database.url", URL + path);
    }

    /** Writes a variant of All.json, with each replacement applied, under folder. */
    public static void writeVariant(String folder, String... replacements) throws Exception {
        String json = Files.readString(new File(dataDir, "All.json").toPath());
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        Path dir = new File(dataDir, folder).toPath();
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("All.json"), json);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
