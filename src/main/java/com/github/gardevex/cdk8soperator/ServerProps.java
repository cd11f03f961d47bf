package com.github.gardevex.cdk8soperator;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a single required field, appCommand, which is a command line with its args separated by
 * spaces.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "cdk8s-operator.ServerProps")
@software.amazon.jsii.Jsii.Proxy(ServerProps.Jsii$Proxy.class)
public interface ServerProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * The app command line to run, args separated by a space.
     */
    @NotNull java.lang.String getAppCommand();

    /**
     * @return a new {@link Builder} of {@link ServerProps} */
    @NotNull static Builder builder() {
        return new Builder();
    }

    /**
     * A fluent builder for {@link ServerProps}. */
    final class Builder implements software.amazon.jsii.Builder<ServerProps> {
        /**
         * This is null until set, and build() throws NullPointerException if it is left unset.
         */
        private java.lang.String appCommand;

        /**
         * The app command line to run, args separated by a space. This parameter is required.
         * @param appCommand The app command line to run, args separated by a space. This parameter is required.
         * @return {@code this}
         */
        public @NotNull Builder appCommand(final @NotNull java.lang.String appCommand) {
            this.appCommand = appCommand;
            return this;
        }

        /**
         * Builds the configured instance.
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public @NotNull ServerProps build() {
            return new Jsii$Proxy(appCommand);
        }
    }

    /**
     * An implementation for {@link ServerProps} */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements ServerProps {
        private final @NotNull java.lang.String appCommand;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // Read once from the jsii object. No null check applies on this path.
            this.appCommand = software.amazon.jsii.Kernel.get(this, "appCommand", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final java.lang.String appCommand) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // Only null is rejected; an empty string passes.
            this.appCommand = java.util.Objects.requireNonNull(appCommand, "appCommand is required");
        }

        @Override
        public final @NotNull java.lang.String getAppCommand() {
            return this.appCommand;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // appCommand is always present in data because it is never null here. The full shape
            // is {"$jsii.struct": {"fqn": "cdk8s-operator.ServerProps", "data": {"appCommand":
            // ...}}}.
            data.set("appCommand", om.valueToTree(this.getAppCommand()));

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("cdk8s-operator.ServerProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // Equality and hash depend on appCommand alone. Instances of other ServerProps classes
            // never compare equal to this one.
            return this.appCommand.equals(that.appCommand);
        }

        @Override
        public final int hashCode() {
            return this.appCommand.hashCode();
        }
    }
}
