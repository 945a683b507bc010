/*
 * Immutable state for a list of log files: the names, an optional file to share, a loading flag
 * and an optional error. Equality and hashing compare all four fields, and a null file or error
 * hashes as 0.
 */
package app.logs2;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class LogsListState {
    /**
     * Must not be null: copy$default rejects a null list, and hashCode dereferences it.
     */
    public final List fileNames;
    public final Throwable error;
    public final File fileToShare;
    public final boolean isLoading;

    public LogsListState(List fileNames, File file, boolean isLoading, Throwable th) {
        this.fileNames = fileNames;
        this.fileToShare = file;
        this.isLoading = isLoading;
        this.error = th;
    }

    /**
     * Each set bit of i keeps the existing field instead of the argument: 1 for fileNames, 2 for
     * fileToShare, 4 for isLoading, 8 for error. With i = 6, the result takes list and th from the
     * arguments and file and z from logsListState.
     */
    public static LogsListState copy$default(LogsListState logsListState, List list, File file, boolean z, Throwable th, int i) {
        if ((i & 1) != 0) {
            list = logsListState.fileNames;
        }
        if ((i & 2) != 0) {
            file = logsListState.fileToShare;
        }
        if ((i & 4) != 0) {
            z = logsListState.isLoading;
        }
        if ((i & 8) != 0) {
            th = logsListState.error;
        }
        logsListState.getClass();
        Intrinsics.checkNotNullParameter(list, "fileNames");
        return new LogsListState(list, file, z, th);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LogsListState)) {
            return false;
        }
        LogsListState logsListState = (LogsListState) other;
        return Intrinsics.areEqual(this.fileNames, logsListState.fileNames) && Intrinsics.areEqual(this.fileToShare, logsListState.fileToShare) && this.isLoading == logsListState.isLoading && Intrinsics.areEqual(this.error, logsListState.error);
    }

    public int hashCode() {
        int result = this.fileNames.hashCode() * 31;
        File file = this.fileToShare;
        // Folds the fields with multiplier 31: ((names * 31 + file) * 31 + loading) * 31 + error.
        int hashCode = (((result + (file == null ? 0 : file.hashCode())) * 31) + Boolean.hashCode(this.isLoading)) * 31;
        Throwable th = this.error;
        return hashCode + (th != null ? th.hashCode() : 0);
    }

    public String toString() {
        List list = this.fileNames;
        File file = this.fileToShare;
        boolean z = this.isLoading;
        return "PsLogsListViewState(fileNames=" + list + ", fileToShare=" + file + ", isLoading=" + z + ", error=" + this.error + ")";
    }
}
