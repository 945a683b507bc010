/*
 * Routes the results and errors of PsSmfDrsViewModel requests to that model's live-data streams,
 * with kind choosing the stream. Kinds 0, 2, 4, 6 and 9 post success values. Kinds 1, 3, 5, 7, 8,
 * 10 and any other kind carry a Throwable, which accept passes to onError.
 */
package app.mivodex;

import androidx.camera.core.impl.M_2;

import app.either.Right;
import app.logging.Forest;
import io.reactivex.rxjava3.functions.Consumer;

import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResultResponse;
import net.rensatix.platform.viewmodels.selretra.PsSmfDrsViewModel;

public final class DrsCallback implements Consumer {

    public final PsSmfDrsViewModel model;
    public final int kind;

    public DrsCallback(PsSmfDrsViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    /**
     * Each error kind hands the throwable to M_2.I along with the stream of its success kind: 1
     * pairs with 0, 3 with 2, 5 with 4, and 7, 8 and 10 with the skill-status stream used by 6 and
     * 9. Kinds 3, 7 and 8 log first, and any other kind goes to the DRS action result stream.
     */
    public final void onError(Throwable t)
    {
        switch(kind) {
            case 1:
                M_2.I(t, model.getDrsSettings());
                break;
            case 3:
                Forest.broadcaster.debugThrowable(t);
                M_2.I(t, model.getAlexaUrls());
                break;
            case 5:
                M_2.I(t, model.getDrsUpdateResult());
                break;
            case 7:
                Forest.broadcaster.debugThrowable(t);
                M_2.I(t, model.getAlexaSkillStatus());
                break;
            // Unlike kind 7, kind 8 first disposes the timeout disposable, as
            // MqttAlexaSkillHandler does when a matching reply arrives.
            case 8:
                Forest.broadcaster.debugThrowable(t);
                model.getTimeoutDisposable().dispose();
                M_2.I(t, model.getAlexaSkillStatus());
                break;
            case 10:
                M_2.I(t, model.getAlexaSkillStatus());
                break;
            default:
                M_2.I(t, model.getDrsActionResult());
                break;
        }
    }

    /**
     * Kind 0 wraps t itself in Right, and kind 2 posts only the response's data. Kinds 4, 6 and 9
     * ignore t and post a fixed boolean.
     */
    @Override
    public final void accept(Object t) {
        switch(kind) {
            case 0:
                model.getDrsSettings().postValue(new Right(t));
                break;
            case 1:
                onError((Throwable)t);
                break;
            case 2:
                PsAlexaUrlsResultResponse it = (PsAlexaUrlsResultResponse) t;
                model.getAlexaUrls().postValue(new Right(it.getData()));
                break;
            case 3:
                onError((Throwable)t);
                break;
            case 4:
                model.getDrsUpdateResult().postValue(new Right(Boolean.TRUE));
                break;
            case 5:
                onError((Throwable)t);
                break;
            case 6:
                // Timeout elapsed without a confirmation
                model.getAlexaSkillStatus().postValue(new Right(false));
                break;
            case 7:
                onError((Throwable)t);
                break;
            case 8:
                onError((Throwable)t);
                break;
            case 9:
                // Kind 9 is the confirmation counterpart of kind 6: the same skill-status stream
                // gets TRUE instead of false.
                model.getAlexaSkillStatus().postValue(new Right(Boolean.TRUE));
                break;
            case 10:
                onError((Throwable)t);
                break;
            default:
                onError((Throwable)t);
                break;
        }
    }
}
