package app.lambdas;

import java.io.IOException;

import app.network.ApiError;
import app.network.NetworkError;
import app.network.ResultCallAdapter;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;

import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Turns a failed call into a result item (kind 2, for ResultCallAdapter): an HTTP error becomes
 * ApiError with the error body the adapter's converter parses, an I/O failure NetworkError. Any
 * other failure stays an error of the stream.
 */
public final class RunningUIConfig implements Function<Throwable, Observable<Object>> {
    public final int kind;
    public final ResultCallAdapter adapter;

    public RunningUIConfig(int kind, ResultCallAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public Observable<Object> apply(Throwable error) throws Exception {
        if (error instanceof HttpException) {
            Response<?> response = ((HttpException) error).response();
            ResponseBody errorBody = response == null ? null : response.errorBody();
            Object body = null;
            if (errorBody != null && errorBody.contentLength() != 0) {
                try {
                    body = adapter.converter.convert(errorBody);
                } catch (Exception unreadable) {
                    body = null;
                }
            }
            return Observable.just(new ApiError(body, ((HttpException) error).code()));
        }
        if (error instanceof IOException) {
            return Observable.just(new NetworkError((IOException) error));
        }
        return Observable.error(error);
    }
}
