package app.data.dao;

public interface RatingTableDao {
    RatingTableDaoCompanion Companion = RatingTableDaoCompanion.INSTANCE;
}
