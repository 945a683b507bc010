package dao;

import app.data.dao.LteCollarDaoImpl;
import app.data.dao.TwoStringDeleteTask;
import java.util.concurrent.Callable;

/**
 * Writes one string column of an lte_collar row: kind 0 the lost dog mode state, kind 1 the LTE
 * activation status (TwoStringDeleteTask's statements, value bound first, thing name second).
 */
public final class LteCollarDaoTask implements Callable<Object> {
    public final TwoStringDeleteTask task;

    public LteCollarDaoTask(LteCollarDaoImpl dao, String value, String thingName, int kind) {
        this.task = new TwoStringDeleteTask(dao, value, thingName, kind);
    }

    @Override
    public Object call() {
        return task.call();
    }
}
