package app.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import net.rensatix.platform.api.retrofit.NetworkResponse;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Adapts service methods that return an Observable, Flowable, Single or Maybe of
 * NetworkResponse<T, U>: the body T comes as Success, an HTTP error with its body parsed as U as
 * ApiError, and an I/O failure as NetworkError. Other return types are left to the next factory.
 */
public final class ResultCallAdapterFactory extends CallAdapter.Factory {
    public static final Companion Companion = new Companion();

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        boolean returnsFlowable = rawType == Flowable.class;
        boolean returnsSingle = rawType == Single.class;
        boolean returnsMaybe = rawType == Maybe.class;
        if (rawType != Observable.class && !returnsFlowable && !returnsSingle && !returnsMaybe) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        if (getRawType(responseType) != NetworkResponse.class || !(responseType instanceof ParameterizedType)) {
            return null;
        }
        Type successType = getParameterUpperBound(0, (ParameterizedType) responseType);
        Type errorType = getParameterUpperBound(1, (ParameterizedType) responseType);
        // The RxJava3 factory that follows this one does the call itself, as an Observable of
        // the body.
        Type observableType = new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return new Type[]{successType};
            }

            @Override
            public Type getRawType() {
                return Observable.class;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
        CallAdapter<?, ?> delegate = retrofit.nextCallAdapter(this, observableType, annotations);
        Converter<okhttp3.ResponseBody, ?> errorConverter = retrofit.nextResponseBodyConverter(null, errorType, annotations);
        return new ResultCallAdapter(successType, delegate, errorConverter, returnsFlowable, returnsSingle, returnsMaybe);
    }

    public static final class Companion {
    }
}
