/*
 * Routes the results and errors of three PsSelreTraViewModel requests to their streams: custom
 * photo upload (kinds 0 and 1, both errors), image download (kind 2 success, kind 3 error) and
 * hostname fallback to IP (kind 4 success, any other kind an error). accept passes each throwable
 * to onError, which logs it and hands it to M_2.I along with its stream.
 */
package app.mivodex;

import androidx.camera.core.impl.M_2;

import app.either.Right;

import app.errors.SelreTraException;
import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.viewmodels.selretra.PsSelreTraViewModel;

public final class SelreTraErrorCallback implements Consumer {

    public final PsSelreTraViewModel model;
    public final int kind;

    public SelreTraErrorCallback(PsSelreTraViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Kind 3 logs after handing the throwable on, while the other kinds log first; accept never
     * calls this method for kinds 2 and 4.
     */
    public final void onError(Throwable t) {
        switch(kind)
        {
            case 0:
                Forest.broadcaster.debugThrowable(t);
                M_2.I(t, model.getUploadCustomPhotoError());
                break;
            case 1:
                Forest.broadcaster.debugThrowable(t);
                M_2.I(t, model.getUploadCustomPhotoError());
                break;
            case 3:
                M_2.I(t, model.getDownloadSelreTraImageError());
                Forest.broadcaster.debugThrowable(t);
                break;
            default:
                Forest.broadcaster.debugThrowable(t);
                // A SelreTraException is reported as a Right(FALSE) on the fallback stream, not
                // as an error. Every other Throwable goes through the error path.
                if (t instanceof SelreTraException) {
                    model.getHostnamesFallbackToIp().postValue(new Right(Boolean.FALSE));
                } else {
                    M_2.I(t, model.getHostnamesFallbackToIp());
                }
                break;
        }
    }

    @Override
    public final void accept(Object t) {
        switch(kind)
        {
            case 0:
                onError((Throwable) t);
                break;
            case 1:
                onError((Throwable) t);
                break;
            case 2:
                // Kind 2 posts the result's status, wrapped in Right, to the stream named as the
                // download error stream.
                model.getDownloadSelreTraImageError().postValue(new Right(((PsWebServiceResult) t).getStatus()));
                break;
            case 3:
                onError((Throwable) t);
                break;
            case 4:
                // Kind 4 expects a Boolean, and this stream also gets Right(FALSE) from the
                // default error case for a SelreTraException.
                model.getHostnamesFallbackToIp().postValue(new Right((Boolean) t));
                break;
            default:
                onError((Throwable) t);
        }
    }
}
