/*
 * Base for API clients that run blocking HttpURLConnection calls inside RxJava Singles. The send
 * methods pick the headers, either only a device id or the map from generateAuthenticationHeader.
 * executeUrl or executeFormDataUrl then performs the call and returns the status and body as a
 * MyResponse. handleResult passes HTTP 200 to the subclass's processSuccessResult and every other
 * status to generateErrorResponse, which maps codes to ApiErrorType. Nothing runs until
 * subscription, and Single.create picks no thread, so callers must subscribe on a background
 * scheduler.
 */
package mobi.ixtevan.raylibrary.data.api.requests;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import mobi.ixtevan.mockframework.MockFooDevice;
import mobi.ixtevan.raylibrary.data.api.ApiHeadersHandler;
import mobi.ixtevan.raylibrary.data.api.errors.Api3DSErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorDialogData;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorResponse;
import mobi.ixtevan.raylibrary.data.api.errors.ApiErrorType;
import mobi.ixtevan.raylibrary.data.api.model.common.UploadMediaObject;
import mobi.ixtevan.raylibrary.data.api.model.feed.MultipartPostRequestObject;
import mobi.ixtevan.raylibrary.data.api.responses.ApiResponse;
import mobi.ixtevan.raylibrary.utils.logs.LogDisplayer;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiAccess {
    // Support Enums
    protected enum HttpRequestMethod {
        /**
         * setRequestMethod receives each constant's name through toString, so the names must match
         * the HTTP verbs exactly.
         */
        GET, POST, PUT, DELETE;
    }

    // Support Class
    protected static class MyResponse {
        /**
         * The HTTP status code; result holds the body, or "" when no stream was available.
         */
        public int status;
        public String result;

        MyResponse(int status, String result) {
            this.status = status;
            this.result = result;
        }
    }

    // Class members
    public ApiAccess() {}

    /**
     * Called only for status 200. An exception thrown here escapes handleResult before onSuccess
     * runs, so the calling Single reports it through its catch block instead.
     */
    protected abstract ApiResponse processSuccessResult(String response) throws Exception;

    /**
     * readLine drops line terminators, so a multi-line body comes back joined into one line. Bytes
     * are decoded with the platform default charset.
     */
    private static String readStream(InputStream in) throws IOException {
        StringBuilder sb = new StringBuilder();
        BufferedReader inpBuffer = new BufferedReader(new InputStreamReader(in));
        String line;
        while ((line = inpBuffer.readLine()) != null) {
            sb.append(line);
        }
        return sb.toString();
    }

    // Raw requests
    protected HashMap<String, String> generateAuthenticationHeader() throws Exception {
        // The JSON and form-data authenticated paths both call this; subclasses can override it to
        // change the headers.
        return ApiHeadersHandler.getHeadersMap(true);
    }

    protected Single<ApiResponse> sendUnauthenticatedGetRequest(final String url) {
        // The request is sent again on each subscription, because the lambda runs per subscriber.
        return Single.create(emitter -> {
            try {
                MyResponse response = sendUnauthenticatedRequest(url, HttpRequestMethod.GET, null);
                handleResult(response.status, response.result, emitter);
            } catch (Exception e) {
                LogDisplayer.getInstance().displayLogMessage("ApiAccess", e.getMessage());
                // The exception message is kept on the error. onError on an already disposed
                // emitter passes the error to RxJavaPlugins.onError, unlike the tryOnError used by
                // the authenticated variants.
                emitter.onError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.getMessage()));
            }
        });
    }

    protected Single<ApiResponse> sendUnauthenticatedPostRequest(final String url, final JSONObject jsonParams) {
        return Single.create(emitter -> {
            try {
                MyResponse response = sendUnauthenticatedRequest(url, HttpRequestMethod.POST, jsonParams);
                handleResult(response.status, response.result, emitter);
            } catch (Exception e) {
                LogDisplayer.getInstance().displayLogMessage("ApiAccess", e.getMessage());
                emitter.onError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.getMessage()));
            }
        });
    }

    protected Single<ApiResponse> sendUnauthenticatedPutRequest(final String url, final JSONObject jsonParams) {
        return Single.create(emitter -> {
            try {
                MyResponse response = sendUnauthenticatedRequest(url, HttpRequestMethod.PUT, jsonParams);
                handleResult(response.status, response.result, emitter);
            } catch (Exception e) {
                // Same as the other unauthenticated calls, except that the failure is not logged.
                emitter.onError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, e.getMessage()));
            }
        });
    }

    protected Single<ApiResponse> sendAuthenticatedGetRequest(final String url) {
        return Single.create(emitter -> {
            try {
                MyResponse response = sendAuthenticatedRequest(url, HttpRequestMethod.GET, null);
                handleResult(response.status, response.result, emitter);
            } catch (Exception e) {
                // Nothing is emitted once the subscriber has gone. The error type is taken from
                // the cause when that is an ApiErrorResponse, and otherwise is BAD_RESPONSE,
                // always with a blank message.
                if (!emitter.isDisposed()) {
                    ApiErrorType type = ApiErrorType.BAD_RESPONSE;
                    if (e.getCause() instanceof ApiErrorResponse)
                        type = ((ApiErrorResponse) e.getCause()).getType();

                    emitter.tryOnError(new ApiErrorResponse(type, ""));
                }
            }
        });
    }

    /**
     * Same as the plain authenticated GET, but executeUrl also writes jsonParams as a JSON body
     * when it has at least one key.
     */
    protected Single<ApiResponse> sendAuthenticatedGetRequestWithBody(final String url, JSONObject jsonParams) {
        return Single.create(emitter -> {
            try {
                MyResponse response = sendAuthenticatedRequest(url, HttpRequestMethod.GET, jsonParams);
                handleResult(response.status, response.result, emitter);
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    ApiErrorType type = ApiErrorType.BAD_RESPONSE;
                    if (e.getCause() instanceof ApiErrorResponse)
                        type = ((ApiErrorResponse) e.getCause()).getType();

                    emitter.tryOnError(new ApiErrorResponse(type, ""));
                }
            }
        });
    }


    protected Single<ApiResponse> sendAuthenticatedPostRequest(final String url, final JSONObject jsonParams) {

        return Single.create(emitter -> {

            try {

                MyResponse response = sendAuthenticatedRequest(url, HttpRequestMethod.POST, jsonParams);

                handleResult(response.status, response.result, emitter);

            } catch (Exception e) {
                // tryOnError is wrapped so that any exception it throws itself is swallowed and
                // cannot escape the Single's source.
                try {
                    emitter.tryOnError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, ""));
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Sends a multipart body. A non-200 reply goes through handleFormDataResult, which uses fixed
     * text instead of the server body.
     */
    protected Single<ApiResponse> sendAuthenticatedFormDataPostRequest(final String url, MultipartPostRequestObject multipartPostObject) {
        return Single.create(emitter -> {
            try {
                MyResponse response = sendAuthenticatedFormDataRequest(url, multipartPostObject);

                handleFormDataResult(response.status, response.result, emitter);

            } catch (Exception e) {
                emitter.tryOnError(new ApiErrorResponse(ApiErrorType.BAD_RESPONSE, ""));
            }
        });
    }

    // Handle request
    protected MyResponse sendUnauthenticatedRequest(String urlString, HttpRequestMethod requestMethod, JSONObject jsonParams) throws Exception {
        // Unauthenticated calls carry only the X-device header, and only when a device id exists;
        // otherwise no custom headers are sent at all.
        HashMap<String, String> headersStrings = new HashMap<>();

        if (MockFooDevice.getDeviceId() != null)
            headersStrings.put("X-device", MockFooDevice.getDeviceId());

        return executeUrl(urlString, requestMethod, headersStrings, jsonParams);
    }

    private MyResponse sendAuthenticatedRequest(String urlString, HttpRequestMethod requestMethod, JSONObject jsonParams) throws Exception {
        HashMap<String, String> headersStrings;

        // A failure while building the headers aborts before any network work and reaches the
        // Single's catch block.
        headersStrings = this.generateAuthenticationHeader();

        return executeUrl(urlString, requestMethod, headersStrings, jsonParams);
    }

    private MyResponse sendAuthenticatedFormDataRequest(String urlString, MultipartPostRequestObject multipartPostObject) throws Exception {
        HashMap<String, String> headersStrings;

        headersStrings = this.generateAuthenticationHeader();

        return executeFormDataUrl(urlString, headersStrings, multipartPostObject);
    }

    private void handleResult(int status, String result, SingleEmitter<ApiResponse> subscriber) throws Exception {
        // Only 200 counts as success. For example, a 204 with no error stream gives result "". The
        // default branch then passes "" to new JSONObject, which throws JSONException, so the
        // caller's catch emits BAD_RESPONSE.
        if (status == HttpURLConnection.HTTP_OK) {
            subscriber.onSuccess(processSuccessResult(result));

        } else {
            ApiErrorResponse errorResponse = generateErrorResponse(status, result);

            subscriber.tryOnError(errorResponse);
        }
    }

    private void handleFormDataResult(int status, String result, SingleEmitter<ApiResponse> subscriber) throws Exception {
        if (status == HttpURLConnection.HTTP_OK) {
            subscriber.onSuccess(processSuccessResult(result));

        } else {
            // The server body is replaced with fixed text, so a 400 here has no JSON to parse and
            // fails inside generateBadRequestErrorResponse, reaching the caller's catch.
            ApiErrorResponse errorResponse = generateErrorResponse(status, "Form data problems");

            subscriber.tryOnError(errorResponse);
        }
    }

    /**
     * Maps each status to a typed error. 403 is incomplete registration, 401 is an invalid
     * session, 300 means a subscription is required, and 398 and 399 are nonstandard codes the
     * server uses. 400, 426 and every unlisted code are read from the JSON body.
     */
    private ApiErrorResponse generateErrorResponse(int status, String result) throws Exception {
        ApiErrorResponse errorResponse;

        switch (status) {
            case HttpURLConnection.HTTP_FORBIDDEN:
                errorResponse = new ApiErrorResponse(ApiErrorType.INCOMPLETE_REGISTRATION);
                break;
            case 398: //CSC
                errorResponse = new ApiErrorResponse(ApiErrorType.CSC_REQUIRED, "Enter CSC");
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                errorResponse = this.generateBadRequestErrorResponse(result);
                break;

            case HttpURLConnection.HTTP_MULT_CHOICE: //300

                errorResponse = new ApiErrorResponse(ApiErrorType.ERROR_SUBSCRIPTION_REQUIRED_CODE);

                break;
            case 426: //426

                errorResponse = this.generateUpdateErrorResponse(result);

                break;
            case 399: //ApiErrorType.ThreeDS_REQUIRED

                // A 399 body must be JSON with "order_id". If it is missing, getString throws, and
                // the exception leaves this method instead of returning an error object.
                // google_pay_token is optional and becomes null when absent.
                JSONObject jsonObject = new JSONObject(result);
                String googlePayToken = jsonObject.has("google_pay_token") ? jsonObject.getString("google_pay_token") : null;
                errorResponse = new Api3DSErrorResponse(ApiErrorType.ThreeDS_REQUIRED, jsonObject.getString("order_id"), googlePayToken);
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                errorResponse = new ApiErrorResponse(ApiErrorType.INVALID_SESSION, "Session ended");
                break;
            default:
                // Unlisted codes such as 404 or 500 are parsed like a 400, so a non-JSON body
                // throws here.
                errorResponse = generateBadRequestErrorResponse(result);
        }

        return errorResponse;
    }

    //Network work
    private MyResponse executeUrl(String urlString,
                                  HttpRequestMethod requestMethod,
                                  HashMap<String, String> headerParams,
                                  JSONObject jsonParams) throws Exception {
        LogDisplayer.getInstance().displayLogMessage("ApiAccess", "Request urls: " + urlString);

        HttpURLConnection urlConnection;

        URL url = new URL(urlString);

        urlConnection = (HttpURLConnection) url.openConnection();

        // Headers
        if (headerParams != null)
            for (Map.Entry<String, String> param : headerParams.entrySet())
                urlConnection.setRequestProperty(param.getKey(), param.getValue());

        // Request method
        if (requestMethod == null) requestMethod = HttpRequestMethod.GET;
        // A null method defaults to GET before being applied.
        urlConnection.setRequestMethod(requestMethod.toString());
        urlConnection.setDoInput(true);

        // Body
        if (jsonParams != null && jsonParams.length() > 0) {
            // A body is written only for a non-null object with at least one key. An empty {}
            // sends no body and no Content-Type header.
            LogDisplayer.getInstance().displayLogMessage("ApiAccess", "Request params: " + jsonParams.toString());

            byte[] outputInBytes = jsonParams.toString().getBytes(StandardCharsets.UTF_8);

            // These settings must come before getOutputStream, which opens the connection;
            // changing request properties after that throws IllegalStateException.
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setDoOutput(true);
            urlConnection.setUseCaches(false);

            DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
            wr.write(outputInBytes);
            wr.flush();
            wr.close();
        }

        // connect is ignored when getOutputStream has already opened the connection, so it is
        // harmless on both paths.
        urlConnection.connect();

        InputStream in;

        int status = urlConnection.getResponseCode();

        // getInputStream throws for codes 400 and above, so error codes are read from the error
        // stream. The nonstandard 398 and 399 are below 400, and their bodies come from the normal
        // input stream like 200.
        if (status == HttpURLConnection.HTTP_OK)
            in = urlConnection.getInputStream();
        else if (status == 398 || status == 399)
            in = urlConnection.getInputStream();
        else
            in = urlConnection.getErrorStream();

        // getErrorStream can return null, for example when no body was sent, so the result then
        // falls back to "".
        String result = in != null ? readStream(in) : "";

        if (in != null) {
            in.close();
        }

        LogDisplayer.getInstance().displayLogMessage("ApiAccess", "Result status: " + status);
        // The full response body is written to the log together with the URL.
        LogDisplayer.getInstance().displayLogMessage("ApiAccess", urlString + " --- Result payload: " + result);

        return new MyResponse(status, result);
    }

    // Handle multi Part request
    private MyResponse executeFormDataUrl(String urlString,
                                          HashMap<String, String> headerParams,
                                          MultipartPostRequestObject multipartPostObject) throws Exception {
        HttpURLConnection urlConnection;
        URL url = new URL(urlString);
        urlConnection = (HttpURLConnection) url.openConnection();

        urlConnection.setDoInput(true);
        // Output is enabled so the multipart body can be streamed.
        urlConnection.setDoOutput(true);

        urlConnection.setRequestMethod(HttpRequestMethod.POST.toString());

        // Headers
        if (headerParams != null)
            for (Map.Entry<String, String> param : headerParams.entrySet())
                urlConnection.setRequestProperty(param.getKey(), param.getValue());

        // The boundary is the current time in milliseconds, so it contains only digits and must
        // not appear inside any part's content.
        String boundaryString = String.valueOf(System.currentTimeMillis());
        urlConnection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundaryString);

        // This map must be non-null, because makeMultiPartRequest iterates it without a check.
        HashMap<String, String> stringParams = multipartPostObject.getStringFields();
        HashMap<String, UploadMediaObject> mediaParams = new HashMap<>();

        ArrayList<UploadMediaObject> mediaItems = multipartPostObject.getMediaObjects();
        if (mediaItems != null && !mediaItems.isEmpty()) {
            int count = 0;
            for (UploadMediaObject mediaObject : mediaItems) {
                // Parts are named media[0], media[1], and so on in list order. HashMap iteration
                // may write them in any order, but each name keeps its index.
                mediaParams.put("media[" + count + "]", mediaObject);
                count++;
            }
        }

        return makeMultiPartRequest(urlConnection, stringParams, mediaParams, boundaryString);
    }

    private MyResponse makeMultiPartRequest(HttpURLConnection urlConnection,
                                            HashMap<String, String> stringParams,
                                            HashMap<String, UploadMediaObject> mediaParams,
                                            String boundary) throws IOException {

        try {
            // getOutputStream opens the connection, so every header has already been set above.
            OutputStream outputStream = urlConnection.getOutputStream();

            // The writer and the raw stream share one connection stream. Text is buffered in the
            // writer, so it must be flushed before raw file bytes go out, or the part headers
            // would land after the file content.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream));

            for (Map.Entry<String, String> stringField : stringParams.entrySet()) {
                writer.write("--" + boundary + "\r\n");
                writer.write("Content-Disposition: form-data; name=" + stringField.getKey() + "\r\n");
                writer.write("Content-Type: text/plain" + "\r\n\r\n");
                writer.write(stringField.getValue() + "\r\n");
            }
            writer.flush();

            // For media
            for (Map.Entry<String, UploadMediaObject> mediaField : mediaParams.entrySet()) {
                File sourceFile = new File(mediaField.getValue().getFilepath());

                writer.write("--" + boundary + "\r\n");
                writer.write("Content-Disposition: form-data; name=" + mediaField.getKey() + "; filename=" + sourceFile.getName() + "\r\n");
                writer.write("Content-Type: " + mediaField.getValue().getType() + "\r\n\r\n");
                writer.flush();

                // read the file
                InputStream fileInputStream = new FileInputStream(sourceFile);

                // The file is copied in 2048-byte chunks straight to the raw stream, bypassing the
                // writer.
                byte[] buffer = new byte[2048];
                int bytesRead;

                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, bytesRead);
                }
                outputStream.flush();

                // The CRLF that ends the part goes through the writer only after the raw stream is
                // flushed, which keeps it after the file bytes.
                writer.write("\r\n");
                writer.flush();
                fileInputStream.close();
            }
            writer.write("--" + boundary + "--" + "\r\r");
            writer.flush();
            outputStream.close();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The exception is rethrown after printing, so sendAuthenticatedFormDataPostRequest
            // turns it into BAD_RESPONSE.
            throw e;
        }

        urlConnection.connect();

        InputStream in;
        // Only 200 reads the input stream here; unlike executeUrl, 398 and 399 use the error
        // stream.
        if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
            in = urlConnection.getInputStream();
        else
            in = urlConnection.getErrorStream();

        String result = in != null ? readStream(in) : "";

        if (in != null) in.close();

        return new MyResponse(urlConnection.getResponseCode(), result);
    }

    /**
     * For example, {"meta":{"action":{...}}} yields BAD_REQUEST carrying dialog data built from
     * the action object. {"meta":{}} yields BAD_REQUEST with generic text, and a non-JSON body
     * throws.
     */
    private ApiErrorResponse generateBadRequestErrorResponse(String errorJsonString) throws Exception {
        ApiErrorResponse errorResult;

        JSONObject errorJson = this.getErrorDialogJsonObject(errorJsonString);

        if (errorJson == null) {
            errorResult = new ApiErrorResponse(ApiErrorType.BAD_REQUEST, "Something went wrong");
        } else {
            ApiErrorDialogData errorData = new ApiErrorDialogData(errorJson);
            errorResult = new ApiErrorResponse(ApiErrorType.BAD_REQUEST, errorData);
        }

        return errorResult;
    }

    private JSONObject getErrorDialogJsonObject(String errorJsonString) throws JSONException {
        JSONObject errorJson = new JSONObject(errorJsonString);

        if (errorJson.has("meta")) {
            JSONObject meta = errorJson.getJSONObject("meta");

            if (meta.has("action")) {
                JSONObject action = meta.getJSONObject("action");

                // getJSONObject throws JSONException instead of returning null when the value is
                // not an object, so an action given as a string aborts the error mapping.
                if (action != null) {
                    return action;
                }
            }
        }

        return null;
    }

    /**
     * Same layout as the bad-request case, but for 426 it reads meta.update and always yields
     * UPDATE_NEEDED, with dialog data when that object is present.
     */
    private ApiErrorResponse generateUpdateErrorResponse(String errorJsonString) throws Exception {
        ApiErrorResponse errorResult;

        JSONObject errorJson = this.getErrorUpdateJsonObject(errorJsonString);

        if (errorJson == null) {
            errorResult = new ApiErrorResponse(ApiErrorType.UPDATE_NEEDED, "Update required");
        } else {
            ApiErrorDialogData errorData = new ApiErrorDialogData(errorJson);
            errorResult = new ApiErrorResponse(ApiErrorType.UPDATE_NEEDED, errorData);
        }

        return errorResult;
    }

    private JSONObject getErrorUpdateJsonObject(String errorJsonString) throws JSONException {
        JSONObject errorJson = new JSONObject(errorJsonString);

        if (errorJson.has("meta")) {
            JSONObject meta = errorJson.getJSONObject("meta");

            if (meta.has("update")) {
                JSONObject update = meta.getJSONObject("update");

                if (update != null) {
                    return update;
                }
            }
        }

        return null;
    }
}
