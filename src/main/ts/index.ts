export * from './operator';
export * from './server';
