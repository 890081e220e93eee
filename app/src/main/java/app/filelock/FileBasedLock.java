/*
 * Implements Lock with an operating-system file lock, so separate processes can take turns on the
 * same resource. lock() opens the file, takes an exclusive channel lock and keeps the file,
 * channel and lock in fields. unlock() releases the lock and closes the file and channel. Calls
 * are expected to alternate lock then unlock on one instance, because each lock() overwrites those
 * fields. Only lock and unlock are supported.
 */
package app.filelock;

import app.exception.LockException;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

final class FileBasedLock implements Lock {

    private final File lockFile;

    private RandomAccessFile file;
    private FileChannel channel;
    private FileLock heldLock;


    FileBasedLock(File lockFile) {
        this.lockFile = lockFile;
    }

    @Override
    public void lock() {
        try {
            // Mode rwd opens the file for reading and writing, creating it if absent, and writes
            // content synchronously. A writable channel is required because FileChannel.lock()
            // takes an exclusive lock.
            file = new RandomAccessFile(lockFile, "rwd");
            channel = file.getChannel();

            // Will block until the lock is acquired.
            heldLock = channel.lock();
        } catch (Exception e) {
            // Closes whatever was opened before the failure and ignores any close errors. The
            // original cause is then rethrown wrapped in LockException.
            try {
                if (file != null) {
                    file.close();
                }
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception ex) {
                //ignore
            }

            throw new LockException(e);
        }
    }

    @Override
    public void unlock() {
        try {
            // Skips release when lock() never succeeded or the lock is no longer valid. The file
            // and channel are still closed in the finally block either way.
            if (heldLock != null && heldLock.isValid()) {
                heldLock.release();
            }
        } catch (Exception e) {
            throw new LockException(e);
        } finally {
            try {
                if (file != null) {
                    file.close();
                }
                if (channel != null) {
                    channel.close();
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }


    /**
     * Only the blocking lock() is supported; every other acquisition method, and newCondition,
     * throws UnsupportedOperationException.
     */
    @Override public void lockInterruptibly() throws InterruptedException {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override public Condition newCondition() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override public boolean tryLock() {
        throw new UnsupportedOperationException("Not implemented!");
    }

    @Override public boolean tryLock(long time, TimeUnit unit) throws InterruptedException {
        throw new UnsupportedOperationException("Not implemented!");
    }
}
