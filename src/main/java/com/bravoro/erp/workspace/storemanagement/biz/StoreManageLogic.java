/*
 * Sends store-management requests to the backend and turns each result into an event or into
 * shared in-memory data. Each network method builds a CommonRequest from the base request
 * parameters plus its own fields and passes in a JsonHandler. That handler's getResponseClass
 * names the type to parse into, onRightResult handles the success path and onFinalFailure the
 * failure path. Most results are posted through BaseLogic's postEvent for subscribers to pick up,
 * while the province and customer-manager lists are written into MemoryData instead. Two regex
 * helpers check phone-number formats locally, with no network call.
 */
package com.bravoro.erp.workspace.storemanagement.biz;

import android.content.Context;

import com.bravoro.erp.app.data.MemoryData;
import com.bravoro.erp.base.BaseLogic;
import com.bravoro.erp.network.handler.JsonHandler;
import com.bravoro.erp.network.request.CommonRequest;
import com.bravoro.erp.network.request.RequestManager;
import com.bravoro.erp.network.response.BaseResponse;
import com.bravoro.erp.util.FileUtils;
import com.bravoro.erp.util.ImageUtils;
import com.bravoro.erp.util.Logger;
import com.bravoro.erp.util.StringUtils;
import com.bravoro.erp.workspace.storemanagement.model.UploadModel;
import com.bravoro.erp.workspace.storemanagement.model.event.AddStoreEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.CustomerValidEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.DepartmentEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.SalesManEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.StoreAttrEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.StoreDetailsEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.StoreManageEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.UpdateDetailsEvent;
import com.bravoro.erp.workspace.storemanagement.model.event.UpdateStoreEvent;
import com.bravoro.erp.workspace.storemanagement.model.response.CustomerAreaResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.CustomerManagerResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.CustomerValidResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.DepartmentResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.StoreAttrResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.StoreDetailsResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.StoreManageResponse;
import com.bravoro.erp.workspace.storemanagement.model.response.UpdateStoreResponse;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Has no fields of its own apart from the two constants. Every network method returns void and
 * reports its outcome later through handler callbacks, so a caller must already be subscribed to
 * the matching event class when it calls.
 */
public class StoreManageLogic extends BaseLogic{
	
	/**
	 * The Context is passed to BaseLogic, and mContext from there is what every CommonRequest here
	 * is built with.
	 */
	public StoreManageLogic(Context context) {
		super(context);
	}


	/**
	 * Both constants are plain ints. getStoreDetails and getUpdateStoreDetails send their showType
	 * argument unchanged as the ShowType parameter, so 1 or 2 is what a caller passes there.
	 */
	public static final int SHOW_TYPE_UPDATE = 1;     //显示类型，修改
	public static final int SHOW_TYPE_QUERY = 2;       //查看
         
	
	/*
	 *  verify Phone Number
	 */
		public boolean checkFixedPhone(String cellPhoneNumber) {
			// The pattern is compiled on every call. matches() needs the whole string to be 7 to
			// 18 digits, hyphens or parentheses: "010-1234567" (11 characters) passes, while
			// "12345" (5) or any string with a space fails. A null argument makes Pattern.matcher
			// throw NullPointerException.
			Pattern p = Pattern.compile("[0-9-()]{7,18}");
			Matcher m = p.matcher(cellPhoneNumber);
			return m.matches();
		}

	/*
	 *  verify CellPhone Number
	 */
	public boolean checkPhoneNumber(String phoneNumber) {
		// The pattern is anchored: exactly eleven digits, the first of which is 1. A 1 followed by
		// ten digits passes, ten digits in total fails, and any prefix or separator fails.
		Pattern p = Pattern.compile("^1\\d{10}$");
		Matcher m = p.matcher(phoneNumber);
		return m.matches();
	}

