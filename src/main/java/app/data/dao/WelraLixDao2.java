/*
 * Reads, observes, inserts and clears the rows of lte_fence. getAllFences builds each PsWelraLix
 * from one cursor row, using converters for the map type and the polygon text. observeAllFences
 * reruns that same query whenever the table changes. The write methods return Completables that do
 * nothing until subscribed, and each subscription runs its own transaction off the main thread.
 * The constructor also publishes the database, converters and adapters under a second set of field
 * names, each pointing at the same object.
 */
package app.data.dao;

import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.converters.BoundaryCoordinateListConverter;
import app.db.util.CursorQueries;
import app.db.room.AppDatabase;
import app.db.room.QueryStatement;
import app.prefs.SingleSharedPreferenceAdapter;
import app.work.InsertionAdapter;
import app.error.QueryObservables;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.List;

import net.rensatix.platform.data.models.common.boundary.PsBoundaryCoordinate;
import net.rensatix.platform.data.models.common.boundary.PsBoundaryMapType;
import net.rensatix.platform.data.models.common.boundary.PsGpsState;
import net.rensatix.platform.data.models.lte.PsWelraLix;

/**
 * Maps rows of the lte_fence table to PsWelraLix objects; the flattened gpsState_ and mapCenter_
 * columns are rebuilt into nested coordinate objects.
 */
public final class WelraLixDao2 implements WelraLixDao {
    public final AppDatabase __db;
    /**
     * Turns the stored gpsState_areaCoordinates text into the fence's list of coordinates.
     */
    public final BoundaryCoordinateListConverter __polygonConverter = new BoundaryCoordinateListConverter(19);
    /**
     * In this class it is used only to map the stored mapType string to a PsBoundaryMapType
     * through findBoundaryMapType.
     */
    public final SingleSharedPreferenceAdapter __psConverters = new SingleSharedPreferenceAdapter();
    public final InsertionAdapter __insertionAdapterOfPsWelraLix;
    /**
     * deleteAllFences borrows this statement and gives it back on each subscription.
     */
    public final WelraLixStatement __preparedStmtOfClearLteFences;
    public final WelraLixStatement __preparedStmtOfDeleteFence;
    public final WelraLixStatement __preparedStmtOfUpdateWelraLix;
    /** The same members under the names the fence read/write tasks (BackgroundTask 20-23) use. */
    public final AppDatabase database;
    public final SingleSharedPreferenceAdapter converter;
    public final BoundaryCoordinateListConverter areaConverter;
    public final InsertionAdapter insertionAdapter;
    /** Kind 1: deletes one fence by fenceId (the task binds only the id). */
    public final WelraLixStatement updateAdapter;

    public WelraLixDao2(final AppDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfPsWelraLix = new InsertionAdapter(this, __db, 19);
        // Three distinct statement instances over the same database, each created with a different
        // integer argument.
        this.__preparedStmtOfDeleteFence = new WelraLixStatement(__db, 0);
        this.__preparedStmtOfUpdateWelraLix = new WelraLixStatement(__db, 1);
        this.__preparedStmtOfClearLteFences = new WelraLixStatement(__db, 2);
        // Each alias is assigned the very object held by its double-underscore twin. Code using
        // either name therefore shares the same adapters and reusable statements.
        this.database = __db;
        this.converter = __psConverters;
        this.areaConverter = __polygonConverter;
        this.insertionAdapter = __insertionAdapterOfPsWelraLix;
        this.updateAdapter = __preparedStmtOfUpdateWelraLix;
    }

