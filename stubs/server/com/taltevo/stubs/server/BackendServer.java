package com.taltevo.stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, a whole server platform that is not rebuilt here: a plain HTTP
 * server on 127.0.0.1 that answers each api path with the JSON envelope held by the data file
 * {@code <dataDir><path>.json} (or an answer a test set in code), answers an unknown path with the
 * app's error envelope, and logs each request it got with its body.
 */
public class BackendServer {

    /** One request as the server got it; query is null when there was none. */
    public record Logged(String method, String path, String query, String body) {
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Logged> requests = Collections.synchronizedList(new ArrayList<>());

    public BackendServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port, File dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Sets the whole envelope answered for a path, before any data file. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    public List<Logged> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The latest request to the path, or null. */
    public Logged last(String path) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (requests.get(i).path().equals(path)) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    public void clear() {
        requests.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String query = exchange.getRequestURI().getRawQuery();
            requests.add(new Logged(exchange.getRequestMethod(), path, query, body));
            String shown = body.length() > 300 ? body.substring(0, 300) + "..." : body;
            System.out.println("[server] " + exchange.getRequestMethod() + " " + path
                    + (query == null ? "" : "?" + query) + " " + shown);

            byte[] out = answerFor(path).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        }
    }

    private String answerFor(String path) throws IOException {
        String json = answers.get(path);
        if (json != null) {
            return json;
        }
        File file = new File(dataDir, path + ".json");
        if (file.isFile()) {
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        String quoted = path.replace("\\", "\\\\").replace("\"", "\\\"");
        return "{\"errorCode\":404,\"errorDescription\":\"no answer for " + quoted + "\"}";
    }

    /** Runs the server alone: args port (0: any free port) and data dir. */
    public static void main(String[] args) throws Exception {
        BackendServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println(server.getUrl());
        Thread.currentThread().join();
    }
}
