package com.github.gardevex.cdk8soperator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Usage:
 * 
 * Server server = Server.Builder.create()
 * .appCommand("/usr/local/bin/node main.js")
 * .build();
 * 
 * server.listen(80);
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "cdk8s-operator.Server")
public class Server extends software.amazon.jsii.JsiiObject {

    protected Server(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected Server(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * props is required. A null value fails before the kernel is called.
     */
    public Server(final @NotNull com.github.gardevex.cdk8soperator.ServerProps props) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Stops the server.
     */
    public void close() {
        // Stops a server started by listen.
        software.amazon.jsii.Kernel.call(this, "close", software.amazon.jsii.NativeType.VOID, new Object[] {  });
    }

    /**
     * Starts the server.
     * @param port - The TCP port.
     * @return The TCP port.
     */
    public @NotNull java.lang.Number listen(final @Nullable java.lang.Number port) {
        // Runs as an asynchronous call on the jsii side. The returned Number is the TCP port. A
        // null port is passed on unchanged.
        return software.amazon.jsii.Kernel.asyncCall(this, "listen", software.amazon.jsii.NativeType.forClass(java.lang.Number.class), new Object[] { port });
    }

    /**
     * Starts the server.
     * @return The TCP port.
     */
    public @NotNull java.lang.Number listen() {
        return software.amazon.jsii.Kernel.asyncCall(this, "listen", software.amazon.jsii.NativeType.forClass(java.lang.Number.class), new Object[] {  });
    }

    /**
     * A fluent builder for {@link com.github.gardevex.cdk8soperator.Server}. */
    public static final class Builder implements software.amazon.jsii.Builder<com.github.gardevex.cdk8soperator.Server> {

        /**
         * @return a new instance of {@link Builder}. */
        @NotNull
        public static Builder create() {
            return new Builder();
        }

        /**
         * Created eagerly, so build() always passes props. A missing appCommand then fails with a
         * NullPointerException.
         */
        private final com.github.gardevex.cdk8soperator.ServerProps.Builder __props;

        private Builder() {
            this.__props = new com.github.gardevex.cdk8soperator.ServerProps.Builder();
        }

        /**
         * @param appCommand The app command line to run, args separated by a space. This parameter is required.
         * @return {@code this}
         */
        public Builder appCommand(final java.lang.String appCommand) {
            this.__props.appCommand(appCommand);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link Server} created with the supplied properties
         * @throws NullPointerException if any required attributes are missing
         */
        @Override
        public @NotNull com.github.gardevex.cdk8soperator.Server build() {
            return new com.github.gardevex.cdk8soperator.Server(this.__props.build());
        }
    }
}