    /**
     * Runs SELECT * on the calling thread, which must not be the main thread. It returns every row
     * in a new list, which is empty when the table is empty.
     */
    public final ArrayList<PsWelraLix> getAllFences() {
        final String _sql = "SELECT * FROM lte_fence";
        // Acquired with zero bound arguments, and released in the finally block together with the
        // cursor.
        final QueryStatement _statement = QueryStatement.acquire(0, _sql);
        __db.assertNotMainThread();
        final Cursor _cursor = CursorQueries.query(__db, _statement);
        try {
            // Indices are resolved once, before the loop. getColumnIndexOrThrow fails if any of
            // these fifteen columns is absent. Note that mapZoom feeds the zoom level and
            // mapBering the bearing.
            final int _cursorIndexOfFenceId = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceId");
            final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendlyName");
            final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
            final int _cursorIndexOfZoomLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "mapZoom");
            final int _cursorIndexOfMapType = CursorUtil.getColumnIndexOrThrow(_cursor, "mapType");
            final int _cursorIndexOfMapBearing = CursorUtil.getColumnIndexOrThrow(_cursor, "mapBering");
            final int _cursorIndexOfFenceRevision = CursorUtil.getColumnIndexOrThrow(_cursor, "fenceRevision");
            final int _cursorIndexOfGpsStateAreaCoordinates = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsState_areaCoordinates");
            final int _cursorIndexOfGpsStateSafeStartLat = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsState_safeStart_lat");
            final int _cursorIndexOfGpsStateSafeStartLng = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsState_safeStart_lng");
            final int _cursorIndexOfGpsStateSafeStartAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "gpsState_safeStart_alt");
            final int _cursorIndexOfMapCenterLat = CursorUtil.getColumnIndexOrThrow(_cursor, "mapCenter_lat");
            final int _cursorIndexOfMapCenterLng = CursorUtil.getColumnIndexOrThrow(_cursor, "mapCenter_lng");
            final int _cursorIndexOfMapCenterAlt = CursorUtil.getColumnIndexOrThrow(_cursor, "mapCenter_alt");
            // Sized to the row count up front, so adding the rows does not make the list grow
            // again.
            final ArrayList<PsWelraLix> _result = new ArrayList<PsWelraLix>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PsWelraLix _item;
                final String _tmpFenceId;
                _tmpFenceId = _cursor.getString(_cursorIndexOfFenceId);
                final Boolean _tmpEnabled;
                final Integer _tmp;
                // enabled is a nullable integer: NULL stays null, 0 becomes false, and any other
                // value becomes true, so a stored 2 reads as true.
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfEnabled);
                }
                _tmpEnabled = _tmp == null ? null : _tmp != 0;
                final String _tmpFriendlyName;
                _tmpFriendlyName = _cursor.getString(_cursorIndexOfFriendlyName);
                final String _tmpAddress;
                _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
                final long _tmpZoomLevel;
                _tmpZoomLevel = _cursor.getLong(_cursorIndexOfZoomLevel);
                final PsBoundaryMapType _tmpMapType;
                final String _tmp_1;
                // A NULL mapType is still passed to the converter, as null, so the converter
                // decides what a missing type maps to.
                if (_cursor.isNull(_cursorIndexOfMapType)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfMapType);
                }
                _tmpMapType = __psConverters.findBoundaryMapType(_tmp_1);
                final float _tmpMapBearing;
                _tmpMapBearing = _cursor.getFloat(_cursorIndexOfMapBearing);
                final String _tmpFenceRevision;
                _tmpFenceRevision = _cursor.getString(_cursorIndexOfFenceRevision);
                final List<PsBoundaryCoordinate> _tmpAreaCoordinates;
                final String _tmp_2;
                // The polygon text is read without a null check and handed straight to the
                // converter.
                _tmp_2 = _cursor.getString(_cursorIndexOfGpsStateAreaCoordinates);
                _tmpAreaCoordinates = __polygonConverter.toCoordinateList(_tmp_2);
                final double _tmpSafeStartLat;
                // Latitude and longitude are read as primitives. Only the altitude keeps a NULL,
                // as a null Double.
                _tmpSafeStartLat = _cursor.getDouble(_cursorIndexOfGpsStateSafeStartLat);
                final double _tmpSafeStartLng;
                _tmpSafeStartLng = _cursor.getDouble(_cursorIndexOfGpsStateSafeStartLng);
                final Double _tmpSafeStartAlt;
                if (_cursor.isNull(_cursorIndexOfGpsStateSafeStartAlt)) {
                    _tmpSafeStartAlt = null;
                } else {
                    _tmpSafeStartAlt = _cursor.getDouble(_cursorIndexOfGpsStateSafeStartAlt);
                }
                final PsBoundaryCoordinate _tmpSafeStart;
                // The safe start point and the area coordinate list together make up the fence's
                // GPS state.
                _tmpSafeStart = new PsBoundaryCoordinate(_tmpSafeStartLat, _tmpSafeStartLng, _tmpSafeStartAlt);
                final PsGpsState _tmpGpsState;
                _tmpGpsState = new PsGpsState(_tmpSafeStart, _tmpAreaCoordinates);
                final PsBoundaryCoordinate _tmpMapCenter;
                final double _tmpMapCenterLat;
                _tmpMapCenterLat = _cursor.getDouble(_cursorIndexOfMapCenterLat);
                final double _tmpMapCenterLng;
                _tmpMapCenterLng = _cursor.getDouble(_cursorIndexOfMapCenterLng);
                final Double _tmpMapCenterAlt;
                if (_cursor.isNull(_cursorIndexOfMapCenterAlt)) {
                    _tmpMapCenterAlt = null;
                } else {
                    _tmpMapCenterAlt = _cursor.getDouble(_cursorIndexOfMapCenterAlt);
                }
                // The map center is built the same way, from its own three columns.
                _tmpMapCenter = new PsBoundaryCoordinate(_tmpMapCenterLat, _tmpMapCenterLng, _tmpMapCenterAlt);
                // Arguments follow the PsWelraLix constructor order, not the column order. The GPS
                // state comes before zoom, and the map center before map type.
                _item = new PsWelraLix(_tmpFenceId,_tmpEnabled,_tmpFriendlyName,_tmpAddress,_tmpGpsState,_tmpZoomLevel,_tmpMapCenter,_tmpMapType,_tmpMapBearing,_tmpFenceRevision);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even when mapping a row throws, so the cursor is closed and the statement
            // released on every path.
            _cursor.close();
            _statement.release();
        }
    }

    /** Emits the stored fences now and again after each change of lte_fence. */
    public final Observable observeAllFences() {
        // getAllFences is passed in as the query, so each emission is a fresh list built by the
        // same mapping rules.
        return QueryObservables.create(__db, new String[]{"lte_fence"}, this::getAllFences);
    }

    /** Writes the fences in one transaction when subscribed. */
    public final Completable insertFences(final List<PsWelraLix> fences) {
        // Deferred: nothing is written until subscription, and subscribing twice writes the list
        // twice.
        return Completable.fromAction(() -> {
            __db.assertNotMainThread();
            __db.beginTransaction();
            try {
                // The whole list goes in one transaction. If any insert throws, the success mark
                // is skipped, and endTransaction rolls back every fence in the batch.
                __insertionAdapterOfPsWelraLix.insert(fences);
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        });
    }

    /** Empties lte_fence when subscribed. */
    public final Completable deleteAllFences() {
        return Completable.fromAction(() -> {
            __db.assertNotMainThread();
            // The outer finally releases the borrowed statement, even when beginTransaction or the
            // delete throws.
            final SqlStatement _stmt = __preparedStmtOfClearLteFences.acquire();
            try {
                __db.beginTransaction();
                try {
                    // Removes every row. On an empty table it changes nothing and still completes.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
            } finally {
                __preparedStmtOfClearLteFences.release(_stmt);
            }
        });
    }
}
