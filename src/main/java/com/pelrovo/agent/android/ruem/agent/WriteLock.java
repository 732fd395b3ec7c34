/*
 * Provides a lock file named `Write.lock` in the app cache directory that `CommunicationManager`
 * takes around each fetch-and-send pass. A lock file older than one minute is deleted and taken
 * over, and release deletes only the file this instance created.
 */
package com.pelrovo.agent.android.ruem.agent;

import com.pelrovo.agent.android.ruem.agent.support.AgentLog;

import java.io.File;
import java.io.IOException;

public class WriteLock {
    final CommunicationManager communicationManager;

    protected WriteLock(CommunicationManager commMgr) {
        this.communicationManager = commMgr;
    }

    private File lockFile;

    public boolean acquireWriteLock() {
        boolean locked = false;
        File file;
        try {
            file = new File(CommunicationManager.getSettings(communicationManager)
                    .getContext().getCacheDir() + File.separator
                    + "Write.lock");
        } catch (Exception e) {
            AgentLog.warn(CommunicationManager.getLogTag(), e.toString());
            return false;
        }

        boolean lockExists = file.exists();

        // A lock file older than one minute is treated as stale and taken over.
        if (lockExists
                && System.currentTimeMillis() - file.lastModified() > 60000) {
            file.delete();
            if (AgentConfig.DEBUG) {
                AgentLog.debug(CommunicationManager.getLogTag(),
                        "Force taking write lock");
            }
        } else {
            locked = lockExists;
        }

        if (!locked) {
            // Create an empty lock file
            try {
                // `createNewFile` creates the file atomically and returns false if the file
                // already exists, so the loser of a race reports the lock as held.
                if (file.createNewFile()) {
                    file.deleteOnExit();
                    lockFile = file;
                } else {
                    locked = true;
                }
            } catch (IOException ioe) {
                AgentLog.warn(CommunicationManager.getLogTag(), ioe.toString());
                locked = true;
            }
        }
        return !locked;
    }

    public void releaseWriteLock() {
        // A no-op when this instance holds no lock, so another holder's file is never deleted.
        File lockFile = this.lockFile;
        if (lockFile != null) {
            lockFile.delete();
            this.lockFile = null;
        }
    }
}
