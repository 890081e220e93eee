/*
 * Implements SyncStore over a KeyValueStorage in which every key passes through NameCodec and
 * every value through Cipher. Writes encode the name and encrypt the value. Reads decode the
 * stored names, re-encode them to fetch each entry, and decrypt. No operation takes keyLock
 * itself, so callers that need a consistent view must bracket their calls with lock() and
 * unlock().
 */
package app.sync.store;

import app.crypto.Cipher;
import app.crypto.NameCodec;
import app.filelock.LockProvider;
import app.storage.KeyValueStorage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;

public final class EncryptedSyncStore implements SyncStore {

    private final KeyValueStorage storage;
    private final NameCodec nameCodec;
    private final Cipher cipher;
    /**
     * Obtained once from LockProvider.fileLock() at construction and reused for every lock and
     * unlock call.
     */
    private final Lock keyLock;

    public EncryptedSyncStore(KeyValueStorage storage,
                              LockProvider lockProvider,
                              NameCodec nameCodec,
                              Cipher cipher) {
        this.storage = storage;
        this.keyLock = lockProvider.fileLock();
        this.cipher = cipher;
        this.nameCodec = nameCodec;
    }

    // Action 2 stores the encrypted value, action 3 removes the entry.
    private void writeChanges(List<SyncRecord> changes) {
        // Changes are applied one at a time in list order. For the same key, action 2 followed by
        // action 3 leaves the key absent, while action 3 followed by action 2 leaves the new value
        // stored.
        for (SyncRecord change : changes) {
            int action = change.getAction();
            String name = change.getKey();
            String encodedName = nameCodec.encode(name);
            if (action == 2) {
                byte[] decryptedValue = change.getValue();
                byte[] encryptedValue = cipher.encrypt(decryptedValue);
                storage.put(encodedName, encryptedValue);
            }
            // Two separate checks rather than else-if. Because action holds a single value, at
            // most one branch runs, and any other action value is ignored.
            if (action == 3) {
                storage.remove(encodedName);
            }
        }
    }

    private List<SyncRecord> readAllRecords() {
        String[] encodedNames = storage.keys();
        List<SyncRecord> records = new ArrayList<>(encodedNames.length);

        for (String name : encodedNames) {
            // The stored name is decoded here and re-encoded inside readRecord, so the lookup
            // finds the entry only if encoding the decoded name gives back the stored name.
            records.add(readRecord(nameCodec.decode(name)));
        }

        return records;
    }

    private Set<String> readAllKeys() {
        String[] decodedNames = storage.keys();
        // A set, so stored names that decode to the same key collapse into one entry.
        Set<String> records = new HashSet<>();

        for (String name : decodedNames) {
            records.add(nameCodec.decode(name));
        }

        return records;
    }

    private SyncRecord readRecord(String name) {
        String encodedName = nameCodec.encode(name);
        byte[] encryptedValue = storage.get(encodedName);
        byte[] decryptedValue = cipher.decrypt(encryptedValue);
        return SyncRecord.create(name, decryptedValue);
    }

    @Override
    public SyncRecord getRecord(String key) {
        return readRecord(key);
    }

    @Override
    public Set<String> getKeys() {
        return readAllKeys();
    }

    @Override
    public void applyChanges(List<SyncRecord> changes) {
        writeChanges(changes);
    }

    @Override
    public List<SyncRecord> getAllRecords() {
        return readAllRecords();
    }

    @Override
    public void lock() {
        keyLock.lock();
    }

    @Override
    public void unlock() {
        keyLock.unlock();
    }
}
