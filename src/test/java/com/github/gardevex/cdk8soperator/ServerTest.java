/*
 * Tests Server by running shell commands as its app, posting request bodies over HTTP and checking
 * the status code and body of each reply. The cases cover a successful run, a failing command
 * answered with 500, a refused connection after close, and a port that is already in use.
 */
package com.github.gardevex.cdk8soperator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.jupiter.api.Test;

class ServerTest {
    /**
     * Posts the body to the root path on localhost and waits at most 20 seconds for the reply.
     */
    private static HttpResponse<String> post(Number port, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://localhost:" + port + "/"))
            .POST(HttpRequest.BodyPublishers.ofString(body)).timeout(Duration.ofSeconds(20)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void answersWithTheOutputOfTheAppRunOnTheRequestBody() throws Exception {
        Server server = Server.Builder.create().appCommand("wc -c").build();
        // Called without an argument, listen chooses the port and returns it.
        Number port = server.listen();

        // wc prints the size of the file that it is given, and the file's path.
        HttpResponse<String> response = post(port, "{\"kind\": \"Sample\"}");
        assertEquals(200, response.statusCode());
        String[] sizeAndFile = response.body().trim().split(" ");
        // The body {"kind": "Sample"} is 18 bytes: brace 1, "kind" 6, colon 1, space 1, "Sample"
        // 8, brace 1.
        assertEquals("18", sizeAndFile[0]);
        // The temporary file that held the body no longer exists once the response has arrived.
        assertFalse(Files.exists(Path.of(sizeAndFile[1])), sizeAndFile[1]);

        server.close();
        // After close nothing listens on the port, so the client's connection fails.
        assertThrows(IOException.class, () -> post(port, "{}"));
    }

    @Test
    void failsWhenTheAppFailsOrThePortIsTaken() throws Exception {
        Server server = Server.Builder.create().appCommand("cat /no/such/file").build();
        HttpResponse<String> response = post(server.listen(), "{}");
        // cat fails on the missing file, and the server answers 500 with the command's error text.
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("/no/such/file"), response.body());
        server.close();

        // Port 0 lets the system choose a free port, which this socket then holds.
        try (ServerSocket taken = new ServerSocket(0)) {
            Server second = Server.Builder.create().appCommand("cat").build();
            // Listening on the held port fails, and the error message carries EADDRINUSE.
            Exception error = assertThrows(RuntimeException.class, () -> second.listen(taken.getLocalPort()));
            assertTrue(error.getMessage().contains("EADDRINUSE"), error.getMessage());
        }
    }
}
