/*
 * Exercises Operator end to end. Each test writes a JSON resource to a temporary input file,
 * builds an operator with two recording providers that share one apiVersion, and runs synth. The
 * assertions check which handler ran and with what id and spec. They also check what the manifest
 * contains, whether written to a file or to standard output, and that bad input fails before any
 * handler runs or any file is written.
 */
package com.github.gardevex.cdk8soperator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.cdk8s.ApiObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OperatorTest {
    @TempDir
    Path dir;

    /**
     * JUnit creates a new instance for each test method by default, so this list starts empty in
     * each test.
     */
    private final List<String> calls = new ArrayList<>();

    /** A provider whose handler records its call and builds a ConfigMap. */
    private CustomResourceProvider provider(String kind) {
        return CustomResourceProvider.builder().apiVersion("test.example.com/v1").kind(kind)
            .handler((scope, id, spec) -> {
                // Records the kind, the resource's metadata name as the id, and the spec's
                // toString, for example "Beta sample {size=3}".
                calls.add(kind + " " + id + " " + spec);
                return ApiObject.Builder.create(scope, "config").apiVersion("v1").kind("ConfigMap").build();
            })
            .build();
    }

    private Operator operator(String input, Path outputFile) throws Exception {
        // Every call writes the same input.json, so calling this twice in one test overwrites the
        // earlier input.
        Path inputFile = Files.writeString(dir.resolve("input.json"), input);
        Operator operator = Operator.Builder.create()
            .inputFile(inputFile.toString())
            .outputFile(outputFile == null ? null : outputFile.toString())
            .build();
        operator.addProvider(provider("Alpha"));
        operator.addProvider(provider("Beta"));
        return operator;
    }

    @Test
    void synthesizesTheResourceThroughItsProvider() throws Exception {
        Path output = dir.resolve("manifest.yaml");
        operator("{\"apiVersion\": \"test.example.com/v1\", \"kind\": \"Beta\","
            + " \"metadata\": {\"name\": \"sample\", \"namespace\": \"team\"}, \"spec\": {\"size\": 3}}", output).synth();

        // Only the Beta handler ran, once, and it received the spec as a map.
        assertEquals(List.of("Beta sample {size=3}"), calls);
        String manifest = Files.readString(output);
        assertTrue(manifest.contains("kind: ConfigMap"), manifest);
        // The object's name begins with the resource name and the child id "config", followed by a
        // suffix this assertion leaves open.
        assertTrue(manifest.contains("name: sample-config-"), manifest);
        // The resource's namespace is carried onto the generated object.
        assertTrue(manifest.contains("namespace: team"), manifest);
    }

    @Test
    void writesToStandardOutputAndPassesAnEmptySpecWhenThereIsNone() throws Exception {
        Operator operator = operator("{\"apiVersion\": \"test.example.com/v1\", \"kind\": \"Alpha\", \"metadata\": {\"name\": \"bare\"}}", null);
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // Autoflush makes each write reach the buffer at once.
        System.setOut(new PrintStream(captured, true));
        try {
            operator.synth();
            // The runtime forwards the kernel's standard output on a thread of its own.
            for (int i = 0; i < 100 && !captured.toString().contains("bare-config-"); i++) {
                Thread.sleep(50);
            }
        } finally {
            // Restored in finally, so a failing synth does not leave later tests writing into this
            // buffer.
            System.setOut(out);
        }

        // The input has no spec, so the handler receives an empty map.
        assertEquals(List.of("Alpha bare {}"), calls);
        assertTrue(captured.toString().contains("name: bare-config-"), captured.toString());
    }

    @Test
    void failsWithoutWritingAnything() throws Exception {
        Path output = dir.resolve("manifest.yaml");
        // No provider is registered for v2, so synth fails with a message that names the
        // apiVersion and kind it looked for.
        Exception unknown = assertThrows(RuntimeException.class, () -> operator(
            "{\"apiVersion\": \"test.example.com/v2\", \"kind\": \"Beta\", \"metadata\": {\"name\": \"x\"}}", output).synth());
        assertTrue(unknown.getMessage().contains("\"test.example.com/v2\" and kind \"Beta\""), unknown.getMessage());

        Exception nameless = assertThrows(RuntimeException.class, () -> operator(
            "{\"apiVersion\": \"test.example.com/v1\", \"kind\": \"Beta\", \"metadata\": {}}", output).synth());
        assertTrue(nameless.getMessage().contains("metadata.name"), nameless.getMessage());

        // An operator built without the builder has no input file at all.
        Exception noInput = assertThrows(RuntimeException.class, () -> new Operator().synth());
        assertTrue(noInput.getMessage().contains("inputFile is not set"), noInput.getMessage());

        // None of the three failures reached a handler or created the output file.
        assertTrue(calls.isEmpty());
        assertFalse(Files.exists(output));
    }
}
