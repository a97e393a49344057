/*
 * Test support that shares its state through static fields. The first useDatabase call copies
 * stubs/data into a temporary folder and starts one BackendServer over it. Every call clears the
 * recorded usage reports and sets the database URL system property. useVariant writes an edited
 * All.json into a subfolder, and waitFor runs Robolectric's main looper until a condition holds.
 */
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
        // Because the server is static, the copy and the start happen once per test JVM, and later
        // tests still see variant folders that earlier ones wrote.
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

    /** Points the database at a variant of All.json under folder, with each replacement applied. */
    public static void useVariant(String folder, String... replacements) throws Exception {
        // Called first so that dataDir exists before All.json is read from it.
        useDatabase("");
        String json = Files.readString(new File(dataDir, "All.json").toPath());
        // replacements come in find-and-replace pairs of plain text, applied in order, so an odd
        // count throws ArrayIndexOutOfBoundsException on the last pair.
        for (int i = 0; i < replacements.length; i += 2) {
            json = json.replace(replacements[i], replacements[i + 1]);
        }
        Path dir = new File(dataDir, folder).toPath();
        Files.createDirectories(dir);
        Files.writeString(dir.resolve("All.json"), json);
        useDatabase("/" + folder);
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked again after the loop, so a timeout fails the test with this
        // message instead of returning quietly.
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
