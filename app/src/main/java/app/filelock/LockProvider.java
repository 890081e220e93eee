/*
 * Exposes a cross-process file lock plus in-process read and write locks for one resource.
 */
package app.filelock;

import java.util.concurrent.locks.Lock;

public interface LockProvider {

    Lock fileLock();

    Lock readLock();

    Lock writeLock();

}
