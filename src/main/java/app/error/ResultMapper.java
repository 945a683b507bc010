/*
 * Acts as an RxJava function whose behaviour is picked by kind, with source as the captured
 * object. Kind 0 ignores its input and returns source as a MaybeSource. Kind 1 passes a
 * BluetoothGatt source and a Long input to ServiceDiscoveryOperation.a. Every other kind turns a
 * Retrofit failure into an Observable of ApiError or NetworkError. Exceptions from any branch
 * leave through sneakyThrow unchanged.
 */
package app.error;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.functions.Function;

import android.bluetooth.BluetoothGatt;

import com.polidea.rxandroidble3.internal.operations.ServiceDiscoveryOperation;

import kotlin.jvm.internal.Intrinsics;

import app.util3.CodeHelpers;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Observable;

import java.io.IOException;

import app.network.ApiError;
import app.network.NetworkError;
import app.network.ResultCallAdapter;

import retrofit2.HttpException;
import retrofit2.Response;

public final class ResultMapper implements Function {
	public final int kind;
	public final Object source;

	public ResultMapper(final int kind, final Object source) {
		this.kind = kind;
		this.source = source;
	}

	@Override
	public final Object apply(final Object o) {
		try {
			final Object result;

			switch (kind) {
				case 0:
					result = (MaybeSource) source;
					break;
				case 1:
					result = ServiceDiscoveryOperation.a((BluetoothGatt) source, (Long) o);
					break;
				default:
					final ResultCallAdapter adapter = (ResultCallAdapter) source;
					final Throwable throwable = (Throwable) o;

					// Throws NullPointerException naming the parameter if either value is null.
					Intrinsics.checkNotNullParameter(adapter, "this$0");
					Intrinsics.checkNotNullParameter(throwable, "throwable");

					Object errorBody = null;

					if (throwable instanceof HttpException) {
						final HttpException httpException = (HttpException) throwable;
						final Response<?> response = httpException.response();
						final ResponseBody errorResponseBody = (response != null) ? response.errorBody() : null;

						// A contentLength of -1 means the length is unknown and still passes this
						// check, so only a body known to be empty skips conversion and leaves
						// errorBody null.
						if (errorResponseBody != null && errorResponseBody.contentLength() != 0L) {
							String bodyText = null;
							try {
								bodyText = errorResponseBody.string();
								// string() consumes the body, so a fresh ResponseBody with the
								// same content type is built from the text for the converter.
								errorBody = adapter.converter.convert(ResponseBody.create(errorResponseBody.contentType(), bodyText));
							} catch (final Exception e) {
								// A read or conversion failure is reported as a NetworkError
								// wrapping an IOException, with the original exception kept as its
								// cause.
								return Observable.just(
									new NetworkError(
										new IOException(
											CodeHelpers.concat("Couldn't deserialize error body: ", bodyText),
											e
										)
									)
								);
							}
						}

						// A missing response gives a null code rather than an exception.
						result = Observable.just(
							new ApiError(
								errorBody,
								httpException.response() != null ? httpException.response().code() : null
							)
						);
					} else if (throwable instanceof IOException) {
						result = Observable.just(new NetworkError((IOException) throwable));
					} else {
						// Anything that is neither an HttpException nor an IOException is rethrown
						// as is, through the catch below.
						throw throwable;
					}

					break;
			}

			return result;
		} catch (final Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		// The cast to T is unchecked and erased, so no ClassCastException occurs and checked
		// exceptions pass through undeclared.
		throw (T) thrown;
	}
}
