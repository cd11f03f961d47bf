/*
 * Picks one of two modes from the first argument. With --serve it starts an HTTP server whose app
 * command relaunches this program. Otherwise it reads a resource from the named file and
 * synthesizes it. The two providers send the Greeting and WebApp kinds of hello.example.com/v1 to
 * handler methods, which build Kubernetes objects under the scope they are given.
 */
import com.github.gardevex.cdk8soperator.CustomResourceProvider;
import com.github.gardevex.cdk8soperator.Operator;
import com.github.gardevex.cdk8soperator.Server;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import org.cdk8s.ApiObject;
import org.cdk8s.JsonPatch;
import software.constructs.Construct;

/**
 * An operator for two custom resources of its own, hello.example.com/v1 Greeting and WebApp.
 *
 *   java -cp "target/classes:$(cat target/classpath.txt)" examples/HelloOperator.java examples/hello.json
 *   java -cp "target/classes:$(cat target/classpath.txt)" examples/HelloOperator.java --serve 8080
 */
public class HelloOperator {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("--serve")) {
            // Serves this same program: each request runs it on the posted resource.
            String self = Path.of(HelloOperator.class.getProtectionDomain().getCodeSource().getLocation().toURI()).toString();
            Server server = Server.Builder.create()
                .appCommand("java -cp " + System.getProperty("java.class.path") + " " + self)
                .build();
            // Prints the port value that listen returns.
            System.out.println("listening on port " + server.listen(Integer.parseInt(args[1])));
            // A thread that joins itself waits until it is interrupted, which keeps the process
            // alive for the server; it also means the operator code below never runs in serve
            // mode.
            Thread.currentThread().join();
        }

        // Without --serve, args[0] is the path of the JSON resource to read.
        Operator operator = Operator.Builder.create().inputFile(args[0]).build();
        // Each provider is keyed by apiVersion and kind; the spec arrives untyped and is cast to a
        // Map, so a spec that is not a JSON object fails with ClassCastException.
        operator.addProvider(CustomResourceProvider.builder()
            .apiVersion("hello.example.com/v1").kind("Greeting")
            .handler((scope, id, spec) -> greeting(scope, id, (Map<?, ?>) spec))
            .build());
        operator.addProvider(CustomResourceProvider.builder()
            .apiVersion("hello.example.com/v1").kind("WebApp")
            .handler((scope, id, spec) -> webApp(scope, id, (Map<?, ?>) spec))
            .build());
        // synth runs the provider that matches the input's apiVersion and kind; no output file is
        // set here, so the manifest goes to standard output.
        operator.synth();
    }

    /** A ConfigMap that holds the greeting. */
    static Construct greeting(Construct scope, String id, Map<?, ?> spec) {
        ApiObject configMap = ApiObject.Builder.create(scope, "message").apiVersion("v1").kind("ConfigMap").build();
        // A missing key is concatenated as "null"; for spec {greeting: Hello, to: world} the data
        // entry is message: "Hello, world!".
        configMap.addJsonPatch(JsonPatch.add("/data", Map.of("message", spec.get("greeting") + ", " + spec.get("to") + "!")));
        return configMap;
    }

    /** A Deployment of the image and a Service in front of it. */
    static Construct webApp(Construct scope, String id, Map<?, ?> spec) {
        Construct app = new Construct(scope, "app");
        // The same label map serves as the Deployment's selector, its pod template labels and the
        // Service's selector, so the Service routes to pods that carry this label.
        Map<String, String> labels = Map.of("app", id);
        // Map.of rejects null values, so a spec without replicas, image or port throws
        // NullPointerException here or at the Service below.
        ApiObject.Builder.create(app, "deployment").apiVersion("apps/v1").kind("Deployment").build()
            .addJsonPatch(JsonPatch.add("/spec", Map.of(
                "replicas", spec.get("replicas"),
                "selector", Map.of("matchLabels", labels),
                "template", Map.of(
                    "metadata", Map.of("labels", labels),
                    "spec", Map.of("containers", List.of(Map.of("name", id, "image", spec.get("image"))))))));
        ApiObject.Builder.create(app, "service").apiVersion("v1").kind("Service").build()
            .addJsonPatch(JsonPatch.add("/spec", Map.of("selector", labels, "ports", List.of(Map.of("port", spec.get("port"))))));
        // Returning the grouping construct hands both objects back as one result.
        return app;
    }
}
