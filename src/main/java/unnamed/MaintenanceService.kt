/*
 * Declares the maintenance HTTP endpoints as a Retrofit interface. Each method returns a Call that
 * the caller must execute or enqueue. Service reminders, licences and repair costs each have
 * structure, data, save and delete endpoints, and reminders and licences also have markdone. Each
 * save path comes in two forms: form-urlencoded fields, or multipart with a part map plus file
 * parts. The auth value goes either as the "key" query parameter or inside the supplied query map.
 */
package unnamed

import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceData
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceDeleteResponse
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceFieldsResponse
import com.lanmenia.app.ui.maintenance.maintenance_add.model.MaintenanceUpdateResponse
import com.lanmenia.app.ui.maintenance.maintenance_add.model.date_data_models.MaintenanceDateDataResponse
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.documents.domain.model.DocumentsResponse
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.fleet.domain.model.FleetResponse
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.repairs.domain.model.RepairCostsResponse
import com.lanmenia.app.ui.maintenance.maintenance_container.fragments.services.model.ServicesResponse
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.MaintenanceDetailCarResponse
import com.lanmenia.app.ui.maintenance.maintenance_detail.fragments.car.domain.model.SendFileResponse
import com.lanmenia.app.ui.menu.menu_container.domain.model.UnreadMaintenanceResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Maintenance Api Module
 */
interface MaintenanceService {
    @GET("api/app/maintenance/fleet.json")
    fun getFleet(
        @Query("key") authorization: String?,
        @Query("api_lang") lang: String?
    ): Call<FleetResponse?>?

    @GET("api/app/maintenance/overview.json")
    fun getOverview(@Query("key") authorization: String?): Call<UnreadMaintenanceResponse?>?

    @GET("api/app/maintenance/licences.json")
    fun getLicences(@QueryMap query: Map<String, String?>?): Call<DocumentsResponse?>?

    @GET("api/app/maintenance/servicereminders.json")
    fun getServices(@QueryMap query: Map<String, String?>?): Call<ServicesResponse?>?

    @GET("api/app/maintenance/repaircosts.json")
    fun getRepairCosts(@QueryMap query: Map<String, String?>?): Call<RepairCostsResponse?>?

    @GET("api/app/maintenanceservreminder/data.json")
    fun getServiceData(
        @Query("key") authorization: String?,
        @Query("id") id: String?
    ): Call<MaintenanceData?>?

    @GET("api/app/maintenancerepaircost/structure.json")
    fun getRepairCostStructure(@Query("key") authorization: String?): Call<MaintenanceFieldsResponse?>?

    @GET("api/app/maintenanceservreminder/structure.json")
    fun fetchServiceStructure(@Query("key") key: String?): Call<MaintenanceFieldsResponse?>?

    @FormUrlEncoded
    @POST("api/app/maintenanceservreminder/markdone.json")
    fun markServiceDone(
        @Query("key") authorization: String?,
        @Field("id") id: String?,
        @Field("done") done: Int
    ): Call<MaintenanceUpdateResponse?>?

    @FormUrlEncoded
    @POST("api/app/maintenanceservreminder/save.json")
    fun saveService(
        @QueryMap query: Map<String, String?>?,
        @FieldMap body: Map<String, String?>?
    ): Call<MaintenanceUpdateResponse?>?

    @POST("api/app/maintenanceservreminder/save.json")
    @Multipart
    fun saveServiceWithFiles(
        @QueryMap query: Map<String, String?>?,
        @PartMap formData: Map<String, @JvmSuppressWildcards RequestBody?>?,
        @Part filePart: List<MultipartBody.Part?>?
    ): Call<MaintenanceUpdateResponse?>?

    @FormUrlEncoded
    @POST("api/app/maintenanceservreminder/delete.json")
    fun deleteService(
        @Query("key") authorization: String?,
        @Field("id") id: String?
    ): Call<MaintenanceDeleteResponse?>?

    @GET("api/app/maintenancelicence/structure.json")
    fun getLicenceStructure(@Query("key") authorization: String?): Call<MaintenanceFieldsResponse?>?

    @GET("api/app/maintenancelicence/data.json")
    fun getLicenceData(
        @Query("key") authorization: String?,
        @Query("id") id: String?
    ): Call<MaintenanceData?>?

    @FormUrlEncoded
    @POST("api/app/maintenancelicence/save.json")
    fun saveLicence(
        @QueryMap query: Map<String, String?>?,
        @FieldMap body: Map<String, String?>?
    ): Call<MaintenanceUpdateResponse?>?

    @POST("api/app/maintenancelicence/save.json")
    @Multipart
    fun saveLicenceWithFiles(
        @QueryMap query: Map<String, String?>?,
        @PartMap formData: Map<String, @JvmSuppressWildcards RequestBody?>?,
        @Part filePart: List<MultipartBody.Part?>?
    ): Call<MaintenanceUpdateResponse?>?

    @FormUrlEncoded
    @POST("api/app/maintenancelicence/markdone.json")
    fun markLicenceDone(
        @Query("key") authorization: String?,
        @Field("id") id: String?,
        @Field("done") done: Int
    ): Call<MaintenanceUpdateResponse?>?

    @FormUrlEncoded
    @POST("api/app/maintenancelicence/delete.json")
    fun deleteLicence(
        @Query("key") authorization: String?,
        @Field("id") id: String?
    ): Call<MaintenanceDeleteResponse?>?

    @GET("api/app/maintenance/datedata.json")
    fun getDateData(
        @Query("key") authorization: String?,
        @Query("car_id") carId: String?,
        @Query("date") date: String?
    ): Call<MaintenanceDateDataResponse?>?

    @FormUrlEncoded
    @POST("api/app/maintenancerepaircost/save.json")
    fun saveRepairCost(
        @QueryMap query: Map<String, String?>?,
        @FieldMap body: Map<String, String?>?
    ): Call<MaintenanceUpdateResponse?>?

    @GET("api/app/maintenancerepaircost/data.json")
    fun getRepairCostData(
        @Query("key") authorization: String?,
        @Query("id") id: String?
    ): Call<MaintenanceData?>?

    @POST("api/app/maintenancerepaircost/save.json")
    @Multipart
    fun saveRepairCostWithFiles(
        @QueryMap query: Map<String, String?>?,
        @PartMap multipart: Map<String, @JvmSuppressWildcards RequestBody?>?,
        @Part filePart: List<MultipartBody.Part?>?
    ): Call<MaintenanceUpdateResponse?>?

    @FormUrlEncoded
    @POST("api/app/maintenancerepaircost/delete.json")
    fun deleteRepairCost(
        @Query("key") authorization: String?,
        @Field("id") id: String?
    ): Call<MaintenanceDeleteResponse?>?

    @POST("api/app/maintenance/uploadprofileimage.json")
    @Multipart
    fun uploadProfileImage(
        @Query("key") authorization: String?,
        @Query("car_id") carId: String?,
        @Part file: MultipartBody.Part?
    ): Call<SendFileResponse?>?

    @GET("api/app/maintenance/openedcardetails.json")
    fun getOpenedCarDetails(
        @Query("key") authorization: String?,
        @Query("car_id") carId: String?,
        @Query("api_lang") lang: String?
    ): Call<MaintenanceDetailCarResponse?>?
}
