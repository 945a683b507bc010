/*
 * Assembles a Retrofit instance for one base URL. An OkHttp client gets the user-agent, Cognito
 * auth, logging and Chucker interceptors plus a 20-second call timeout. A Gson instance gets one
 * custom deserializer per listed model class. Retrofit then uses that Gson for conversion and
 * tries ResultCallAdapterFactory before the RxJava3 adapter. Each call builds a fresh client, Gson
 * and Retrofit, so no instances share state through this method.
 */
package app.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerCollector;
import com.chuckerteam.chucker.api.ChuckerInterceptor;
import com.chuckerteam.chucker.api.RetentionManager;

import kotlin.jvm.internal.Intrinsics;

import app.constants.DefaultConstants;
import app.di.AppServicesKt;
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
     * str is the base URL, and requiresAuth goes only to CognitoAuthInterceptor. The app context,
     * user agent and Cognito session are fetched through AppServicesKt, so they must be obtainable
     * whenever this runs.
     */
    public static Retrofit createRetrofit(String str, boolean requiresAuth) {
        HttpLoggingInterceptor.Level level;

        // A null base URL fails here, before any client configuration begins.
        Intrinsics.checkNotNullParameter(str, "baseUrl");
        // Everything below configures this one builder. The client is only built at the Retrofit
        // step, so interceptors or timeouts added after that point would not be part of it.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        PsApplication.Companion.getClass();
        // Interceptors are appended to the list in the order of these lines: user agent, Cognito
        // auth, logging, then the Chucker interceptor last. Moving a line changes its position in
        // that list.
        clientBuilder.addInterceptor(new UserAgentInterceptor(AppUtils.userAgent(AppServicesKt.getAppContext())));
        // getCognitoSession is called once per createRetrofit call, and the interceptor receives
        // that object together with requiresAuth.
        clientBuilder.addInterceptor(new CognitoAuthInterceptor(AppServicesKt.getCognitoSession(), requiresAuth));
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // The log level comes from DefaultConstants.defaultBody, so changing that constant changes
        // what every client built here logs.
        level = DefaultConstants.defaultBody;
        Intrinsics.checkNotNullParameter(level, "<set-?>");
        loggingInterceptor.setLevel(level);
        // Because logging comes after the user-agent and auth interceptors, the logged request
        // shows the headers those two have already applied.
        clientBuilder.addInterceptor(loggingInterceptor);
        Context context = AppServicesKt.getAppContext();
        // Chucker keeps captured transactions for one week. The true argument to ChuckerCollector
        // enables its notification, and the same application context serves both the collector and
        // the interceptor.
        RetentionManager.Period retentionPeriod = RetentionManager.Period.ONE_WEEK;
        Intrinsics.checkNotNullParameter(retentionPeriod, "retentionPeriod");
        ChuckerInterceptor interceptor = new ChuckerInterceptor.Builder(context).collector(new ChuckerCollector(context, true, retentionPeriod)).build();
        // As the last application interceptor, Chucker records each request after every earlier
        // interceptor has changed it, and each response before they see it.
        clientBuilder.addInterceptor(interceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // The 20-second timeout is converted to milliseconds, 20 * 1000 = 20000, which passes both
        // range checks below.
        long millis = timeUnit.toMillis(20);
        // Values over 2147483647 ms, about 24.8 days, throw an IllegalArgumentException here.
        if (millis > 2147483647L) {
            throw new IllegalArgumentException(("timeout" + " too large.").toString());
        } else if (millis != 0) {
            // callTimeout bounds the whole call at 20000 ms, from connecting through reading the
            // response body, redirects included.
            clientBuilder.callTimeout(millis, TimeUnit.MILLISECONDS);
            // Gson custom deserializers match the exact registered class: registerTypeAdapter does
            // not cover subclasses, and registering the same class again overwrites the earlier
            // adapter.
            com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();
            // Any model type not listed below falls back to Gson's default reflective mapping.
            gsonBuilder.registerTypeAdapter(PsProductResponse.class, new ProductsDeserializer());
            gsonBuilder.registerTypeAdapter(PsProductUpdateResponse.class, new ProductUpdateDeserializer());
            gsonBuilder.registerTypeAdapter(PsProductRakeResponse.class, new ProductsRakeDeserializer());
            gsonBuilder.registerTypeAdapter(PsProductActivityResponse.class, new ProductsActivityDeserializer());
            gsonBuilder.registerTypeAdapter(PsWebServiceResultProvisioning.class, new ProvisioningUrlDeserializer());
            gsonBuilder.registerTypeAdapter(PsWebServiceResult.class, new WebResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsReminderResponse.class, new ReminderDeserializer());
            gsonBuilder.registerTypeAdapter(PsPetProductResponse.class, new PetProductDeserializer());
            gsonBuilder.registerTypeAdapter(PsPetResponse.class, new PetsDeserializer());
            gsonBuilder.registerTypeAdapter(PsProductPreferencesResponse.class, new PsProductPreferencesDeserializer());
            // PsProductPreferences and PsUpdateProductPreference are separate classes with
            // separate deserializers; the plural-named PsUpdateProductPreferenceDeserializers goes
            // to PsProductPreferences.
            gsonBuilder.registerTypeAdapter(PsProductPreferences.class, new PsUpdateProductPreferenceDeserializers());
            gsonBuilder.registerTypeAdapter(PsUpdateProductPreference.class, new PsUpdateProductPreferenceDeserializer());
            gsonBuilder.registerTypeAdapter(PsModelVersionResponse.class, new VersionDeserializer());
            gsonBuilder.registerTypeAdapter(PsPetBreedResponse.class, new PetsBreedDeserializer());
            gsonBuilder.registerTypeAdapter(PsSelreTraProductsResponse.class, new PsSelreTraProductsResponseDeserializers());
            gsonBuilder.registerTypeAdapter(PsSelreTraActivityResponse.class, new PsSelreTraActivityResponseDeserializers());
            gsonBuilder.registerTypeAdapter(PsSelreTraScheduleResponse.class, new PsSelreTraScheduleResponseDeserializers());
            // PsSelreTraProduct is registered on its own, so this adapter handles it wherever Gson
            // decodes that type, including as a field of a class mapped reflectively.
            gsonBuilder.registerTypeAdapter(PsSelreTraProduct.class, new PsSelreTraProductResponseDeserializers());
            gsonBuilder.registerTypeAdapter(PsProductSummaryResponse.class, new PsProductSummaryDeserializers());
            gsonBuilder.registerTypeAdapter(PsSDTProductListResponse.class, new PsSDTProductListDeserializer());
            gsonBuilder.registerTypeAdapter(PsSDTProductResponse.class, new PsSDTProductDeserializer());
            gsonBuilder.registerTypeAdapter(PsCSDAccess.class, new PsCSDAccessDeserializer());
            gsonBuilder.registerTypeAdapter(PsCSDProductResponse.class, new PsCSDProductResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsCSDProductListResponse.class, new PsCSDProductListDeserializer());
            gsonBuilder.registerTypeAdapter(PsCSDDoorActivityListResponse.class, new PsCSDDoorActivityListDeserializer());
            gsonBuilder.registerTypeAdapter(PsCSDProductShadowResponse.class, new PsCSDProductShadowResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsGetAccountResponse.class, new PsGetAccountDeserializer());
            gsonBuilder.registerTypeAdapter(PsDevicePreferencesResponse.class, new PsDevicePreferencesDeserializer());
            gsonBuilder.registerTypeAdapter(PsAlexaUrlsResultResponse.class, new PsAlexaUrlsResultDeserializer());
            gsonBuilder.registerTypeAdapter(PsAlexaAccessTokenResultResponse.class, new PsAlexaAccessTokenResultDeserializer());
            gsonBuilder.registerTypeAdapter(PsGpsbProductListResponse.class, new PsGpsbProductListResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsGpsbProductResponse.class, new PsGpsbProductResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsGpsbBoundaryResponse.class, new PsGpsbBoundaryResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsGpsbPetCollarResponse.class, new PsGpsbPetCollarResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsGpsbPetCollarListResponse.class, new PsGpsbPetCollarListResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsLteCollarListResponse.class, new PsLteCollarListResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsLteCollarResponse.class, new PsLteCollarResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsWelraLixResponse.class, new PsWelraLixResponseDeserializer());
            gsonBuilder.registerTypeAdapter(PsLteFencesListResponse.class, new PsWelraLixListResponseDeserializer());
            // create freezes the registrations into an immutable Gson, and the builder is not
            // touched afterward.
            com.google.gson.Gson gson = gsonBuilder.create();
            // clientBuilder.build() runs here, after every interceptor and the timeout are set, so
            // the client carries all of them. Retrofit rejects a base URL whose path does not end
            // in a slash.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(str).client(clientBuilder.build());
            // Converter factories and call adapter factories are kept in separate lists, so
            // putting addConverterFactory between the two addCallAdapterFactory calls does not
            // change the adapter order. Gson is the only converter, so every body passes through
            // it.
            ResultCallAdapterFactory.Companion.getClass();

            // Retrofit tries call adapter factories in the order they are added, so
            // ResultCallAdapterFactory gets the first chance before the RxJava3 factory. The
            // RxJava3 factory subscribes calls on the io scheduler.
            Retrofit retrofit = builder.addCallAdapterFactory(new ResultCallAdapterFactory()).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(io.reactivex.rxjava3.schedulers.Schedulers.io())).build();
            Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
            // Each call returns a separate Retrofit with its own OkHttp client, and therefore its
            // own connection pool.
            return retrofit;
        } else {
            // Reached only when the converted timeout is zero.
            throw new IllegalArgumentException(("timeout" + " too small.").toString());
        }
    }
}
