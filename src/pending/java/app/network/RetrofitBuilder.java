package app.network;

import Bc.A_2;
import Bc.B_2;

import N3.q_2;

import app.constants.DefaultConstants;
import app.di.AppServicesKt;
import app.rx.SharedStreams;
import app.schedule.ui.AppUtils;

import java.util.concurrent.TimeUnit;

import net.rensatix.platform.application.PsApplication;
import net.rensatix.platform.data.models.ProductUpdateDeserializer;
import net.rensatix.platform.data.models.PsProductUpdateResponse;
import net.rensatix.platform.data.models.PsWebServiceResult;
import net.rensatix.platform.data.models.WebResponseDeserializer;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaAccessTokenResultDeserializer;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaAccessTokenResultResponse;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResultDeserializer;
import net.rensatix.platform.data.models.amazonDrs.PsAlexaUrlsResultResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDAccess;
import net.rensatix.platform.data.models.prirobex.PsCSDAccessDeserializer;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityListDeserializer;
import net.rensatix.platform.data.models.prirobex.PsCSDDoorActivityListResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductListDeserializer;
import net.rensatix.platform.data.models.prirobex.PsCSDProductListResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductResponseDeserializer;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadowResponse;
import net.rensatix.platform.data.models.prirobex.PsCSDProductShadowResponseDeserializer;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbBoundaryResponseDeserializer;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarListResponseDeserializer;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbPetCollarResponseDeserializer;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductListResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductListResponseDeserializer;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponse;
import net.rensatix.platform.data.models.gpsb.PsGpsbProductResponseDeserializer;
import net.rensatix.platform.data.models.lte.PsLteCollarListResponse;
import net.rensatix.platform.data.models.lte.PsLteCollarListResponseDeserializer;
import net.rensatix.platform.data.models.lte.PsLteCollarResponse;
import net.rensatix.platform.data.models.lte.PsLteCollarResponseDeserializer;
import net.rensatix.platform.data.models.lte.PsWelraLixListResponseDeserializer;
import net.rensatix.platform.data.models.lte.PsWelraLixResponse;
import net.rensatix.platform.data.models.lte.PsWelraLixResponseDeserializer;
import net.rensatix.platform.data.models.lte.PsLteFencesListResponse;
import net.rensatix.platform.data.models.pet.PetProductDeserializer;
import net.rensatix.platform.data.models.pet.PetsBreedDeserializer;
import net.rensatix.platform.data.models.pet.PetsDeserializer;
import net.rensatix.platform.data.models.pet.PsPetBreedResponse;
import net.rensatix.platform.data.models.pet.PsPetProductResponse;
import net.rensatix.platform.data.models.pet.PsPetResponse;
import net.rensatix.platform.data.models.rensatix.PsDevicePreferencesDeserializer;
import net.rensatix.platform.data.models.rensatix.PsDevicePreferencesResponse;
import net.rensatix.platform.data.models.rensatix.PsGetAccountDeserializer;
import net.rensatix.platform.data.models.rensatix.PsGetAccountResponse;
import net.rensatix.platform.data.models.rensatix.PsModelVersionResponse;
import net.rensatix.platform.data.models.rensatix.PsProductSummaryDeserializers;
import net.rensatix.platform.data.models.rensatix.PsProductSummaryResponse;
import net.rensatix.platform.data.models.rensatix.VersionDeserializer;
import net.rensatix.platform.data.models.belnelix.ProductsActivityDeserializer;
import net.rensatix.platform.data.models.belnelix.ProductsDeserializer;
import net.rensatix.platform.data.models.belnelix.ProductsRakeDeserializer;
import net.rensatix.platform.data.models.belnelix.ProvisioningUrlDeserializer;
import net.rensatix.platform.data.models.belnelix.PsProductActivityResponse;
import net.rensatix.platform.data.models.belnelix.PsProductPreferences;
import net.rensatix.platform.data.models.belnelix.PsProductPreferencesDeserializer;
import net.rensatix.platform.data.models.belnelix.PsProductPreferencesResponse;
import net.rensatix.platform.data.models.belnelix.PsProductRakeResponse;
import net.rensatix.platform.data.models.belnelix.PsProductResponse;
import net.rensatix.platform.data.models.belnelix.PsReminderResponse;
import net.rensatix.platform.data.models.belnelix.PsUpdateProductPreference;
import net.rensatix.platform.data.models.belnelix.PsUpdateProductPreferenceDeserializer;
import net.rensatix.platform.data.models.belnelix.PsUpdateProductPreferenceDeserializers;
import net.rensatix.platform.data.models.belnelix.PsWebServiceResultProvisioning;
import net.rensatix.platform.data.models.belnelix.ReminderDeserializer;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductDeserializer;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductListDeserializer;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductListResponse;
import net.rensatix.platform.data.models.fenbeno.PsSDTProductResponse;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivityResponse;
import net.rensatix.platform.data.models.selretra.PsSelreTraActivityResponseDeserializers;
import net.rensatix.platform.data.models.selretra.PsSelreTraProduct;
import net.rensatix.platform.data.models.selretra.PsSelreTraProductResponseDeserializers;
import net.rensatix.platform.data.models.selretra.PsSelreTraProductsResponse;
import net.rensatix.platform.data.models.selretra.PsSelreTraProductsResponseDeserializers;
import net.rensatix.platform.data.models.selretra.PsSelreTraScheduleResponse;
import net.rensatix.platform.data.models.selretra.PsSelreTraScheduleResponseDeserializers;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitBuilder {
    /**
     * Builds a Retrofit instance for the given base URL. Every client made here gets the same
     * interceptors, a 20 second timeout, a Gson converter with the custom deserializers below, and
     * two call adapter factories. requiresAuth is only handed on to the CognitoAuthInterceptor.
     */
    public static Retrofit create(String str, boolean requiresAuth) {
        Nc.a_2 level;

        q_2.l(str, "baseUrl");
        A_2 clientBuilder = new A_2();
        PsApplication.Companion.getClass();
        // Interceptors are appended to the list in the order of these lines: user agent, Cognito
        // auth, logging, then the c2.a_2 interceptor last. Moving a line changes its position in
        // that list.
        clientBuilder.c.add(new UserAgentInterceptor(AppUtils.userAgent(AppServicesKt.getAppContext())));
        clientBuilder.c.add(new CognitoAuthInterceptor(AppServicesKt.getCognito(), requiresAuth));
        Nc.c_2 loggingInterceptor = new Nc.c_2();
        // The logging level comes from DefaultConstants.defaultBody, so how much each call logs is
        // set there, not here.
        level = DefaultConstants.defaultBody;
        q_2.l(level, "<set-?>");
        loggingInterceptor.b = level;
        clientBuilder.c.add(loggingInterceptor);
        AppServicesKt.getAppContext();
        AppServicesKt.getAppContext();
        c2.b_2 retentionPeriod = c2.b_2.ONE_WEEK;
        q_2.l(retentionPeriod, "retentionPeriod");
        c2.a_2 interceptor = new c2.a_2();
        clientBuilder.c.add(interceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        q_2.l(timeUnit, "unit");
        byte[] bytes = Cc.c_2.a;
        // The timeout is 20 seconds, which is 20,000 ms. The checks below reject anything over
        // Integer.MAX_VALUE (2,147,483,647 ms, about 24.8 days) and exactly zero. With the
        // constant 20, neither throw is reached.
        long millis = timeUnit.toMillis(20);
        if (millis > 2147483647L) {
            throw new IllegalArgumentException(("timeout" + " too large.").toString());
        } else if (millis != 0) {
            // The cast to int keeps the exact value because the upper bound was checked just
            // above.
            clientBuilder.s = (int) millis;
            // All remaining setup runs only inside this branch, so a zero timeout throws before
            // any Gson or Retrofit object exists.
            com.google.gson.l_2 gsonBuilder = new com.google.gson.l_2();
            // Each line pairs one response model class with the deserializer instance that builds
            // it. A new response model that needs custom parsing must get its own line here, or
            // the Gson built below will not use its deserializer.
            gsonBuilder.b(new ProductsDeserializer(), PsProductResponse.class);
            gsonBuilder.b(new ProductUpdateDeserializer(), PsProductUpdateResponse.class);
            gsonBuilder.b(new ProductsRakeDeserializer(), PsProductRakeResponse.class);
            gsonBuilder.b(new ProductsActivityDeserializer(), PsProductActivityResponse.class);
            gsonBuilder.b(new ProvisioningUrlDeserializer(), PsWebServiceResultProvisioning.class);
            gsonBuilder.b(new WebResponseDeserializer(), PsWebServiceResult.class);
            gsonBuilder.b(new ReminderDeserializer(), PsReminderResponse.class);
            gsonBuilder.b(new PetProductDeserializer(), PsPetProductResponse.class);
            gsonBuilder.b(new PetsDeserializer(), PsPetResponse.class);
            gsonBuilder.b(new PsProductPreferencesDeserializer(), PsProductPreferencesResponse.class);
            gsonBuilder.b(new PsUpdateProductPreferenceDeserializers(), PsProductPreferences.class);
            gsonBuilder.b(new PsUpdateProductPreferenceDeserializer(), PsUpdateProductPreference.class);
            gsonBuilder.b(new VersionDeserializer(), PsModelVersionResponse.class);
            gsonBuilder.b(new PetsBreedDeserializer(), PsPetBreedResponse.class);
            gsonBuilder.b(new PsSelreTraProductsResponseDeserializers(), PsSelreTraProductsResponse.class);
            gsonBuilder.b(new PsSelreTraActivityResponseDeserializers(), PsSelreTraActivityResponse.class);
            gsonBuilder.b(new PsSelreTraScheduleResponseDeserializers(), PsSelreTraScheduleResponse.class);
            gsonBuilder.b(new PsSelreTraProductResponseDeserializers(), PsSelreTraProduct.class);
            gsonBuilder.b(new PsProductSummaryDeserializers(), PsProductSummaryResponse.class);
            gsonBuilder.b(new PsSDTProductListDeserializer(), PsSDTProductListResponse.class);
            gsonBuilder.b(new PsSDTProductDeserializer(), PsSDTProductResponse.class);
            gsonBuilder.b(new PsCSDAccessDeserializer(), PsCSDAccess.class);
            gsonBuilder.b(new PsCSDProductResponseDeserializer(), PsCSDProductResponse.class);
            gsonBuilder.b(new PsCSDProductListDeserializer(), PsCSDProductListResponse.class);
            gsonBuilder.b(new PsCSDDoorActivityListDeserializer(), PsCSDDoorActivityListResponse.class);
            gsonBuilder.b(new PsCSDProductShadowResponseDeserializer(), PsCSDProductShadowResponse.class);
            gsonBuilder.b(new PsGetAccountDeserializer(), PsGetAccountResponse.class);
            gsonBuilder.b(new PsDevicePreferencesDeserializer(), PsDevicePreferencesResponse.class);
            gsonBuilder.b(new PsAlexaUrlsResultDeserializer(), PsAlexaUrlsResultResponse.class);
            gsonBuilder.b(new PsAlexaAccessTokenResultDeserializer(), PsAlexaAccessTokenResultResponse.class);
            gsonBuilder.b(new PsGpsbProductListResponseDeserializer(), PsGpsbProductListResponse.class);
            gsonBuilder.b(new PsGpsbProductResponseDeserializer(), PsGpsbProductResponse.class);
            gsonBuilder.b(new PsGpsbBoundaryResponseDeserializer(), PsGpsbBoundaryResponse.class);
            gsonBuilder.b(new PsGpsbPetCollarResponseDeserializer(), PsGpsbPetCollarResponse.class);
            gsonBuilder.b(new PsGpsbPetCollarListResponseDeserializer(), PsGpsbPetCollarListResponse.class);
            gsonBuilder.b(new PsLteCollarListResponseDeserializer(), PsLteCollarListResponse.class);
            gsonBuilder.b(new PsLteCollarResponseDeserializer(), PsLteCollarResponse.class);
            gsonBuilder.b(new PsWelraLixResponseDeserializer(), PsWelraLixResponse.class);
            gsonBuilder.b(new PsWelraLixListResponseDeserializer(), PsLteFencesListResponse.class);
            // This Gson is the one handed to GsonConverterFactory below, so only the types
            // registered above get custom parsing.
            com.google.gson.Gson gson = gsonBuilder.a();
            // clientBuilder is passed here only after all interceptors and the timeout have been
            // set on it.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(str).client(new B_2(clientBuilder));
            ResultCallAdapterFactory.Companion.getClass();

            // Retrofit tries call adapter factories in the order they are added, so
            // ResultCallAdapterFactory gets the first chance before the RxJava3 factory. The
            // RxJava3 factory subscribes calls on SharedStreams.scheduler.
            Retrofit retrofit = builder.addCallAdapterFactory(new ResultCallAdapterFactory()).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(SharedStreams.scheduler)).build();
            q_2.k(retrofit, "build(...)");
            return retrofit;
        } else {
            throw new IllegalArgumentException(("timeout" + " too small.").toString());
        }
    }
}
