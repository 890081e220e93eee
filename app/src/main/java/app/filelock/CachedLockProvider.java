/*
 * Supplies, for one filename, an in-process fair read/write lock and a cross-process file lock,
 * reusing instances kept in two maps owned by the caller. The constructor resolves the lock
 * directory first, then looks up or creates each lock. Every provider built with the same filename
 * and the same maps therefore shares the same lock objects. The getters just return the cached
 * locks.
 */
package app.filelock;

import app.storage.StorageConfig;

import java.io.File;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class CachedLockProvider implements LockProvider {

    private final ReadWriteLock readWriteLock;
    private final Lock fileLock;
    private final File directory;

    public CachedLockProvider(String filename, StorageConfig storageConfig,
                              Map<String, ReadWriteLock> readWriteLocks,
                              Map<String, Lock> fileLocks) {
        // Must run before getOrCreateFileLock, which builds the lock file path from this field. If
        // it ran later, the null parent would make the path relative to the working directory.
        directory = storageConfig.lockDirectory();
        readWriteLock = getOrCreateReadWriteLock(filename, readWriteLocks);
        fileLock = getOrCreateFileLock(filename, fileLocks);
    }

    private ReadWriteLock getOrCreateReadWriteLock(String filename, Map<String, ReadWriteLock> readWriteLocks) {
        ReadWriteLock lock;

        if (readWriteLocks.containsKey(filename)) {
            lock = readWriteLocks.get(filename);
        } else {
            // Fair mode grants the lock to waiting threads in roughly arrival order, so a steady
            // stream of readers cannot starve a waiting writer.
            lock = new ReentrantReadWriteLock(true);
            readWriteLocks.put(filename, lock);
        }

        return lock;
    }

    private Lock getOrCreateFileLock(String filename, Map<String, Lock> fileLocks) {
        Lock lock;

        if (fileLocks.containsKey(filename)) {
            lock = fileLocks.get(filename);
        } else {
            // For example, a filename of data gives a file named data.lock inside the lock
            // directory.
            final File lockFile = new File(directory, filename + ".lock");
            lock = new FileBasedLock(lockFile);
            fileLocks.put(filename, lock);
        }

        return lock;
    }

    @Override
    public Lock fileLock() {
        return fileLock;
    }

    @Override
    public Lock readLock() {
        // Read and write locks come from the same ReadWriteLock, so holding the write lock
        // excludes readers of the same filename that share these maps.
        return readWriteLock.readLock();
    }

    @Override
    public Lock writeLock() {
        return readWriteLock.writeLock();
    }

}
