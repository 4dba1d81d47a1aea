package com.altemex.learningenglish;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Runs stubs/server/stub_server.py once per JVM on a free port and points the app's clients at it
 * (the system properties app.server.url, app.wotd.url, app.translate.url and app.s3.endpoint). The
 * server stops when the JVM exits.
 */
public final class StubServer {

    private static String baseUrl;

    private StubServer() {
    }

    /**
     * Starts the server unless it runs already and points the app at it; returns its address,
     * http://127.0.0.1:PORT.
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            baseUrl = launch();
        }
        System.setProperty("app.server.url", baseUrl);
        System.setProperty("app.wotd.url", baseUrl);
        System.setProperty("app.translate.url", baseUrl);
        System.setProperty("app.s3.endpoint", baseUrl);
        return baseUrl;
    }

    private static String launch() {
        File script = findScript();
        try {
            ProcessBuilder builder = new ProcessBuilder("python3", script.getPath(), "--port", "0");
            builder.redirectError(ProcessBuilder.Redirect.appendTo(
                    new File(System.getProperty("java.io.tmpdir"), "stub_server.log")));
            final Process process = builder.start();
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String line = out.readLine();
            if (line == null) {
                throw new IllegalStateException("the stub server did not start; see stub_server.log in " + System.getProperty("java.io.tmpdir"));
            }
            return "http://127.0.0.1:" + Integer.parseInt(line.trim());
        } catch (IOException e) {
            throw new IllegalStateException("cannot start " + script, e);
        }
    }

    /** The body the server answers a GET of this path with (the server started if need be). */
    public static String get(String path) throws IOException {
        try (InputStream in = new URL(start() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** An address on this machine where no server listens (a port just freed). */
    public static String unreachable() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort();
        }
    }

    private static File findScript() {
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File script = new File(dir, "stubs/server/stub_server.py");
            if (script.isFile()) {
                return script;
            }
        }
        throw new IllegalStateException("stubs/server/stub_server.py not found above " + System.getProperty("user.dir"));
    }
}
