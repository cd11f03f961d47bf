// Runs the HTTP server of a Server on a worker thread: each request body is written to a
// temporary file, given as the last argument to the app command, and answered with its output.
import { execFile } from 'child_process';
import * as fs from 'fs';
import * as http from 'http';
import * as os from 'os';
import * as path from 'path';
import { parentPort, workerData } from 'worker_threads';

const [command, ...args] = (workerData.appCommand as string).split(' ');

const server = http.createServer((request, response) => {
  const chunks = new Array<Buffer>();
  request.on('data', (chunk: Buffer) => chunks.push(chunk));
  request.on('end', () => {
    const dir = fs.mkdtempSync(path.join(os.tmpdir(), 'cdk8s-operator-'));
    const inputFile = path.join(dir, 'input.json');
    fs.writeFileSync(inputFile, Buffer.concat(chunks));
    execFile(command, [...args, inputFile], { maxBuffer: Infinity }, (error, stdout, stderr) => {
      fs.rmSync(dir, { recursive: true, force: true });
      response.writeHead(error ? 500 : 200);
      response.end(error ? stderr || error.message : stdout);
    });
  });
});

server.on('error', (error: Error) => parentPort!.postMessage({ error: error.message }));
server.listen(workerData.port ?? 0, () => {
  parentPort!.postMessage({ port: (server.address() as { port: number }).port });
});

parentPort!.on('message', () => {
  server.close();
  Atomics.store(workerData.closed, 0, 1);
  Atomics.notify(workerData.closed, 0);
});
