/*
 * Registers the cdk8s-operator jsii module with the runtime and resolves its jsii type names to
 * Java classes. When the class loads, a bundled text resource is read into a static map from fully
 * qualified jsii name to Java binary class name. resolveClass checks that map, loads the named
 * class on first request and keeps it in a per-instance cache. getDependencies names the two
 * modules whose types this one refers to.
 */
package com.github.gardevex.cdk8soperator;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import software.amazon.jsii.JsiiModule;

public final class $Module extends JsiiModule {
    private static final Map<String, String> MODULE_TYPES;

    static {
        // Runs once when the class is initialised; an UncheckedIOException thrown here surfaces as
        // ExceptionInInitializerError.
        MODULE_TYPES = load();
    }

    private static Map<String, String> load() {
        final Map<String, String> result = new HashMap<>();
        final ClassLoader classLoader = $Module.class.getClassLoader();

        try (final InputStream stream = classLoader.getResourceAsStream("com/github/gardevex/cdk8soperator/$Module.txt");
             final Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
             final BufferedReader buffered = new BufferedReader(reader)) {
            // Blank lines are skipped, and each other line is split at its first "=" only, so
            // "a.B=x.Y=z" maps "a.B" to "x.Y=z"; a line with no "=" makes parts[1] throw
            // ArrayIndexOutOfBoundsException.
            buffered.lines().filter(line -> !line.trim().isEmpty()).forEach(line -> {
                final String[] parts = line.split("=", 2);
                final String fqn = parts[0];
                final String className = parts[1];
                result.put(fqn, className);
            });
        } catch (final IOException exception) {
            throw new UncheckedIOException(exception);
        }

        return result;
    }

    private final Map<String, Class<?>> cache;

    public $Module() {
        super("cdk8s-operator", "0.0.130", $Module.class, "cdk8s-operator@0.0.130.jsii.tgz");
        this.cache = new HashMap<>();
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return Arrays.asList(
            org.cdk8s.$Module.class,
            software.constructs.$Module.class
        );
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Unknown names fail with the checked ClassNotFoundException, while a known name whose
        // class cannot be loaded fails with the RuntimeException from findClass.
        if (!MODULE_TYPES.containsKey(fqn)) {
            throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }

        final String className = MODULE_TYPES.get(fqn);
        // The cache is keyed by class name, not jsii name, so several jsii names mapped to one
        // class share one entry.
        if (!cache.containsKey(className)) {
            cache.put(className, findClass(className));
        }
        return cache.get(className);
    }

    private Class<?> findClass(final String binaryName) {
        try {
            return Class.forName(binaryName);
        } catch (final ClassNotFoundException exception) {
            throw new RuntimeException(exception);
        }
    }
}
