/*
 * Combines an email string and an account response into a kotlin Pair with the email first, after
 * a null check on each. INSTANCE is a single stateless instance that any number of zips can share.
 */
package app.lambdas;

import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse;
import kotlin.jvm.internal.Intrinsics;

public final class EmailAccountCombiner implements io.reactivex.rxjava3.functions.BiFunction {
    public static final EmailAccountCombiner INSTANCE = new EmailAccountCombiner();

    @Override
    public final Object apply(Object obj, Object obj2) {
        String fetchedEmail = (String) obj;
        PsGetAccountResponse account = (PsGetAccountResponse) obj2;
        Intrinsics.checkNotNullParameter(fetchedEmail, "email");
        Intrinsics.checkNotNullParameter(account, "account");
        return new kotlin.Pair(fetchedEmail, account);
    }
}
