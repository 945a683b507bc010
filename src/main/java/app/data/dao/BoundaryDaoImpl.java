/*
 * Assembles the database pieces used for gpsb_boundary rows: an insertion adapter tied to this
 * DAO, a statement that deletes one thing's boundary rows, and converters built once per instance.
 * Every member is final and set during construction, so the object is ready as soon as the
 * constructor returns.
 */
package app.data.dao;

import app.boundary.SharedHelpers;
import app.converters.BoundaryCoordinateListConverter;
import app.db.room.AppDatabase;
import app.work.InsertionAdapter;

public final class BoundaryDaoImpl implements BoundaryDao {
   public final AppDatabase database;
   public final InsertionAdapter boundaryAdapter;
   public final BoundaryDeleteStatement deleteBoundaryStatement;
   public final SharedHelpers jsonConverter = new SharedHelpers();
   public final BoundaryCoordinateListConverter listConverter = new BoundaryCoordinateListConverter(19);

   public BoundaryDaoImpl(AppDatabase database) {
      this.database = database;
      this.boundaryAdapter = new InsertionAdapter(this, database, 14);
      this.deleteBoundaryStatement = new BoundaryDeleteStatement(database, 0);
      new BoundaryDeleteStatement(database, 1);
   }
}
