/*
 * Declares the Retrofit contract for the app's backend: each method maps to one endpoint with a
 * path beginning app_server/v1, grouped into device, user, pet, health, knowledge and help calls.
 * Retrofit builds the implementation at runtime, and every method returns an RxJava 3 Observable
 * of HttpResult, so nothing is sent until it is subscribed to, and each subscription issues its
 * own request. Arguments become query values for GET methods, form fields for @FormUrlEncoded
 * posts, parts for @Multipart posts, or the whole payload for @Body. Null arguments are left out
 * of the request entirely. Kotlin default values fill any arguments a Kotlin caller skips.
 */
package com.neo.superpet.api

import com.neo.superpet.mvp.model.bean.AdBody
import com.neo.superpet.mvp.model.bean.DayFeedPerLogBody
import com.neo.superpet.mvp.model.bean.DeviceInfoBody
import com.neo.superpet.mvp.model.bean.DeviceListResult
import com.neo.superpet.mvp.model.bean.FeedIndexBody
import com.neo.superpet.mvp.model.bean.FeederPlanDetailBody
import com.neo.superpet.mvp.model.bean.FoodBrandBody
import com.neo.superpet.mvp.model.bean.HealthDataChartBody
import com.neo.superpet.mvp.model.bean.HealthInfoBody
import com.neo.superpet.mvp.model.bean.HealthListResult
import com.neo.superpet.mvp.model.bean.HealthPlanDetailBody
import com.neo.superpet.mvp.model.bean.HttpResult
import com.neo.superpet.mvp.model.bean.InfoResult
import com.neo.superpet.mvp.model.bean.KnowledgeListBody
import com.neo.superpet.mvp.model.bean.ListResult
import com.neo.superpet.mvp.model.bean.LogWeighBody
import com.neo.superpet.mvp.model.bean.MonthFeedLogBody
import com.neo.superpet.mvp.model.bean.PageListResult
import com.neo.superpet.mvp.model.bean.PetClassBody
import com.neo.superpet.mvp.model.bean.PetDetailBody
import com.neo.superpet.mvp.model.bean.PetFoodBody
import com.neo.superpet.mvp.model.bean.PetInfoBody
import com.neo.superpet.mvp.model.bean.PetPhotoBody
import com.neo.superpet.mvp.model.bean.PetSpecieBody
import com.neo.superpet.mvp.model.bean.ProductInfoBody
import com.neo.superpet.mvp.model.bean.ProductListResult
import com.neo.superpet.mvp.model.bean.QABody
import com.neo.superpet.mvp.model.bean.RecordListResult
import com.neo.superpet.mvp.model.bean.SmartWaterDispenserIndexBody
import com.neo.superpet.mvp.model.bean.SmartWaterFilterTotalLogBody
import com.neo.superpet.mvp.model.bean.UploadImageBody
import com.neo.superpet.mvp.model.bean.UserInfoBody
import com.neo.superpet.mvp.model.bean.VersionBody
import com.neo.superpet.mvp.model.bean.VoiceDetailBody
import com.neo.superpet.mvp.model.bean.VoiceInfoBody
import com.neo.superpet.mvp.model.bean.WeighDetailBody
import com.neo.superpet.mvp.model.bean.WeighHistoryBody

import io.reactivex.rxjava3.core.Observable


import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths that start with a slash are resolved from the host root of the Retrofit base URL, dropping
 * any path the base URL carries. The Observable return types need an RxJava 3 call adapter factory
 * registered on the Retrofit instance that creates this service.
 */
interface ApiService {

