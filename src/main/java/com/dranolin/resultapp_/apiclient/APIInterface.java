/*
 * Declares the app's backend calls as a Retrofit service; each method is a POST to a PHP endpoint
 * path resolved against the Retrofit base URL. Requests take one of three body forms: multipart
 * part maps that callers fill with field names mapped to RequestBody values; form-encoded fields,
 * usually a single userId or gameId; and JSON bodies for the "-v2" bid endpoints. A method only
 * builds a Call, and nothing is sent until the caller executes or enqueues it. Replies are
 * converted into the declared model type by the converter registered on the Retrofit instance.
 * Several endpoints share a response type, for example five list endpoints return PananResponse
 * and four history endpoints return BidHistoryResponse.
 */
package com.dranolin.resultapp_.apiclient;

import com.dranolin.resultapp_.model.AddfindResponse;
import com.dranolin.resultapp_.model.CheckTranferResponse;
import com.dranolin.resultapp_.model.FetchNameModel;
import com.dranolin.resultapp_.model.ForgetPass;
import com.dranolin.resultapp_.model.LoginResponse;
import com.dranolin.resultapp_.model.OtpResponse;
import com.dranolin.resultapp_.model.ResponseSignup;
import com.dranolin.resultapp_.model.SaveMethosResponse;
import com.dranolin.resultapp_.model.TransferResponse;
import com.dranolin.resultapp_.model.UpdateResponse;
import com.dranolin.resultapp_.model.VersionResponse;
import com.dranolin.resultapp_.model.banks.BankResponse;
import com.dranolin.resultapp_.model.bidhis.BidHistoryResponse;
import com.dranolin.resultapp_.model.callback.CallbResponse;
import com.dranolin.resultapp_.model.checklog.CheclolgResponse;
import com.dranolin.resultapp_.model.constact.ContacatResponse;
import com.dranolin.resultapp_.model.game.GameResponse;
import com.dranolin.resultapp_.model.gamerate.GameratResponse;
import com.dranolin.resultapp_.model.howto.HowResponse;
import com.dranolin.resultapp_.model.mehos.MeythosResponse;
import com.dranolin.resultapp_.model.panas.PananResponse;
import com.dranolin.resultapp_.model.singledigit.SignelDigitResponse;
import com.dranolin.resultapp_.model.singledigit.SinglePanna;
import com.dranolin.resultapp_.model.singledigit.SinglelistResponse;
import com.dranolin.resultapp_.model.slide.SlideResponse;
import com.dranolin.resultapp_.model.starrlinec.StarlineChartResponse;
import com.dranolin.resultapp_.model.startline.StarlineResponse;
import com.dranolin.resultapp_.model.sumarrychart.ChartResponse;
import com.dranolin.resultapp_.model.upilist.Response;
import com.dranolin.resultapp_.model.wallethis.WalletHistoryResponse;
import com.dranolin.resultapp_.model.withpois.WithdraqwpointResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface APIInterface {

    /**
     * Each map key becomes a part name and each RequestBody supplies its own media type, so
     * callers choose the content type per field; the declared type requires a HashMap, not any
     * Map.
     */
    @Multipart
    @POST("loginAccount-a1.php")
    Call<LoginResponse> loginapi(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("getName-a1.php")
    Call<FetchNameModel> fetchName(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("signupAccount-a1.php")
    Call<ResponseSignup> singpai(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("checkLoginOtp-a1.php")
    Call<OtpResponse> checkLoginapi(@PartMap() HashMap<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("gameList-a1.php")
    Call<GameResponse> getgameist(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("sliderList-a1.php")
    Call<SlideResponse> gtbanner(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("starlineGameList-a1.php")
    Call<StarlineResponse> strlineapi(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("singleDigitList-a1.php")
    Call<SinglelistResponse> singlelistapi(@Field("userId") String userid);

    /**
     * The single, double, jodi, all and triple panna list endpoints all parse into PananResponse,
     * so that model must fit each of their replies.
     */
    @FormUrlEncoded
    @POST("singlePannaList-a1.php")
    Call<PananResponse> singlePannaList(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("doublePannaList-a1.php")
    Call<PananResponse> doublePannaList(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("jodiDigitList-a1.php")
    Call<PananResponse> digitlisttapi(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("allPannaList-a1.php")
    Call<PananResponse> pannaslistapi(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("triplePannaList-a1.php")
    Call<PananResponse> triplePannaList(@Field("userId") String userid);

    /**
     * These multipart bid calls all return SignelDigitResponse; their JSON-bodied "-v2"
     * counterparts are declared at the end of the interface.
     */
    @Multipart
    @POST("singleDigitBid-a1.php")
    Call<SignelDigitResponse> singledigitgame(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("singlePannaBid-a1.php")
    Call<SignelDigitResponse> singlePannaBid(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("doublePannaBid-a1.php")
    Call<SignelDigitResponse> doublePannaBid(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("jodiDigitBid-a1.php")
    Call<SignelDigitResponse> jodiDigitBid(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("triplePannaBid-a1.php")
    Call<SignelDigitResponse> triplePannaBid(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("halfSangamBid-a1.php")
    Call<SignelDigitResponse> halfSangamBid(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("fullSangamBid-a1.php")
    Call<SignelDigitResponse> fullSangamBid(@PartMap() HashMap<String, RequestBody> partMap);

    /**
     * The phone, Paytm and Google Pay number updates and savedetails all parse into
     * SaveMethosResponse.
     */
    @Multipart
    @POST("updatephonePayNo-a1.php")
    Call<SaveMethosResponse> savephonerepapi(@PartMap() HashMap<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("checkVersion-a1.php")
    Call<VersionResponse> checkVersion(@Field("userId") String userid);

    /**
     * Reuses ResponseSignup as its reply type, the same model as the signup call.
     */
    @Multipart
    @POST("changePassword-a1.php")
    Call<ResponseSignup> changePassword(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("withdrawPoint-a1.php")
    Call<WithdraqwpointResponse> withdrawPoint(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("updateAccountDetail-a1.php")
    Call<SaveMethosResponse> savedetails(@PartMap() HashMap<String, RequestBody> partMap);



    /**
     * accountDetail-a1.php is also declared as getacoundd with MeythosResponse; the same reply is
     * parsed into whichever type the chosen method declares.
     */
    @Multipart
    @POST("accountDetail-a1.php")
    Call<BankResponse> bankdetails(@PartMap() HashMap<String, RequestBody> partMap);

    /**
     * Chart endpoints are keyed by gameId instead of userId.
     */
    @FormUrlEncoded
    @POST("pannaChart-a1.php")
    Call<ChartResponse> chartapi(@Field("gameId") String gamid);

    @FormUrlEncoded
    @POST("startlinePannaChart-a1.php")
    Call<StarlineChartResponse> starlinechaert(@Field("gameId") String gamid);

    @FormUrlEncoded
    @POST("starLinegameRateList-a1.php")
    Call<GameratResponse> stargamerateapi(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("gameRateList-a1.php")
    Call<GameratResponse> gamerateapi(@Field("userId") String userid);

    @Multipart
    @POST("forgotPassword-a1.php")
    Call<ForgetPass> forgotPassword(@PartMap() HashMap<String, RequestBody> partMap);

    /**
     * Bid, win, starline win and starline bid history all parse into BidHistoryResponse.
     */
    @Multipart
    @POST("bidHistory-a1.php")
    Call<BidHistoryResponse> bidHistoryapi(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("winHistory-a1.php")
    Call<BidHistoryResponse> winhistoryapi(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("transferPoint-a1.php")
    Call<TransferResponse> transferPoint(@PartMap() HashMap<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("checkLogin-a1.php")
    Call<CheclolgResponse> checklohins(@Field("userId") String userid);

    @FormUrlEncoded
    @POST("walletHistory-a1.php")
    Call<WalletHistoryResponse> wallerlist(@Field("userId") String userid);

    @Multipart
    @POST("starLineWinHistory-a1.php")
    Call<BidHistoryResponse> starLineWinHistory(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("starLineBidHistory-a1.php")
    Call<BidHistoryResponse> starLineBidHistory(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("updateProfile-a1.php")
    Call<UpdateResponse> updateprofile(@PartMap() HashMap<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("howToPlay-a1.php")
    Call<HowResponse> howtolay(@Field("userId") String userid);

    /**
     * Response here is the upilist model type imported above, not retrofit2.Response.
     */
    @FormUrlEncoded
    @POST("UPIList-a1.php")
    Call<Response> upilist(@Field("userId") String userid);

    @Multipart
    @POST("accountDetail-a1.php")
    Call<MeythosResponse> getacoundd(@PartMap() HashMap<String, RequestBody> partMap);

    @FormUrlEncoded
    @POST("contactDetail-a1.php")
    Call<ContacatResponse> contacapia(@Field("userId") String userid);

    @Multipart
    @POST("updatePaytmNo-a1.php")
    Call<SaveMethosResponse> savepaytmdetails(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("updateGooglePayNo-a1.php")
    Call<SaveMethosResponse> savegoogledetails(@PartMap() HashMap<String, RequestBody> partMap);


    /**
     * addFundPoint-a1.php has two declarations. This one sends five named form fields; addfund
     * sends a part map plus file parts to the same path.
     */
    @FormUrlEncoded
    @POST("addFundPoint-a1.php")
    Call<AddfindResponse> addFundApi(@Field("userId") String userid,
                                     @Field("amount") String amount,
                                     @Field("orderId") String orderId,
                                     @Field("getwayType") String getwayType,
                                     @Field("txn_id") String txn_id);

    @Multipart
    @POST("checkTransferPoint-a1.php")
    Call<CheckTranferResponse> checkTransferPoint(@PartMap() HashMap<String, RequestBody> partMap);

    @Multipart
    @POST("addFundPoint-a1.php")
    Call<AddfindResponse> addfund(@PartMap() HashMap<String, RequestBody> partMap, @Part MultipartBody.Part[] file);

    /**
     * The path includes a subdirectory and is still resolved relative to the base URL.
     */
    @FormUrlEncoded
    @POST("PaytmKit/generateChecksum-a1.php")
    Call<CallbResponse> chcksumapi(@Field("userId") String userId,@Field("amount") String amount);

    /**
     * The header fixes the request content type as UTF-8 JSON; the JSONObject is written by
     * whichever converter Retrofit was built with.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("singleDigitBid-v2-a1.php")
    Call<SignelDigitResponse> singleDigitBid_v2(@Body JSONObject jsonobj);

    /**
     * The only "-v2" bid call that returns SinglePanna instead of SignelDigitResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("singlePannaBid-v2-a1.php")
    Call<SinglePanna> singlePannaBid_v2(@Body JSONObject jsonobj);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("doublePannaBid-v2-a1.php")
    Call<SignelDigitResponse> doublePannaBid_v2(@Body JSONObject jsonobj);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("jodiDigitBid-v2-a1.php")
    Call<SignelDigitResponse> jodiDigitBid_v2(@Body JSONObject jsonobj);

    /**
     * Overloaded with the JSON version below on the same endpoint; Java picks one by argument
     * type, HashMap for multipart and JSONObject for JSON.
     */
    @Multipart
    @POST("triplePannaBid-v2-a1.php")
    Call<SignelDigitResponse> triplePannaBid_v2(@PartMap() HashMap<String, RequestBody> partMap);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("triplePannaBid-v2-a1.php")
    Call<SignelDigitResponse> triplePannaBid_v2(@Body JSONObject jsonobj);

    /**
     * The half and full sangam "-v2" bids follow the same JSON pattern and share
     * SignelDigitResponse.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("halfSangamBid-v2-a1.php")
    Call<SignelDigitResponse> halfSangamBid_v2(@Body JSONObject jsonobj);

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("fullSangamBid-v2-a1.php")
    Call<SignelDigitResponse> fullSangamBid_v2(@Body JSONObject jsonobj);



}
