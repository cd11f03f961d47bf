package com.github.gardevex.cdk8soperator;

import org.jetbrains.annotations.NotNull;

/**
 * Struct of apiVersion, handler and kind. All three are required, so none is ever null on a built
 * instance.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "cdk8s-operator.CustomResourceProvider")
@software.amazon.jsii.Jsii.Proxy(CustomResourceProvider.Jsii$Proxy.class)
public interface CustomResourceProvider extends software.amazon.jsii.JsiiSerializable {

    /**
     * @return the value of {@link CustomResourceProvider#getApiVersion} */
    @NotNull String getApiVersion();

    /**
     * @return the value of {@link CustomResourceProvider#getHandler} */
    @NotNull ICustomResourceProviderHandler getHandler();

    /**
     * @return the value of {@link CustomResourceProvider#getKind} */
    @NotNull String getKind();

    /**
     * @return a new {@link Builder} of {@link CustomResourceProvider} */
    @NotNull static Builder builder() {
        return new Builder();
    }

    /**
     * A fluent builder for {@link CustomResourceProvider}. */
    final class Builder implements software.amazon.jsii.Builder<CustomResourceProvider> {
        /**
         * These stay null until set, and build() rejects any that are still null.
         */
        private String apiVersion;
        private ICustomResourceProviderHandler handler;
        private String kind;

        /**
         * Sets the value of {@link CustomResourceProvider#getApiVersion}
         * @param apiVersion the value to be set. This parameter is required.
         * @return {@code this}
         */
        public @NotNull Builder apiVersion(final @NotNull java.lang.String apiVersion) { this.apiVersion = apiVersion; return this; }

        /**
         * Sets the value of {@link CustomResourceProvider#getHandler}
         * @param handler the value to be set. This parameter is required.
         * @return {@code this}
         */
        public @NotNull Builder handler(final @NotNull com.github.gardevex.cdk8soperator.ICustomResourceProviderHandler handler) { this.handler = handler; return this; }

        /**
         * Sets the value of {@link CustomResourceProvider#getKind}
         * @param kind the value to be set. This parameter is required.
         * @return {@code this}
         */
        public @NotNull Builder kind(final @NotNull java.lang.String kind) { this.kind = kind; return this; }

        /**
         * Builds the configured instance.
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public @NotNull CustomResourceProvider build() {
            // The builder is not reset, so it can build again. Each instance holds the same
            // handler reference that was passed in.
            return new Jsii$Proxy(apiVersion, handler, kind);
        }
    }

    /**
     * An implementation for {@link CustomResourceProvider} */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CustomResourceProvider {
        private final @NotNull java.lang.String apiVersion;
        private final @NotNull com.github.gardevex.cdk8soperator.ICustomResourceProviderHandler handler;
        private final @NotNull java.lang.String kind;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            // Values are read once into final fields. The getters return these copies, not live
            // values from the jsii object.
            this.apiVersion = software.amazon.jsii.Kernel.get(this, "apiVersion", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.handler = software.amazon.jsii.Kernel.get(this, "handler", software.amazon.jsii.NativeType.forClass(com.github.gardevex.cdk8soperator.ICustomResourceProviderHandler.class));
            this.kind = software.amazon.jsii.Kernel.get(this, "kind", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final java.lang.String apiVersion, final com.github.gardevex.cdk8soperator.ICustomResourceProviderHandler handler, final java.lang.String kind) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // The check order fixes which missing field is reported first: apiVersion, then
            // handler, then kind.
            this.apiVersion = java.util.Objects.requireNonNull(apiVersion, "apiVersion is required");
            this.handler = java.util.Objects.requireNonNull(handler, "handler is required");
            this.kind = java.util.Objects.requireNonNull(kind, "kind is required");
        }

        @Override
        public final @NotNull java.lang.String getApiVersion() {
            return this.apiVersion;
        }

        @Override
        public final @NotNull com.github.gardevex.cdk8soperator.ICustomResourceProviderHandler getHandler() {
            return this.handler;
        }

        @Override
        public final @NotNull java.lang.String getKind() {
            return this.kind;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            // The wire shape is {"$jsii.struct": {"fqn": ..., "data": {apiVersion, handler,
            // kind}}}. The fqn string must match the @Jsii annotation.
            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            data.set("apiVersion", om.valueToTree(this.getApiVersion()));
            data.set("handler", om.valueToTree(this.getHandler()));
            data.set("kind", om.valueToTree(this.getKind()));

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("cdk8s-operator.CustomResourceProvider"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Equality needs the exact same class. Another CustomResourceProvider implementation
            // with equal values is never equal to this one.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // The fields are non-null by construction, so no null guards are used.
            if (!apiVersion.equals(that.apiVersion)) return false;
            if (!handler.equals(that.handler)) return false;
            return this.kind.equals(that.kind);
        }

        @Override
        public final int hashCode() {
            // Combines the hashes with multiplier 31 in field order, using the same three fields
            // as equals.
            int result = this.apiVersion.hashCode();
            result = 31 * result + (this.handler.hashCode());
            result = 31 * result + (this.kind.hashCode());
            return result;
        }
    }
}
