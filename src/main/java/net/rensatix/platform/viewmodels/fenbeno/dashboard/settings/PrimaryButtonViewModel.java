/*
 * Builds the three correction entries for the primary-button setting, flagging the one whose type
 * value equals the product's primary correction.
 */
package net.rensatix.platform.viewmodels.fenbeno.dashboard.settings;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import app.fenbeno.items.PrimaryCorrectionItem;

import app.util3.CommonUtils;

import java.util.ArrayList;

import net.rensatix.platform.data.models.fenbeno.PsSDTProduct;
import net.rensatix.platform.data.models.fenbeno.SDTCorrectionType;
import net.rensatix.platform.viewmodels.PsBaseViewModel;

public final class PrimaryButtonViewModel extends PsBaseViewModel {
    /**
     * Holds three PrimaryCorrectionItem entries in static, vibrate, tone order after
     * loadCorrectionItems; empty before the first call.
     */
    public final ArrayList correctionItems = new ArrayList();

    /**
     * Clears and then refills the list, so repeated calls never pile up items. The fifth argument
     * is true only for the type whose value equals getPrimaryCorrection(), so at most one item is
     * flagged. Every item passes true as the last argument.
     */
    public final void loadCorrectionItems(Context appContext, PsSDTProduct product) {
        Intrinsics.checkNotNullParameter(product, "product");
        ArrayList items = this.correctionItems;
        items.clear();
        PrimaryCorrectionItem[] correctionItemArray = new PrimaryCorrectionItem[3];
        SDTCorrectionType staticType = SDTCorrectionType.STATIC;
        correctionItemArray[0] = new PrimaryCorrectionItem("identifier_correction_static", staticType, appContext.getString(2131954368), 2131231229, product.getPrimaryCorrection() == staticType.getValue(), true);
        SDTCorrectionType vibrateType = SDTCorrectionType.VIBRATE;
        correctionItemArray[1] = new PrimaryCorrectionItem("identifier_correction_vibrate", vibrateType, appContext.getString(2131954370), 2131231231, product.getPrimaryCorrection() == vibrateType.getValue(), true);
        SDTCorrectionType toneType = SDTCorrectionType.TONE;
        correctionItemArray[2] = new PrimaryCorrectionItem("identifier_correction_tone", toneType, appContext.getString(2131954369), 2131231230, product.getPrimaryCorrection() == toneType.getValue(), true);
        items.addAll(CommonUtils.createArrayList(correctionItemArray));
    }
}
