import * as fs from 'fs';
import { App, Chart } from 'cdk8s';
import { Construct } from 'constructs';

/**
 * apply takes a scope, an id and a spec, and returns a Construct.
 */
export interface ICustomResourceProviderHandler {
  apply(scope: Construct, id: string, spec: any): Construct;
}

/**
 * Struct of apiVersion, handler and kind.
 */
export interface CustomResourceProvider {
  readonly apiVersion: string;
  readonly kind: string;
  readonly handler: ICustomResourceProviderHandler;
}

export interface OperatorProps {
  /**
   * The custom resource to read: one Kubernetes object in JSON.
   */
  readonly inputFile?: string;

  /**
   * Where to write the manifest.
   * @default - standard output
   */
  readonly outputFile?: string;
}

/**
 * An operator is like a CDK8s application. Each operator instance needs to be associated manually with all the resource types it intends to handle.
 */
export class Operator extends App {
  private readonly inputFile?: string;
  private readonly outputFile?: string;
  private readonly providers = new Array<CustomResourceProvider>();

  constructor(props: OperatorProps = {}) {
    super();
    this.inputFile = props.inputFile;
    this.outputFile = props.outputFile;
  }

  /**
   * Adds a handler for a CRD type.
   * @param provider - The provider.
   */
  public addProvider(provider: CustomResourceProvider) {
    this.providers.push(provider);
  }

  /**
   * Starts this operator.
   */
  public synth() {
    if (!this.inputFile) {
      throw new Error('inputFile is not set: the operator reads the custom resource from a file');
    }
    const input = JSON.parse(fs.readFileSync(this.inputFile, 'utf-8'));
    const metadata = input.metadata ?? {};
    const provider = this.providers.find(p => p.apiVersion === input.apiVersion && p.kind === input.kind);
    if (!provider) {
      throw new Error(`no provider is registered for apiVersion "${input.apiVersion}" and kind "${input.kind}"`);
    }
    if (!metadata.name) {
      throw new Error('the custom resource has no metadata.name');
    }

    const scope = new Chart(this, metadata.name, { namespace: metadata.namespace });
    provider.handler.apply(scope, metadata.name, input.spec ?? {});

    const manifest = this.synthYaml();
    if (this.outputFile) {
      fs.writeFileSync(this.outputFile, manifest);
    } else {
      process.stdout.write(manifest);
    }
  }
}