    /**
     * nightStart and nightEnd default to null and are dropped, so a call with only mac and model
     * sends just mac_code and device_model.
     */
    @GET("/app_server/v1/device/update_device_model")
    fun updateDeviceModel(
        @Query("mac_code") mac: String,
        @Query("device_model") model: Int,
        @Query("night_start") nightStart: String? = null,
        @Query("night_end") nightEnd: String? = null
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * voice_onoff is always present, because 99 goes into the query when the caller gives no
     * value. deviceNickname has no default and must be passed, but null omits device_nickname.
     */
    @GET("/app_server/v1/device/update_device_info")
    fun updateDeviceInfo(
        @Query("mac_code") macCode: String,
        @Query("device_nickname") deviceNickname: String?,
        @Query("voice_onoff") voiceStatus: Int = 99
    ): Observable<HttpResult<Any>>

    /**
     * With no petId the URL carries no pet_id at all; with petId = 3 it ends in ?pet_id=3.
     */
    @GET("/app_server/v1/device/get_user_devices")
    fun getDevices(@Query("pet_id") petId: Int? = null): Observable<HttpResult<DeviceListResult<DeviceInfoBody>>>

    /**
     * mac_code goes in the form-encoded POST body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/device/get_feeder_index")
    fun getFeedIndex(@Field("mac_code") mac: String): Observable<HttpResult<FeedIndexBody>>

    @GET("/app_server/v1/device/get_feed_record_wifiFeeder")
    fun getFeederHistory(@Query("mac_code") mac: String): Observable<HttpResult<RecordListResult<DayFeedPerLogBody>>>

    /**
     * Overloaded with the pet weight history getWeighLogs further down, and Kotlin picks between
     * them by argument types. getWeighLogs(1, mac = "x") resolves here. getWeighLogs(5, 1) can
     * only match the other overload, because mac has no default here. limit is 20 unless given.
     */
    @GET("/app_server/v1/device/device_log_scoop")
    fun getWeighLogs(
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20,
        @Query("mac_code") mac: String
    ): Observable<HttpResult<PageListResult<LogWeighBody>>>

    @GET("/app_server/v1/device/get_product_list")
    fun getProductList(): Observable<HttpResult<ProductListResult<ProductInfoBody>>>

    /**
     * productCode, macCode and deviceKey are required, while petId and deviceNickname are added
     * only when non-null. deviceKey follows defaulted parameters, so callers that skip those must
     * pass it by name.
     */
    @GET("/app_server/v1/device/bind_user_device")
    fun bindUserDevice(
        @Query("product_code") productCode: String,
        @Query("mac_code") macCode: String,
        @Query("pet_id") petId: Int? = null,
        @Query("device_nickname") deviceNickname: String? = null,
        @Query("device_key") deviceKey: String
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * A null macCode omits mac_code rather than sending an empty value.
     */
    @GET("/app_server/v1/device/unbind_user_device")
    fun unbindUserDevice(@Query("mac_code") macCode: String?): Observable<HttpResult<Map<String, String>>>

    /**
     * reset_time is included only when resetTime is given.
     */
    @GET("/app_server/v1/device/reset_filter")
    fun resetFilter(
        @Query("mac_code") mac: String,
        @Query("reset_time") resetTime: Int? = null
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * The whole log list travels as one form field that the caller has already serialized; its
     * format is not defined here.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/device/uploads_device_log_scoop")
    fun uploadScoopLogs(@Field("log_list") logs: String): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/delete_device_log_scoop")
    fun deleteScoopLog(@Query("log_id") logId: Int): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/update_residue_food_number")
    fun adjustResidueFoodNumber(
        @Query("mac_code") mac: String,
        @Query("residue_food_number") number: Int
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/get_water_log")
    fun getSmartWaterLog(@Query("mac_code") mac: String): Observable<HttpResult<SmartWaterFilterTotalLogBody>>

    @GET("/app_server/v1/device/get_water_index")
    fun getSmartWaterDispenserIndex(@Query("mac_code") mac: String): Observable<HttpResult<SmartWaterDispenserIndexBody>>

    /**
     * Unlike uploadScoopLogs, the serialized list rides in the URL query of a GET, where Retrofit
     * URL-encodes it.
     */
    @GET("/app_server/v1/device/uploads_water_log")
    fun uploadSmartWaterLogs(
        @Query("mac_code") mac: String,
        @Query("log_list") logs: String
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/update_device_switch")
    fun switchPowerStatus(
        @Query("mac_code") mac: String,
        @Query("on_off") power: Int
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/get_feed_log")
    fun getFeedLog(@Query("mac_code") mac: String): Observable<HttpResult<ListResult<MonthFeedLogBody>>>

    /**
     * foodId and timeList are dropped from the form body when null, so only mac_code is certain to
     * be sent.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/device/create_food_plan")
    fun createFeederPlan(
        @Field("mac_code") mac: String,
        @Field("food_id") foodId: Int? = null,
        @Field("time_list") timeList: String? = null
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/get_food_plan_info")
    fun getFeederPlanDetail(@Query("mac_code") mac: String): Observable<HttpResult<FeederPlanDetailBody>>

    /**
     * Only the non-null fields are written, so a caller can change planStatus alone without
     * resending foodId or timeList.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/device/update_food_plan_info")
    fun updateFeederPlan(
        @Field("mac_code") mac: String,
        @Field("food_id") foodId: Int? = null,
        @Field("plan_status") planStatus: Int? = null,
        @Field("time_list") timeList: String? = null
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/query_voice_info")
    fun getVoiceDetail(@Query("voice_id") voiceId: Int): Observable<HttpResult<VoiceDetailBody>>

    @GET("/app_server/v1/device/get_device_config_voices")
    fun getVoiceList(
        @Query("mac_code") mac: String,
        @Query("voice_type") voiceType: Int
    ): Observable<HttpResult<ListResult<VoiceInfoBody>>>

    /**
     * Named parts whose values are not RequestBody, such as voiceId or onOff, are turned into part
     * bodies by the Retrofit instance's request body converter. voiceFile has no part name, so it
     * must be a MultipartBody.Part carrying its own headers. Null arguments are left out of the
     * multipart body.
     */
    @Multipart
    @POST("/app_server/v1/device/voice_edit")
    fun updateVoiceSetting(
        @Part("voice_id") voiceId: Int,
        @Part voiceFile: MultipartBody.Part? = null,
        @Part("voice_name") voiceName: RequestBody? = null,
        @Part("on_off") onOff: Int? = null,
        @Part("is_default") isDefault: Int? = null
    ): Observable<HttpResult<Map<String, String>>>

    @POST("/app_server/v1/device/voice_edit")
    fun updateVoice(
        @Body requestBody: RequestBody
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * The caller supplies the complete body, including its media type.
     */
    @POST("/app_server/v1/device/voice_add_custom")
    fun addCustomVoice(
        @Body body: RequestBody
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * Same endpoint and same RequestBody contract as addCustomVoice.
     */
    @POST("/app_server/v1/device/voice_add_custom")
    fun addCustomVoice2(
        @Body requestBody: RequestBody
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * timeStr is passed through unchanged, and its format is the caller's responsibility.
     */
    @GET("/app_server/v1/device/voice_clock_add")
    fun addVoiceClock(
        @Query("voice_id") voiceId: Int,
        @Query("time_str") timeStr: String
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * Edits an existing clock by clockId rather than by voice.
     */
    @GET("/app_server/v1/device/voice_clock_edit")
    fun updateVoiceClock(
        @Query("clock_id") clockId: Int,
        @Query("time_str") timeStr: String
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/voice_clock_delete")
    fun deleteVoiceClock(@Query("clock_id") clockId: Int): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/voice_delete")
    fun deleteVoice(@Query("voice_id") voiceId: Int): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/index/get_advertising_list")
    fun loadAds(@Query("space_code") spaceCode: String): Observable<HttpResult<ListResult<AdBody>>>

    @GET("/app_server/v1/user/get_user_info")
    fun getUserInfo(): Observable<HttpResult<InfoResult<UserInfoBody>>>

    /**
     * Every field defaults to null and nulls are dropped, so updateInfo(userName = "abc") sends
     * only user_name.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/user/update_user_info")
    fun updateInfo(
        @Field("user_name") userName: String? = null,
        @Field("user_icon") userIcon: String? = null,
        @Field("gender") gender: Int? = null,
        @Field("birthday") birthday: String? = null,
        @Field("area") area: String? = null
    ): Observable<HttpResult<Any>>

    /**
     * Posts to the same path as updateInfo but as multipart, so that an image file can go along.
     * os, lang and timeZone default to text/plain parts that are built afresh on each call. name
     * and imageFile must be passed by name whenever those defaults are kept.
     */
    @Multipart
    @POST("/app_server/v1/user/update_user_info")
    fun updateAvatar(
        @Part("os") os: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Android"),
        @Part("lang") lang: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "zh-cn"),
        @Part("timeZone") timeZone: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Asia/Shanghai"),
        @Part("name") name: RequestBody,
        @Part imageFile: MultipartBody.Part
    ): Observable<HttpResult<UploadImageBody>>

    /**
     * sms_yzm is required, while email and mobile each go only when non-null.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/user/update_user_account")
    fun updateUserAccount(
        @Field("email") email: String? = null,
        @Field("mobile") mobile: String? = null,
        @Field("sms_yzm") code: String
    ): Observable<HttpResult<Any>>

    @GET("/app_server/v1/user/write_off_account")
    fun logoff(): Observable<HttpResult<Map<String, String>>>

    /**
     * Uses the same multipart layout as updateAvatar, posted to the general image upload endpoint.
     */
    @Multipart
    @POST("/app_server/v1/index/upload_image")
    fun uploadImage(
        @Part("os") os: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Android"),
        @Part("lang") lang: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "zh-cn"),
        @Part("timeZone") timeZone: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Asia/Shanghai"),
        @Part("name") name: RequestBody,
        @Part imageFile: MultipartBody.Part
    ): Observable<HttpResult<UploadImageBody>>

    /**
     * Same layout with an audio part, but the result is decoded as a plain string map rather than
     * UploadImageBody.
     */
    @Multipart
    @POST("/app_server/v1/index/upload_audio")
    fun uploadAudio(
        @Part("os") os: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Android"),
        @Part("lang") lang: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "zh-cn"),
        @Part("timeZone") timeZone: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Asia/Shanghai"),
        @Part("name") name: RequestBody,
        @Part audioFile: MultipartBody.Part
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/device/query_update_soft")
    fun checkAppVersion(@Query("version_now") version: String): Observable<HttpResult<VersionBody>>

    /**
     * Firmware checks need the product code as well as the current version.
     */
    @GET("/app_server/v1/device/query_update_firmware")
    fun checkFirmwareVersion(
        @Query("version_now") version: String,
        @Query("product_code") productCode: String
    ): Observable<HttpResult<VersionBody>>

    /**
     * The Kotlin name timeList does not affect the key: the serialized list goes out as log_list.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/device/uploads_feed_log")
    fun uploadFeederLogs(
        @Field("mac_code") mac: String,
        @Field("log_list") timeList: String
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * Only petName and petClassId lack defaults. Number values are sent as their string
     * conversion, so the default weight goes out as 0.0. Each images element becomes its own
     * images[] pair, and the empty default adds none. Passing null for petGender or speciesId
     * drops that field rather than sending 0.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/pet/create_pet")
    fun createPet(
        @Field("pet_icon") petAvatar: String = "",
        @Field("pet_name") petName: String,
        @Field("class_id") petClassId: Int,
        @Field("pet_gender") petGender: Int? = 0,
        @Field("pet_birthday") birthday: String = "",
        @Field("pet_weight") weight: Number = 0.0,
        @Field("pet_length") petLength: Number = 0.0,
        @Field("species_id") speciesId: Int? = 0,
        @Field("images[]") images: Array<String> = arrayOf(),
        @Field("credentials") credentials: String? = null
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * petId and credentialName are required, and every other credential field is sent only when
     * non-null.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/pet/create_pet_credential")
    fun createPetCredential(
        @Field("pet_id") petId: Int,
        @Field("credential_name") credentialName: String,
        @Field("credential_image") credentialImage: String? = null,
        @Field("credential_date") date: String? = null,
        @Field("credential_code") code: String? = null,
        @Field("organization") organization: String? = null
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * Keyed by credentialId instead of petId. Even credentialName is optional here, so a call can
     * change a single attribute.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/pet/update_pet_credential")
    fun updatePetCredential(
        @Field("credential_id") credentialId: Int,
        @Field("credential_name") credentialName: String? = null,
        @Field("credential_image") credentialImage: String? = null,
        @Field("credential_date") date: String? = null,
        @Field("credential_code") code: String? = null,
        @Field("organization") organization: String? = null
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * A form POST, whereas deletePetCredential below sends its id as a GET query.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/pet/delete_pet")
    fun deletePet(@Field("pet_id") petId: Int): Observable<HttpResult<Any>>

    @GET("/app_server/v1/pet/delete_pet_credential")
    fun deletePetCredential(@Query("credential_id") credentialId: Int): Observable<HttpResult<Any>>

    /**
     * os, lang and timeZone are plain form fields here, not multipart parts as in the upload
     * methods. Apart from petId every field is dropped when null, so callers send only what
     * changed.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/pet/update_pet_info")
    fun updatePetInfo(
        @Field("os") os: String = "Android",
        @Field("lang") lang: String = "zh-cn",
        @Field("timeZone") timeZone: String = "Asia/Shanghai",
        @Field("pet_id") petId: Int,
        @Field("pet_icon") avatar: String? = null,
        @Field("pet_name") nickname: String? = null,
        @Field("class_id") classId: Int? = null,
        @Field("pet_gender") gender: Int? = null,
        @Field("pet_birthday") birthday: String? = null,
        @Field("pet_weight") weight: Float? = null,
        @Field("pet_length") length: Float? = null,
        @Field("species_id") speciesId: Int? = null,
        @Field("food_id") foodId: Int? = null
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/pet/get_pet_class")
    fun getPetClass(): Observable<HttpResult<ListResult<PetClassBody>>>

    /**
     * classId selects the class whose species are listed, one of those returned by getPetClass.
     */
    @GET("/app_server/v1/pet/get_pet_species")
    fun getPetSpecies(@Query("class_id") classId: Int): Observable<HttpResult<ListResult<PetSpecieBody>>>

    @GET("/app_server/v1/pet/get_pet_list")
    fun getPetList(): Observable<HttpResult<ListResult<PetInfoBody>>>

    @GET("/app_server/v1/pet/get_pet_info")
    fun getPetDetail(@Query("pet_id") petId: Int): Observable<HttpResult<PetDetailBody>>

    /**
     * brandId is always sent, and pet_id only when petId is given.
     */
    @GET("/app_server/v1/pet/get_food_list")
    fun getFoodList(
        @Query("brand_id") brandId: Int,
        @Query("pet_id") petId: Int? = null
    ): Observable<HttpResult<ListResult<PetFoodBody>>>

    /**
     * pet_weight is dropped when petWeight is null, and the result is a string map rather than a
     * typed body.
     */
    @GET("/app_server/v1/pet/get_food_recommend")
    fun getFoodRecommend(
        @Query("pet_id") petId: Int,
        @Query("pet_weight") petWeight: Double? = null
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/pet/get_food_brand")
    fun getFoodBrand(): Observable<HttpResult<ListResult<FoodBrandBody>>>

    /**
     * Each string becomes a separate new_images[] form pair. With the empty default, only pet_id
     * is sent.
     */
    @FormUrlEncoded
    @POST("/app_server/v1/pet/add_pet_image")
    fun addPetGallery(
        @Field("pet_id") petId: Int,
        @Field("new_images[]") images: Array<String> = arrayOf()
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/pet/get_pet_image_list")
    fun getPetGallery(@Query("pet_id") petId: Int): Observable<HttpResult<ListResult<PetPhotoBody>>>

    /**
     * Removes one image by its own id, not by pet.
     */
    @GET("/app_server/v1/pet/delete_pet_image")
    fun deleteGallery(@Query("image_id") imageId: Int): Observable<HttpResult<Map<String, String>>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root. mobile and email are each sent only when non-null.
     */
    @GET("app_server/v1/user/user_login_sms")
    fun login(
        @Query("mobile") mobile: String?,
        @Query("email") email: String?,
        @Query("sms_yzm") verifyCode: String
    ): Observable<HttpResult<InfoResult<UserInfoBody>>>

    /**
     * 获取验证码
     */
    @GET("/app_server/v1/user/send_verification_code")
    fun getVerifyCode(
        @Query("mobile") mobile: String?,
        @Query("email") email: String?
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/app_server/v1/user/register_user")
    fun register(
        @Field("regist_type") type: Int,
        @Field("mobile") mobile: String,
        @Field("email") email: String,
        @Field("email_yzm") emailCode: String,
        @Field("sms_yzm") verifyCode: String,
        @Field("user_name") userName: String,
        @Field("gender") gender: Int,
        @Field("birthday") birthday: String
    ): Observable<HttpResult<UserInfoBody>>

    @GET("/app_server/v1/health/get_health_list")
    fun getHealthLists(): Observable<HttpResult<HealthListResult<HealthInfoBody>>>

    @GET("/app_server/v1/health/delete_health")
    fun deleteHealth(@Query("health_id") healthId: Int): Observable<HttpResult<Map<String, String>>>

    /**
     * petWeight and petLength are always sent, and mac_code only when non-null. The result map is
     * decoded with Int values, unlike the string maps elsewhere.
     */
    @GET("/app_server/v1/health/create_health")
    fun createHealthPlan(
        @Query("pet_id") petId: Int,
        @Query("pet_weight") petWeight: Float,
        @Query("pet_length") petLength: Float,
        @Query("mac_code") mac: String? = null
    ): Observable<HttpResult<Map<String, Int>>>

    /**
     * Links an existing health plan, identified by healthId, to the device given by mac.
     */
    @GET("/app_server/v1/health/bind_health_device")
    fun bindDevice(
        @Query("mac_code") mac: String,
        @Query("health_id") healthId: Int
    ): Observable<HttpResult<Map<String, String>>>

    /**
     * A null healthId leaves health_id out, while index_flag is always sent.
     */
    @GET("/app_server/v1/health/update_health_status")
    fun updateHealthStatus(
        @Query("health_id") healthId: Int?,
        @Query("index_flag") index: Int
    ): Observable<HttpResult<Map<String, String>>>

    @GET("/app_server/v1/health/get_health_index")
    fun getHealthPlanDetail(@Query("health_id") healthId: Int): Observable<HttpResult<HealthPlanDetailBody>>

    @GET("/app_server/v1/health/health_data_chart")
    fun getHealthDataChart(
        @Query("health_id") healthId: Int,
        @Query("mac_code") mac: String
    ): Observable<HttpResult<HealthDataChartBody>>

    /**
     * weight is typed as Number, so both Int and Double values fit and go out as their string
     * form.
     */
    @GET("/app_server/v1/pet/update_pet_weight")
    fun updateWeighLog(
        @Query("log_id") logId: Int,
        @Query("weigh") weight: Number,
        @Query("date_time") date: String
    ): Observable<HttpResult<Any>>

    @GET("/app_server/v1/pet/create_pet_weight")
    fun addWeighLog(
        @Query("pet_id") petId: Int,
        @Query("weight") weight: Number,
        @Query("date_time") date: String
    ): Observable<HttpResult<Any>>

    @GET("/app_server/v1/pet/delete_pet_weight")
    fun deleteWeighLog(@Query("log_id") logId: Int): Observable<HttpResult<Any>>

    @GET("/app_server/v1/pet/pet_weight_index")
    fun getWeighDetail(@Query("pet_id") petId: Int): Observable<HttpResult<WeighDetailBody>>

    /**
     * The pet weight history overload of getWeighLogs, paged 20 per page by default; the device
     * overload above shows how Kotlin chooses between the two.
     */
    @GET("/app_server/v1/pet/pet_weight_history")
    fun getWeighLogs(
        @Query("pet_id") petId: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int = 20
    ): Observable<HttpResult<PageListResult<WeighHistoryBody>>>

    /**
     * moduleId and classId have no default and must be passed, yet null still drops them. page is
     * omitted by default, limit is 40 unless set, and petClassCode falls back to dog.
     */
    @GET("/app_server/v1/knowledge/knowledge_index")
    fun getKnowledgeIndex(
        @Query("page") page: Int? = null,
        @Query("limit") limit: Int? = 40,
        @Query("module_id") moduleId: Int?,
        @Query("class_id") classId: Int?,
        @Query("pet_class_code") petClassCode: String = "dog",
        @Query("search") search: String = ""
    ): Observable<HttpResult<KnowledgeListBody>>

    /**
     * userId travels as a query value on a GET, not in a body.
     */
    @GET("/app_server/v1/help/get_help_class")
    fun getQA(@Query("user_id") userId: Int): Observable<HttpResult<ListResult<QABody>>>

    /**
     * os, lang and timeZone default as multipart fields. Every field after them is required, so
     * callers that keep those defaults must name the rest. Each image goes as a file part.
     */
    @Multipart
    @POST("/app_server/v1/user/upload_user_feedback")
    fun feedback(
        @Part("os") os: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Android"),
        @Part("lang") lang: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "zh-cn"),
        @Part("timeZone") timeZone: RequestBody = RequestBody.create(MediaType.parse("text/plain"), "Asia/Shanghai"),
        @Part("user_id") userId: Int,
        @Part("feedback_type") feedbackType: Int,
        @Part("mobile") mobile: RequestBody,
        @Part("content") content: RequestBody,
        @Part images: List<MultipartBody.Part>
    ): Observable<HttpResult<Map<String, String>>>
}
