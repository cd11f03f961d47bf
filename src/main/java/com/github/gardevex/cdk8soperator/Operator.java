package com.github.gardevex.cdk8soperator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An operator is like a CDK8s application. Each operator instance needs to be associated manually with all the resource types it intends to handle.
 */
@software.amazon.jsii.Jsii(module = $Module.class, fqn = "cdk8s-operator.Operator")
public class Operator extends org.cdk8s.App {

    protected Operator(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    protected Operator(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * props may be null. The no-argument constructor passes an empty argument list rather than a
     * null entry.
     */
    public Operator(final @Nullable com.github.gardevex.cdk8soperator.OperatorProps props) {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { props });
    }

    public Operator() {
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] {  });
    }

    /**
     * Adds a handler for a CRD type.
     * @param provider - The provider.
     */
    public void addProvider(final @NotNull com.github.gardevex.cdk8soperator.CustomResourceProvider provider) {
        // provider must be non-null. The call returns nothing.
        software.amazon.jsii.Kernel.call(this, "addProvider", software.amazon.jsii.NativeType.VOID, new Object[] { java.util.Objects.requireNonNull(provider, "provider is required") });
    }

    /**
     * Starts this operator.
     */
    public void synth() {
        software.amazon.jsii.Kernel.call(this, "synth", software.amazon.jsii.NativeType.VOID, new Object[] {  });
    }

    /**
     * A fluent builder for {@link com.github.gardevex.cdk8soperator.Operator}. */
    public static final class Builder implements software.amazon.jsii.Builder<com.github.gardevex.cdk8soperator.Operator> {

        /**
         * @return a new instance of {@link Builder}. */
        @NotNull
        public static Builder create() {
            return new Builder();
        }

        /**
         * This stays null until a setter runs. An untouched builder therefore creates the Operator
         * with null props, not with an empty props object.
         */
        private com.github.gardevex.cdk8soperator.OperatorProps.Builder props;

        private Builder() {
            this.props = null;
        }

        /**
         * Sets the value of {@link com.github.gardevex.cdk8soperator.OperatorProps#getInputFile}
         * @param inputFile the value to be set.
         * @return {@code this}
         */
        public Builder inputFile(final java.lang.String inputFile) {
            this.props().inputFile(inputFile);
            return this;
        }

        /**
         * Sets the value of {@link com.github.gardevex.cdk8soperator.OperatorProps#getOutputFile}
         * @param outputFile the value to be set.
         * @return {@code this}
         */
        public Builder outputFile(final java.lang.String outputFile) {
            this.props().outputFile(outputFile);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link Operator} created with the supplied properties
         */
        @Override
        public @NotNull com.github.gardevex.cdk8soperator.Operator build() {
            // Passes null when no setter was called, which matches the no-props path of the
            // constructor.
            return new com.github.gardevex.cdk8soperator.Operator(this.props != null ? this.props.build() : null);
        }

        private com.github.gardevex.cdk8soperator.OperatorProps.Builder props() {
            // The props builder is created lazily, on the first setter call.
            if (this.props == null) {
                this.props = new com.github.gardevex.cdk8soperator.OperatorProps.Builder();
            }
            return this.props;
        }
    }
}
