/*
 * Deletes rating records through the DAO that petRepository's database supplies. Each clear method
 * borrows one of the DAO's two shared statements, runs it in a transaction and hands it back.
 * recordPositive and recordNegative each pick one of the two.
 */
package net.rensatix.platform.viewmodels.rensatix.rating;

import app.db.room.AppDatabase;

import sqlite.SqlStatement;

import statement.SharedSqliteStatement;

import app.ui.listeners2.LteDaoImpl;

import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PsRatingViewModel extends PsBaseViewModel {

    /**
     * Runs the delete on the calling thread and returns when the transaction ends.
     */
    public final void clearRatingsFromPoolH() {
        LteDaoImpl ratingDao = (LteDaoImpl) petRepository.getDatabase().lteDao();
        ((AppDatabase) ratingDao.database).assertNotSuspendingTransaction();
        // Runs the DAO's shared statement inside a transaction
        SqlStatement statement = ((SharedSqliteStatement) ratingDao.clearPoolHStatement).acquire();
        // The outer finally returns the statement to the DAO even when beginTransaction or the
        // delete throws, so it can be acquired again.
        try {
            ((AppDatabase) ratingDao.database).beginTransaction();
            // A throw from executeUpdateDelete skips setTransactionSuccessful, so endTransaction
            // rolls the delete back and the exception propagates.
            try {
                statement.executeUpdateDelete();
                ((AppDatabase) ratingDao.database).setTransactionSuccessful();
            } finally {
                ((AppDatabase) ratingDao.database).endTransaction();
            }
        } finally {
            ((SharedSqliteStatement) ratingDao.clearPoolHStatement).release(statement);
        }
    }

    /**
     * Same sequence as clearRatingsFromPoolH, using clearPoolEStatement.
     */
    public final void clearRatingsFromPoolE() {
        LteDaoImpl ratingDao = (LteDaoImpl) petRepository.getDatabase().lteDao();
        ((AppDatabase) ratingDao.database).assertNotSuspendingTransaction();
        // Runs the DAO's shared statement inside a transaction
        SqlStatement statement = ((SharedSqliteStatement) ratingDao.clearPoolEStatement).acquire();
        try {
            ((AppDatabase) ratingDao.database).beginTransaction();
            try {
                statement.executeUpdateDelete();
                ((AppDatabase) ratingDao.database).setTransactionSuccessful();
            } finally {
                ((AppDatabase) ratingDao.database).endTransaction();
            }
        } finally {
            ((SharedSqliteStatement) ratingDao.clearPoolEStatement).release(statement);
        }
    }

    /** The app-rating dialog's positive answer (rated, or went to help): the prompt is done with. */
    public final void recordPositive() {
        clearRatingsFromPoolH();
    }

    /** The app-rating dialog's negative answer: the prompt time is reset. */
    public final void recordNegative() {
        clearRatingsFromPoolE();
    }
}
