/*
 * Keyed record store contract: single and bulk reads, batched changes, and explicit lock/unlock
 * bracketing.
 */
package app.sync.store;

import java.util.List;
import java.util.Set;

public interface SyncStore {

    SyncRecord getRecord(String key);

    Set<String> getKeys();

    void applyChanges(List<SyncRecord> changes);

    List<SyncRecord> getAllRecords();

    void lock();

    void unlock();
}
