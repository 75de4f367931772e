/*
 * Prepares and launches the local HTTPS shop server that ShopTest downloads from. start() first
 * resets the served tree to the committed copy on every call, then, only once per JVM, creates a
 * key store and a trust store with keytool, starts stubs/shop/ShopServer.java in a child java
 * process and blocks until the first output line shows it is serving. The system property
 * "shop.stub" names the shared working directory, and root() lets tests delete or overwrite served
 * files before they open the shop.
 */
package com.zenneza.meme.famojimaker.africanmoji.trends;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Starts the shop stand-in (stubs/shop/ShopServer.java) once per test run, in a child JVM, on a
 * copy of its files under target/shop-stub/root, with a certificate made here by keytool for the
 * host names in stubs/shop/hosts. The test JVM trusts it through -Djavax.net.ssl.trustStore.
 */
final class ShopStub {
    /**
     * One password is used for both PKCS12 stores and is also handed to the server so it can open
     * its key store.
     */
    private static final String PASSWORD = "stubpass";
    private static final Path FILES = Path.of("stubs/shop/root");

    private ShopStub() {
    }

    static Path root() {
        // If the "shop.stub" property is unset, Path.of throws NullPointerException, so the build
        // must set it.
        return Path.of(System.getProperty("shop.stub"), "root");
    }

    static void start() throws Exception {
        // The files are restored before the started check, so every test, in every sandbox, begins
        // from unmodified files even when the server is already running.
        restoreFiles();
        // Robolectric loads this class again for each sandbox, so the flag lives in the JVM
        if (System.getProperty("shop.stub.started") != null) {
            return;
        }
        Path dir = Path.of(System.getProperty("shop.stub"));
        // The first whitespace-separated token of the hosts file is dropped and the rest become
        // DNS names; for a line "X a.com b.com" the extension reads SAN=dns:a.com,dns:b.com.
        String names = Files.readString(Path.of("stubs/shop/hosts")).trim().replaceFirst("^\\S+\\s+", "");
        // Stores left by an earlier run are deleted, because keytool refuses to generate a key
        // pair under an alias that already exists in the store.
        for (String file : new String[]{"server.p12", "stub.cer", "trust.p12"}) {
            Files.deleteIfExists(dir.resolve(file));
        }
        String keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString();
        run(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=shop.stub", "-ext", "SAN=dns:" + String.join(",dns:", names.split("\\s+")),
                "-keystore", dir.resolve("server.p12").toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        run(keytool, "-exportcert", "-alias", "stub", "-keystore", dir.resolve("server.p12").toString(),
                "-storepass", PASSWORD, "-file", dir.resolve("stub.cer").toString());
        run(keytool, "-importcert", "-noprompt", "-alias", "stub", "-file", dir.resolve("stub.cer").toString(),
                "-keystore", dir.resolve("trust.p12").toString(), "-storetype", "PKCS12", "-storepass", PASSWORD);
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/shop/ShopServer.java", root().toString(), dir.resolve("server.p12").toString(), PASSWORD)
                .redirectErrorStream(true).start();
        // The shutdown hook destroys the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        // Only the first line is read; stderr is merged into it, so a startup error appears in the
        // exception message.
        String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
        if (line == null || !line.startsWith("Shop stand-in serving")) {
            throw new IllegalStateException("shop stand-in did not start: " + line);
        }
        System.setProperty("shop.stub.started", "true");
    }

    /**
     * The served files as committed, so that a test may take one away or spoil it.
     */
    private static void restoreFiles() throws IOException {
        if (Files.exists(root())) {
            try (Stream<Path> files = Files.walk(root())) {
                // Reverse order deletes children before their parents, since a directory must be
                // empty before it can be deleted.
                for (Path file : files.sorted(Comparator.reverseOrder()).toArray(Path[]::new)) {
                    Files.delete(file);
                }
            }
        }
        try (Stream<Path> files = Files.walk(FILES)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // Each committed path is rebuilt under root() from its path relative to
                // stubs/shop/root, so the copy mirrors the committed tree.
                Path copy = root().resolve(FILES.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(copy);
                } else {
                    Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    private static void run(String... command) throws Exception {
        Process process = new ProcessBuilder(List.of(command)).redirectErrorStream(true).start();
        // All output is read before waitFor so that a full pipe cannot stall the child; a nonzero
        // exit raises an exception carrying the command and its output.
        String output = new String(process.getInputStream().readAllBytes());
        if (process.waitFor() != 0) {
            throw new IllegalStateException(String.join(" ", command) + ": " + output);
        }
    }
}
