/*
 * Defines the callback a custom resource provider uses: apply takes a construct scope, an id and a
 * spec object and returns a Construct. Jsii$Proxy stands for an object that lives on the
 * JavaScript side. Jsii$Default gives Java implementers the same behaviour as a default method.
 * Both forward the call to the jsii kernel under the method name "apply". Both reject a null scope
 * or id before the call, but pass spec through unchecked.
 */
package com.github.gardevex.cdk8soperator;

import org.jetbrains.annotations.NotNull;

@software.amazon.jsii.Jsii(module = $Module.class, fqn = "cdk8s-operator.ICustomResourceProviderHandler")
@software.amazon.jsii.Jsii.Proxy(ICustomResourceProviderHandler.Jsii$Proxy.class)
public interface ICustomResourceProviderHandler extends software.amazon.jsii.JsiiSerializable {

    /**
     * A proxy class which represents a concrete javascript instance of this type. */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements com.github.gardevex.cdk8soperator.ICustomResourceProviderHandler.Jsii$Default {

        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
        }

        @Override
        public final @NotNull software.constructs.Construct apply(final @NotNull software.constructs.Construct scope, final @NotNull java.lang.String id, final @NotNull java.lang.Object spec) {
            // Arguments go in the order scope, id, spec, and the kernel's result is converted to a
            // Construct through NativeType.
            return software.amazon.jsii.Kernel.call(this, "apply", software.amazon.jsii.NativeType.forClass(software.constructs.Construct.class), new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), spec });
        }
    }

    /**
     * Internal default implementation for {@link ICustomResourceProviderHandler}. */
    interface Jsii$Default extends com.github.gardevex.cdk8soperator.ICustomResourceProviderHandler {

        @Override
        default @NotNull software.constructs.Construct apply(final @NotNull software.constructs.Construct scope, final @NotNull java.lang.String id, final @NotNull java.lang.Object spec) {
            // Same forwarding as the proxy, so a Java class implementing this interface without
            // overriding apply delegates to its JavaScript counterpart.
            return software.amazon.jsii.Kernel.call(this, "apply", software.amazon.jsii.NativeType.forClass(software.constructs.Construct.class), new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), spec });
        }
    }

    /**
     * This is the only abstract method, so implementations that do not use Jsii$Default must
     * supply it.
     */
    @NotNull software.constructs.Construct apply(final @NotNull software.constructs.Construct scope, final @NotNull java.lang.String id, final @NotNull java.lang.Object spec);
}