	/**
	 * Fetches one page of the store list. isLoadMore is not sent to the server; it is copied onto
	 * every StoreManageEvent posted here, on success and on failure, so subscribers get back the
	 * flag they passed.
	 */
	public void getStoreList(int pageIndex, String query, final boolean isLoadMore, String lat, String lng) {
		final CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
		commonRequest.setUrl("http://api.storeapp.example/ICustomer/GetCustomerAddressList");
		RequestParams params = commonRequest.getBaseRequestParams();

		// Page index, search text and coordinates are sent as given. lat and lng are Strings, so
		// the caller decides how they are formatted.
		params.put("PageIndex", pageIndex);
		params.put("Query", query);
		params.put("Lat", lat);
		params.put("Lng", lng);
		Logger.d("uploader",lat+ "---" + lng);

		commonRequest.setRequestParams(params);
		// The dialog shown here is dismissed in onRightResult and in onFinalFailure. The handler
		// has no onFailure override that dismisses it, so any new terminal path must also call
		// dismissPageLoadingDialog.
		showPageLoadingDialog();
		commonRequest.request(new JsonHandler<StoreManageResponse>() {

			@Override
			public Class<StoreManageResponse> getResponseClass() {
				return StoreManageResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				// Only logging is added here; the bytes still go on to JsonHandler's own
				// onSuccess.
				Logger.d("getStoreList", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);

			}

			@Override
			public void onRightResult(StoreManageResponse response, String responseString, String uri) {
				dismissPageLoadingDialog();
				// The success event carries the server's errorInfo text together with the parsed
				// response.
				StoreManageEvent storeManageEvent = new StoreManageEvent(true, response.getErrorInfo());
				storeManageEvent.setResponse(response);
				storeManageEvent.setLoadMore(isLoadMore);
				postEvent(storeManageEvent);
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				dismissPageLoadingDialog();
				// Only ABNORMAL_RESULT reads errorInfo from the response. Every other failure type
				// posts an event whose errorInfo is null.
				if (failureType == FailureType.ABNORMAL_RESULT) {
					StoreManageEvent storeManageEvent = new StoreManageEvent(false, response.getErrorInfo());
					storeManageEvent.setLoadMore(isLoadMore);
					postEvent(storeManageEvent);
				} else {
					StoreManageEvent storeManageEvent = new StoreManageEvent(false, null);
					storeManageEvent.setLoadMore(isLoadMore);
					postEvent(storeManageEvent);
				}
			}
		});

	}

	/***
	 * 获得省份
	 */
	public void getCustomerArea() {
		// Loads the province list with only the base parameters and shows no loading dialog.
		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.GET);

		r.setRequestParams(r.getBaseRequestParams());
		r.setUrl("http://api.storeapp.example/ICustomer/GetArea");
		r.request(new JsonHandler<CustomerAreaResponse>() {

			@Override
			public Class<CustomerAreaResponse> getResponseClass() {
				return CustomerAreaResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("get customer area", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(CustomerAreaResponse response, String responseString, String uri) {
				// No event is posted. The result replaces MemoryData's store province list, so
				// readers of that list see new data only after this request succeeds.
				MemoryData.setStoreProvinceList(response.getData());
			}

			// A failure is silent: nothing is posted, and MemoryData keeps whatever it held
			// before.
			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("get customer area ", "" + getRequestURI());
			}

		});

	}

	/*****
	 * 获得客户经理列表
	 */
	public void getCustomerManager() {
		// Uses the same endpoint as getCustomerManager2 but sends no department filter, and writes
		// the list to MemoryData instead of posting an event.
		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.GET);

