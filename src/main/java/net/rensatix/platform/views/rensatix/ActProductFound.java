/*
 * Shows a found product: a title built from the product's label, its preview image, and back and
 * continue buttons. The product type comes from the lazily read device when it reports one,
 * otherwise from fallbackProductTypeLazy; both lazies are built on ProductFoundAccessor, with
 * modes 1 and 2. The binding lazy uses LazyThreadSafetyMode.NONE, so it must be read from a single
 * thread; here that is the UI thread in onCreate.
 */
package net.rensatix.platform.views.rensatix;

import kotlin.LazyThreadSafetyMode;
import runtime.LazyHolder;

import app.ui.binding.CardPreviewBinding;

import uiutils.CollarUiUtilsKt;

import app.ui.lte.DispatchLambda;

import android.os.Bundle;

import com.google.android.material.button.MaterialButton;

import app.util3.ViewExtensions;

import app.binding.ViewBindingFactory;
import app.binding.ProductFoundAccessor;
import app.binding.ProductFoundIntents;

import checks.NullChecks;

import net.rensatix.platform.data.models.PsProductType;
import net.rensatix.platform.data.models.rensatix.PsBleDevice;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

import app.base2.BaseMqttActivity;

public final class ActProductFound extends BaseMqttActivity {

    public final kotlin.Lazy binding = CollarUiUtilsKt.createLazy(LazyThreadSafetyMode.NONE, new ViewBindingFactory(this, 1));
    public final LazyHolder deviceLazy;
    public final LazyHolder fallbackProductTypeLazy;
    public static final ProductFoundIntents Companion = new ProductFoundIntents();

    public ActProductFound() {
        this.deviceLazy = new LazyHolder(new ProductFoundAccessor(this, 1));
        this.fallbackProductTypeLazy = new LazyHolder(new ProductFoundAccessor(this, 2));
    }

    public final PsBleDevice getDevice() {
        return (PsBleDevice) this.deviceLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(((CardPreviewBinding) this.binding.getValue()).root);
        CardPreviewBinding cardPreviewBinding = (CardPreviewBinding) this.binding.getValue();
        PsBleDevice device = this.getDevice();
        PsProductType resolvedType;
        if (device != null) {
            resolvedType = device.getProductType();
        } else {
            resolvedType = null;
        }
        // The fallback is used both when there is no device and when the device reports no type.
        if (resolvedType == null) {
            resolvedType = (PsProductType) this.fallbackProductTypeLazy.getValue();
        }
        // With no type the layout's default title and image stay.
        if (resolvedType != null) {
            String productName = this.getString(resolvedType.getProductLabel());
            cardPreviewBinding.tvTitle.setText(this.getString(2131951974, productName));
            Integer previewImage = resolvedType.getPreviewImage();
            // A type without a preview image keeps the layout's image.
            if (previewImage != null) {
                int n = previewImage.intValue();
                cardPreviewBinding.ivPreview.setImageResource(n);
            }
        }
        CardPreviewBinding binding2 = (CardPreviewBinding) this.binding.getValue();
        PsBleDevice device2 = this.getDevice();
        PsProductType resolvedType2;
        if (device2 != null) {
            resolvedType2 = device2.getProductType();
        } else {
            resolvedType2 = null;
        }
        // The type is resolved again the same way.
        if (resolvedType2 == null) {
            resolvedType2 = (PsProductType) this.fallbackProductTypeLazy.getValue();
        }
        // When no type resolves, the back and continue buttons get no click handlers.
        if (resolvedType2 != null) {
            PsArrowBackButtonView psArrowBackButtonView = binding2.ivBackButton;
            NullChecks.checkValueNotNull(psArrowBackButtonView, "ivBackButton");
            ViewExtensions.subscribeThrottledClicks(psArrowBackButtonView, new ProductFoundAccessor(this, 0));
            MaterialButton materialButton = binding2.btnContinue;
            NullChecks.checkValueNotNull(materialButton, "btnContinue");
            // The continue action is given the resolved type, so it does not read the device
            // again.
            ViewExtensions.subscribeThrottledClicks(materialButton, new DispatchLambda(10, resolvedType2, this));
        }
    }
}
