package com.github.gardevex.cdk8soperator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Both fields are optional. The interface defaults return null, so other implementations need not
 * override them.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "cdk8s-operator.OperatorProps")
@software.amazon.jsii.Jsii.Proxy(OperatorProps.Jsii$Proxy.class)
public interface OperatorProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * @return the value of {@link OperatorProps#getInputFile} (may be {@code null}) */
    default @Nullable java.lang.String getInputFile() {
        return null;
    }

    /**
     * @return the value of {@link OperatorProps#getOutputFile} (may be {@code null}) */
    default @Nullable java.lang.String getOutputFile() {
        return null;
    }

    /**
     * @return a new {@link Builder} of {@link OperatorProps} */
    @NotNull static Builder builder() {
        return new Builder();
    }

    /**
     * A fluent builder for {@link OperatorProps}. */
    final class Builder implements software.amazon.jsii.Builder<OperatorProps> {
        /**
         * null means unset, and the setters accept null to clear a value.
         */
        private java.lang.String inputFile;
        private java.lang.String outputFile;

        /**
         * Sets the value of {@link OperatorProps#getInputFile}
         * @param inputFile the value to be set.
         * @return {@code this}
         */
        public @NotNull Builder inputFile(final java.lang.String inputFile) { this.inputFile = inputFile; return this; }

        /**
         * Sets the value of {@link OperatorProps#getOutputFile}
         * @param outputFile the value to be set.
         * @return {@code this}
         */
        public @NotNull Builder outputFile(final java.lang.String outputFile) { this.outputFile = outputFile; return this; }

        /**
         * Builds the configured instance.
         */
        @Override
        public @NotNull OperatorProps build() {
            return new Jsii$Proxy(inputFile, outputFile);
        }
    }

    /**
     * An implementation for {@link OperatorProps} */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements OperatorProps {
        private final @Nullable java.lang.String inputFile;
        private final @Nullable java.lang.String outputFile;

        /**
         * Constructor that initializes the object based on values retrieved from the JsiiObject.
         * @param objRef Reference to the JSII managed object.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            this.inputFile = software.amazon.jsii.Kernel.get(this, "inputFile", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.outputFile = software.amazon.jsii.Kernel.get(this, "outputFile", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
        }

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link Builder}.
         */
        protected Jsii$Proxy(final java.lang.String inputFile, final java.lang.String outputFile) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            // There are no null checks here because both values are optional.
            this.inputFile = inputFile;
            this.outputFile = outputFile;
        }

        @Override
        public final @Nullable java.lang.String getInputFile() {
            return this.inputFile;
        }

        @Override
        public final @Nullable java.lang.String getOutputFile() {
            return this.outputFile;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // Null fields are left out of data entirely, not sent as JSON null. For example, with
            // only inputFile set, data is {"inputFile": ...}.
            if (this.getInputFile() != null) {
                data.set("inputFile", om.valueToTree(this.getInputFile()));
            }
            if (this.getOutputFile() != null) {
                data.set("outputFile", om.valueToTree(this.getOutputFile()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("cdk8s-operator.OperatorProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Equality needs the exact same class. Another OperatorProps implementation with the
            // same values is not equal to this one.
            if (o == null || getClass() != o.getClass()) return false;

            final Jsii$Proxy that = (Jsii$Proxy) o;

            // The comparison is null-safe, and two nulls count as equal.
            if (this.inputFile != null ? !this.inputFile.equals(that.inputFile) : that.inputFile != null) return false;
            return this.outputFile != null ? this.outputFile.equals(that.outputFile) : that.outputFile == null;
        }

        @Override
        public final int hashCode() {
            // A null field contributes 0, so props with both fields null hash to 0.
            int result = this.inputFile != null ? this.inputFile.hashCode() : 0;
            result = 31 * result + (this.outputFile != null ? this.outputFile.hashCode() : 0);
            return result;
        }
    }
}