		r.setRequestParams(r.getBaseRequestParams());
		r.setUrl("http://api.storeapp.example/ICustomer/GetCustomerSalesMan");
		r.request(new JsonHandler<CustomerManagerResponse>() {

			@Override
			public Class<CustomerManagerResponse> getResponseClass() {
				return CustomerManagerResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("get customer managers", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(CustomerManagerResponse response, String responseString, String uri) {
				// Overwrites the customer-manager list shared through MemoryData.
				MemoryData.setCtManagerList(response.getData());
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("get customer managers ", "" + getRequestURI());
			}

		});

	}

	/**
	 * The department-filtered form of getCustomerManager. DeptSysNo is added to a second set of
	 * base parameters fetched from the request, and that set is the one the request is sent with.
	 */
	public void getCustomerManager2(int DeptSysNo) {
		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.GET);

		r.setRequestParams(r.getBaseRequestParams());
		final CommonRequest cr = r;
		RequestParams params = cr.getBaseRequestParams();
		// add() takes strings, hence String.valueOf; a department of 12 is sent as "12".
		params.add("DeptSysNo", String.valueOf(DeptSysNo));
		cr.setRequestParams(params);
		cr.setUrl("http://api.storeapp.example/ICustomer/GetCustomerSalesMan");
		cr.request(new JsonHandler<CustomerManagerResponse>() {

			@Override
			public Class<CustomerManagerResponse> getResponseClass() {
				return CustomerManagerResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("get customer managers", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(CustomerManagerResponse response, String responseString, String uri) {
				// SalesManEvent is posted only on success. On failure subscribers receive nothing,
				// so a screen waiting on this event gets no signal when the request fails.
				SalesManEvent event = new SalesManEvent(response.getData());

				postEvent(event);
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("get customer managers ", "" + getRequestURI());
			}

		});

	}

	/**************
	 * 
	 * 查询门店详情
	 * 
	 */

	public void getStoreDetails(String customerAddressSysNo, int isCheck, int showType) {
		// Fetches the details of one store address. isCheck and showType are forwarded as IsCheck
		// and ShowType.
		CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
		commonRequest.setUrl("http://api.storeapp.example/ICustomer/GetCustomerAddressDetail");

		RequestParams params = commonRequest.getBaseRequestParams();
		params.put("CustomerAddressSysNo", customerAddressSysNo);
		params.put("ShowType", showType);
		params.put("IsCheck", isCheck);

		commonRequest.setRequestParams(params);
		showPageLoadingDialog();
		commonRequest.request(new JsonHandler<StoreDetailsResponse>() {

			@Override
			public Class<StoreDetailsResponse> getResponseClass() {
				return StoreDetailsResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("get store details", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(StoreDetailsResponse response, String responseString, String uri) {
				dismissPageLoadingDialog();
				// Posts a StoreDetailsEvent. getUpdateStoreDetails sends an identical request but
				// posts an UpdateDetailsEvent, so the method chosen decides which subscriber
				// receives the details.
				StoreDetailsEvent storeDetailsEvent = new StoreDetailsEvent(true, response.getErrorInfo());
				storeDetailsEvent.setResponse(response);
				postEvent(storeDetailsEvent);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("get store details ", "" + getRequestURI());
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				dismissPageLoadingDialog();
				if (failureType == FailureType.ABNORMAL_RESULT) {
					StoreDetailsEvent storeDetailsEvent = new StoreDetailsEvent(false, response.getErrorInfo());
					postEvent(storeDetailsEvent);
				} else {
					StoreDetailsEvent storeDetailsEvent = new StoreDetailsEvent(false, null);
					postEvent(storeDetailsEvent);
				}
			}

		});

	}
	

	/**
	 * Sends the same request and parameters as getStoreDetails; only the event class posted
	 * differs.
	 */
	public void getUpdateStoreDetails(String customerAddressSysNo, int isCheck, int showType) {
		CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
		commonRequest.setUrl("http://api.storeapp.example/ICustomer/GetCustomerAddressDetail");

		RequestParams params = commonRequest.getBaseRequestParams();
		params.put("CustomerAddressSysNo", customerAddressSysNo);
		params.put("ShowType", showType);
		params.put("IsCheck", isCheck);

		commonRequest.setRequestParams(params);
		showPageLoadingDialog();
		commonRequest.request(new JsonHandler<StoreDetailsResponse>() {

			@Override
			public Class<StoreDetailsResponse> getResponseClass() {
				return StoreDetailsResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("get store details", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(StoreDetailsResponse response, String responseString, String uri) {
				dismissPageLoadingDialog();
				UpdateDetailsEvent updateDetailsEvent = new UpdateDetailsEvent(true, response.getErrorInfo());
				updateDetailsEvent.setResponse(response);
				postEvent(updateDetailsEvent);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("get store details ", "" + getRequestURI());
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				dismissPageLoadingDialog();
				if (failureType == FailureType.ABNORMAL_RESULT) {
					UpdateDetailsEvent updateDetailsEvent = new UpdateDetailsEvent(false, response.getErrorInfo());
					postEvent(updateDetailsEvent);
				} else {
					UpdateDetailsEvent updateDetailsEvent = new UpdateDetailsEvent(false, null);
					postEvent(updateDetailsEvent);
				}
			}

		});

	}

	/********************
	 * 检测手机号
	 */
	public void checkValid(String mobliePhone) {
		// Queries the server by mobile number. The local format check in checkPhoneNumber is not
		// applied here, so the caller must run it first if it wants that check.
		CommonRequest commonRequest = new CommonRequest(mContext, RequestManager.RequestMethod.GET);
		commonRequest.setUrl("http://api.storeapp.example/ICustomer/GetCustomerByMobilePhone");

		RequestParams params = commonRequest.getBaseRequestParams();
		params.put("MobilePhone", mobliePhone);

		commonRequest.setRequestParams(params);
		showPageLoadingDialog();

		commonRequest.request(new JsonHandler<CustomerValidResponse>() {

			@Override
			public Class<CustomerValidResponse> getResponseClass() {
				return CustomerValidResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("check moblie valid", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(CustomerValidResponse response, String responseString, String uri) {
				dismissPageLoadingDialog();

				// The CustomerValidResponse is attached to the event for the subscriber to
				// inspect. The true flag only means the handler reached onRightResult.
				CustomerValidEvent customerValidEvent = new CustomerValidEvent(true, response.getErrorInfo());
				customerValidEvent.setResponse(response);
				postEvent(customerValidEvent);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("check mobile valid ", "" + getRequestURI());
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				dismissPageLoadingDialog();
				if (failureType == FailureType.ABNORMAL_RESULT) {
					CustomerValidEvent customerValidEvent = new CustomerValidEvent(false, response.getErrorInfo());
					postEvent(customerValidEvent);
				} else {
					CustomerValidEvent customerValidEvent = new CustomerValidEvent(false, null);
					postEvent(customerValidEvent);
				}
			}

		});

	}

	/*******************
	 * 
	 * 获取门店属性
	 */
	public void getStoreAttribute() {
		// Loads store attributes without a loading dialog, yet still posts a StoreAttrEvent on
		// both success and failure.
		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.GET);

		r.setRequestParams(r.getBaseRequestParams());
		r.setUrl("http://api.storeapp.example/ICustomer/GetStoreAttribute");
		r.request(new JsonHandler<StoreAttrResponse>() {

			@Override
			public Class<StoreAttrResponse> getResponseClass() {
				return StoreAttrResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("get store attrs", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(StoreAttrResponse response, String responseString, String uri) {
				StoreAttrEvent storeAttrEvent = new StoreAttrEvent(true, response.getErrorInfo());
				storeAttrEvent.setResponse(response);
				postEvent(storeAttrEvent);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("get store attrs ", "" + getRequestURI());
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				if (failureType == FailureType.ABNORMAL_RESULT) {
					StoreAttrEvent storeAttrEvent = new StoreAttrEvent(false, response.getErrorInfo());
					postEvent(storeAttrEvent);
				} else {
					StoreAttrEvent storeAttrEvent = new StoreAttrEvent(false, null);
					postEvent(storeAttrEvent);
				}
			}

		});

	}
	
	/******************
	 * 修改门店信息
	 */
	public void updateStore(final UploadModel model, String area, File appFile) {
		
		// The whole UploadModel is serialized with a default Gson and sent as the single form
		// field customerAddressJson. Renaming or adding fields on UploadModel therefore changes
		// the JSON the server receives.
		Gson gson = new Gson();
		String customerAddressJson = gson.toJson(model);
		Logger.d(customerAddressJson);
		
		// area is never sent to the server. It is kept only to prefix the street address in the
		// success event: area "East District " plus model address "5 Main Rd" gives "East District
		// 5 Main Rd", with no separator added.
		final String address = area;
		
		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
		r.setUrl("http://api.storeapp.example/ICustomer/UpdateCustomerAddress");
		
		RequestParams p = r.getBaseRequestParams();
		// The Appfile part is always present. It holds a compressed copy of the image when the
		// file exists, and otherwise an empty stream under the same file name, so the multipart
		// form has the same fields either way.
		if (appFile != null && FileUtils.isFileExist(appFile.getAbsolutePath())) {
			p.put("Appfile", new ByteArrayInputStream(ImageUtils.compressByQuality(appFile.getAbsolutePath(), 200)), "uploader.jpg");
		} else {
			p.put("Appfile", new ByteArrayInputStream(new byte[0]), "uploader.jpg");
		}


		p.put("customerAddressJson", customerAddressJson);
		
		showPageLoadingDialog();
		// This instance is shared by onGetJsonData and onFinalFailure. It collects the raw JSON
		// first and is posted only on the failure path.
		final UpdateStoreEvent updateEvent = new UpdateStoreEvent();
		r.setRequestParams(p);
		
		r.request(new JsonHandler<UpdateStoreResponse>() {

			@Override
			public Class<UpdateStoreResponse> getResponseClass() {
				return UpdateStoreResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("update store info", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(final UpdateStoreResponse response, String responseString, String uri) {
				dismissPageLoadingDialog();
				// This new local event shadows the outer updateEvent, so the success event carries
				// no raw JSON string. Name, contact, phone and address come from the submitted
				// model, while isCheck, image path and sysNo come from response.getData().
				UpdateStoreEvent updateEvent = new UpdateStoreEvent(true, response.getErrorInfo()); 
				updateEvent.setStoreName(model.getName());
				updateEvent.setContact(model.getContact());
				updateEvent.setCellPhone(model.getCellPhone());
				updateEvent.setAddress(address + model.getAddress());
				updateEvent.setIsCheck(response.getData().getIsCheck());
				updateEvent.setImagePath(response.getData().getImgPath());
				updateEvent.setSysNo(response.getData().getSysNo());
				postEvent(updateEvent);
				
			}
			//出现错误的时候更行门店信息
			@Override
			public void onGetJsonData(String jsonData) {
				super.onGetJsonData(jsonData);
				updateEvent.setJsonString(jsonData);
				}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("update store info ", "" + getRequestURI());
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				dismissPageLoadingDialog();
				// Both branches reuse the outer event, so it is posted with whatever JSON
				// onGetJsonData stored earlier. Only ABNORMAL_RESULT also copies the server's
				// errorInfo.
				if (failureType == FailureType.ABNORMAL_RESULT) { 
				updateEvent.setIsSuccess(false); 
				updateEvent.setErrorInfo(response.getErrorInfo()); 
				postEvent(updateEvent); 
				} else {
				updateEvent.setIsSuccess(false); 
				updateEvent.setErrorInfo(null); 
				postEvent(updateEvent);
				}
			}

		});
		
	}
	
	/*****************
	 * 添加门店资料
	 */
	public void addStore(final UploadModel model, File appFile) {
		// Builds the same upload form as updateStore, but sends it to the add endpoint and parses
		// the reply only as BaseResponse. No server data beyond errorInfo reaches the success
		// event.
		Gson gson = new Gson();
		String customerAddressJson = gson.toJson(model);
		Logger.d("uploader", customerAddressJson);

		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
		r.setUrl("http://api.storeapp.example/ICustomer/AddCustomerAddress");
		RequestParams p = r.getBaseRequestParams();
		if (appFile != null && FileUtils.isFileExist(appFile.getAbsolutePath())) {
            p.put("Appfile", new ByteArrayInputStream(ImageUtils.compressByQuality(appFile.getAbsolutePath(), 200)), "uploader.jpg");
		} else {
			p.put("Appfile", new ByteArrayInputStream(new byte[0]), "uploader.jpg");
		}

		p.put("customerAddressJson", customerAddressJson);
		r.setRequestParams(p);

		showPageLoadingDialog();
		// Collects the raw JSON through onGetJsonData and is posted only by onFinalFailure; the
		// success path posts a separate AddStoreEvent.
		final AddStoreEvent errerEvent = new AddStoreEvent();
		r.request(new JsonHandler<BaseResponse>() {

			@Override
			public Class<BaseResponse> getResponseClass() {
				return BaseResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("add store info", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(BaseResponse response, String responseString, String uri) {
				dismissPageLoadingDialog();
				AddStoreEvent addStoreEvent = new AddStoreEvent(true, response.getErrorInfo());
				postEvent(addStoreEvent);
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("add store info ", "" + getRequestURI());
			}

			@Override
			public void onGetJsonData(String jsonData) {
				super.onGetJsonData(jsonData);
				errerEvent.setJsonString(jsonData);
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				dismissPageLoadingDialog();
				if (failureType == FailureType.ABNORMAL_RESULT) {
					errerEvent.setIsSuccess(false);
					errerEvent.setErrorInfo(response.getErrorInfo());
					postEvent(errerEvent);
				} else {
					errerEvent.setIsSuccess(false);
					errerEvent.setErrorInfo(null);
					postEvent(errerEvent);
				}
			}

		});
	}

	/**
	 * Posts the model and an image to the upload endpoint. Unlike addStore it resizes the image
	 * with compressBySize, shows no dialog and posts no event, so its outcome appears only in the
	 * log.
	 */
	public void uploadImageTest(UploadModel model, File appFile) {
		Gson gson = new Gson();
		String customerAddressJson = gson.toJson(model);
		Logger.d("uploader", customerAddressJson);

		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.POST);
		r.setUrl("http://api.storeapp.example/ICustomer/UploadImg");
		RequestParams p = r.getBaseRequestParams();
		p.put("Appfile", new ByteArrayInputStream(ImageUtils.compressBySize(appFile.getAbsolutePath(), 200, 200)), "uploader.jpg");

		p.put("customerAddressJson", customerAddressJson);
		r.setRequestParams(p);

		r.request(new JsonHandler<BaseResponse>() {

			@Override
			public Class<BaseResponse> getResponseClass() {
				return BaseResponse.class;
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("upload image test", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(BaseResponse response, String responseString, String uri) {
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				// Logs the HTTP status code before handing off to the base handler's onFailure.
				Logger.d("uploader", statusCode+"");
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("upload image test ", "" + getRequestURI());
			}

			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
			}

		});
	}
	
	/*****************
	 * 获取部门列表
	 */
	public void getDepartmentList() {
		// Fetches the department list with only the base parameters and no loading dialog; both
		// outcomes post a DepartmentEvent.
		CommonRequest r = new CommonRequest(mContext, RequestManager.RequestMethod.GET);

		r.setRequestParams(r.getBaseRequestParams());
		r.setUrl("http://api.storeapp.example/ICustomer/GetDepartment");
		r.request(new JsonHandler<DepartmentResponse>() {
			
			@Override
			public Class<DepartmentResponse> getResponseClass() {
				return DepartmentResponse.class;
			}
			
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
				Logger.d("get department list", StringUtils.byteArrayToString(responseBytes));
				super.onSuccess(statusCode, headers, responseBytes);
			}

			@Override
			public void onRightResult(DepartmentResponse response, String responseString, String uri) {
				DepartmentEvent event = new DepartmentEvent(true, response.getErrorInfo());
				event.setResponse(response);
				postEvent(event);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
				super.onFailure(statusCode, headers, responseBytes, throwable);
				Logger.d("get department list ", "" + getRequestURI());
			}
			
			@Override
			public void onFinalFailure(FailureType failureType, String uri, BaseResponse response) {
				// Maps errors the same way as the other event-posting methods: the server's
				// errorInfo for ABNORMAL_RESULT, null for every other failure type.
				if (failureType == FailureType.ABNORMAL_RESULT) {
					DepartmentEvent event = new DepartmentEvent(false, response.getErrorInfo());
					postEvent(event);
				} else {
					DepartmentEvent event = new DepartmentEvent(false, null);
					postEvent(event);
				}
			}

		});
		
	}
}
