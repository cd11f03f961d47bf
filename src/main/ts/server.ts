import * as path from 'path';
import { Worker } from 'worker_threads';

export interface ServerProps {
  /**
   * The app command line to run, args separated by a space.
   */
  readonly appCommand: string;
}

/**
 * Usage:
 *
 * Server server = Server.Builder.create()
 * .appCommand("/usr/local/bin/node main.js")
 * .build();
 *
 * server.listen(80);
 */
export class Server {
  private readonly appCommand: string;
  private worker?: Worker;
  // The worker sets it to 1 once its HTTP server stops accepting connections.
  private readonly closed = new Int32Array(new SharedArrayBuffer(4));

  constructor(props: ServerProps) {
    this.appCommand = props.appCommand;
  }

  /**
   * Starts the server.
   * @param port - The TCP port.
   * @returns The TCP port.
   */
  public async listen(port?: number): Promise<number> {
    Atomics.store(this.closed, 0, 0);
    // The HTTP server runs on a worker thread: the kernel's main thread is blocked
    // between calls from the host, and would accept nothing while the host waits.
    const worker = new Worker(path.join(__dirname, 'server-worker.js'), {
      workerData: { appCommand: this.appCommand, port, closed: this.closed },
    });
    return new Promise((resolve, reject) => {
      worker.once('error', reject);
      worker.once('message', (message: { port?: number; error?: string }) => {
        if (message.port === undefined) {
          reject(new Error(message.error));
          void worker.terminate();
        } else {
          this.worker = worker;
          resolve(message.port);
        }
      });
    });
  }

  /**
   * Stops the server.
   */
  public close() {
    if (!this.worker) {
      return;
    }
    this.worker.postMessage('close');
    // Waits until the worker has closed its HTTP server, or ten seconds should the worker have died.
    Atomics.wait(this.closed, 0, 0, 10_000);
    void this.worker.terminate();
    this.worker = undefined;
  }
}
